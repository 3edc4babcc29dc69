// Stand-in for Simple-Commons' File extensions (com.simplemobiletools.commons, not served):
// tells an audio file by its name's extension, without opening it.
package com.simplemobiletools.commons.extensions

import java.io.File

private val audioExtensions = arrayOf(".mp3", ".m4a", ".aac", ".wav", ".ogg", ".oga", ".opus", ".flac", ".wma", ".amr", ".3gp", ".mid", ".midi")

fun File.isAudioFast() = audioExtensions.any { absolutePath.endsWith(it, true) }
