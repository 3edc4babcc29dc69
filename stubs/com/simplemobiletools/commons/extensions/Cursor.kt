// Stand-in for Simple-Commons' Cursor extensions (com.simplemobiletools.commons, not served):
// read a column of the current row by its name.
package com.simplemobiletools.commons.extensions

import android.database.Cursor

fun Cursor.getStringValue(key: String) = getString(getColumnIndex(key))

fun Cursor.getIntValue(key: String) = getInt(getColumnIndex(key))

fun Cursor.getLongValue(key: String) = getLong(getColumnIndex(key))
