/*
 * Models one list row as either a file entry or an ad placeholder. The full constructor fills a
 * file entry's fields. The flag-only constructor marks an ad row. Every field stays mutable so
 * rows can be updated in place.
 */
package com.quavidor.voicerecodeing.models

import java.io.Serializable
import java.util.Date

class ItemList: Serializable {

    constructor(
        startingduration: String?,
        filename: String?,
        createdDate: Long?,
        path: String?,
        endingduration: Long?,
        fielsize: String?,
        selected: Boolean = false,
        id: Int,
        timestamp: Date?,
        isLocked: Int = 0,
        isFav: Int = 0
    ) {
        this.startingduration = startingduration
        this.filename = filename
        this.createdDate = createdDate
        this.path = path
        this.endingduration = endingduration
        this.fielsize = fielsize
        this.isSelected = selected
        this.id = id
        this.timestamp = timestamp
        this.isLocked = isLocked
        this.isFav = isFav
    }

    /**
     * Ad rows leave every file field at its default, so id, path and filename stay null.
     */
    constructor(isAd: Boolean) {
        this.isAd = isAd
    }

    var startingduration:String? = null
    var filename:String? = null
    var createdDate:Long? = null
    var path:String? = null
    var endingduration:Long? = null
    var fielsize:String? = null
    var isSelected:Boolean = false
    /**
     * This is nullable even though the full constructor requires an id, because the ad constructor
     * never sets it.
     */
    var id:Int? = null
    var timestamp:Date? = null
    /**
     * isPlaying, banner and category are set by neither constructor; they keep these defaults
     * until assigned.
     */
    var isPlaying:Boolean = false
    var banner: Int = 0
    var isLocked: Int = 0
    var isFav: Int = 0
    var category: String = "None"
    var isAd: Boolean = false
}
