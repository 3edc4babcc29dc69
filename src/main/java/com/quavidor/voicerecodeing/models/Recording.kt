/*
 * Immutable value type for a recording; being a data class gives it value equality and copy.
 */
package com.quavidor.voicerecodeing.models

data class Recording(val id:Int, val title: String, val path: String, val timestamp: Int, val duration:Int, val size: Int)
