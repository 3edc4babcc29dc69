package com.quavidor.voicerecodeing.utils

import android.content.Context
import android.net.Uri
import com.simplemobiletools.commons.extensions.getRealPathFromURI

/**
 * The file path behind a media Uri (its DATA column), or null when it has none.
 */
object RealPathUtil {
    @JvmStatic
    fun getRealPathFromURI(context: Context, uri: Uri): String? = context.getRealPathFromURI(uri)
}
