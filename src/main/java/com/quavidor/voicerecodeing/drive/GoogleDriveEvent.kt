/*
 * Callback contract for uploading a named file from a path.
 */
package com.quavidor.voicerecodeing.drive

interface GoogleDriveEvent {
    fun upload(filename:String,path:String)
}
