// Stand-in for Simple-Commons' Context extensions (com.simplemobiletools.commons, not served):
// the MediaStore row walk, the content-Uri to file-path lookup and the readable storage path the
// app calls.
package com.simplemobiletools.commons.extensions

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast

/** Runs [callback] once per row of the query; a failing query shows its error when [showErrors]. */
fun Context.queryCursor(
    uri: Uri,
    projection: Array<String>,
    selection: String? = null,
    selectionArgs: Array<String>? = null,
    sortOrder: String? = null,
    showErrors: Boolean = false,
    callback: (cursor: Cursor) -> Unit
) {
    try {
        contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
            if (cursor.moveToFirst()) {
                do {
                    callback(cursor)
                } while (cursor.moveToNext())
            }
        }
    } catch (e: Exception) {
        if (showErrors) {
            val message = e.message ?: e.toString()
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show()
            }
        }
    }
}

/** The file path behind [uri]: the path of a file Uri, else its MediaStore DATA column (null if none). */
fun Context.getRealPathFromURI(uri: Uri): String? {
    if (uri.scheme == "file") {
        return uri.path
    }
    return try {
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA)) else null
        }
    } catch (e: Exception) {
        null
    }
}

/** [path] with the internal-storage root shown as "Internal" (e.g. "Internal/Recordings"). */
fun Context.humanizePath(path: String): String {
    val trimmedPath = path.trimEnd('/')
    val internalRoot = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
    return if (internalRoot.isNotEmpty() && (trimmedPath == internalRoot || trimmedPath.startsWith("$internalRoot/"))) {
        "Internal" + trimmedPath.substring(internalRoot.length)
    } else {
        trimmedPath
    }
}
