/*
 * Appends a MediaStore row id to the external audio collection Uri; for example, id 42 gives a Uri
 * ending in /42.
 */
package com.quavidor.voicerecodeing.helpers

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore

fun getAudioFileContentUri(id: Long): Uri =
    ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
