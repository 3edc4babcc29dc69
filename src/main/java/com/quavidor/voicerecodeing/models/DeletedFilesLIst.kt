/*
 * Holds a serializable copy of the given ItemList entries, made once on construction.
 */
package com.quavidor.voicerecodeing.models

import java.io.Serializable

class DeletedFilesLIst(items: ArrayList<ItemList>) : Serializable {
    var itemsList: ArrayList<ItemList> = ArrayList()

    init {
        itemsList.clear()
        itemsList.addAll(items)
    }
}
