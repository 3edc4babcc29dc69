package com.quavidor.voicerecodeing.utils.DB

/**
 * A favourite row as FavouriteAdapter shows it: the recording's title, its creation date and its
 * duration, all as display text.
 */
class SongsList(var title: String?, var createDate: String?, var endDuration: String?)
