/*
 * Holds one explorer row's text, path and icon name. Rows sort by name, ignoring case under the
 * default locale.
 */
package com.quavidor.voicerecodeing.fileexplorer

import java.util.Locale

class Item(val name: String?, val data: String, val date: String, val path: String, val image: String) : Comparable<Item> {
    var isBack: Boolean = false

    override fun compareTo(other: Item): Int {
        return if (this.name != null) this.name.lowercase(Locale.getDefault())
            .compareTo(other.name!!.lowercase(Locale.getDefault())) else throw IllegalArgumentException()
    }
}
