/*
 * Function form of the config property; each call builds a new Config.
 */
package com.quavidor.voicerecodeing.extensions

import android.content.Context

fun Context.getConfig(): Config = config
