/*
 * Callback that lets a list row hand a chosen path to its host.
 */
package com.quavidor.voicerecodeing.fileexplorer

interface PathEventInterface {
    fun path(path: String)
}
