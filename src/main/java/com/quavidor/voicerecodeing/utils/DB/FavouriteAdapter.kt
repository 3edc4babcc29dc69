/*
 * Binds a list of SongsList records into playlist_items rows and gives each row a popup menu for
 * sharing, trimming or changing the volume of an audio file. Row text comes from songList, but
 * every menu action reads its file from the separate public objects list at the same adapter
 * position. A caller must therefore fill objects in step with songList, and while objects is
 * shorter, picks beyond its end do nothing. Trim and volume start activities for a result through
 * the context, so that context has to be an Activity, and sharing hands the file out through a
 * FileProvider URI.
 */
package com.quavidor.voicerecodeing.utils.DB

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.newui.RingEditActivity
import com.quavidor.voicerecodeing.newui.RingVolumeActivity
import java.io.File

class FavouriteAdapter(private val context: Context, songList: ArrayList<SongsList>) :
    RecyclerView.Adapter<FavouriteAdapter.ViewHolder>() {
    private var songList: ArrayList<SongsList> = ArrayList()
    var songsList: SongsList? = null
    /**
     * Overwritten on every bind, so it holds the last row bound rather than the row whose menu was
     * opened.
     */
    var myListData: SongsList? = null
    /**
     * Source of the file paths and items used by the menu actions; it starts empty and is indexed
     * by adapter position.
     */
    var objects: ArrayList<ItemList> = ArrayList()

    init {
        this.songList = songList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.playlist_items, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        myListData = songList[position]
        holder.tv_playingfile_currentdate.text = myListData!!.createDate
        holder.fileName.text = myListData!!.title
        holder.endDuration.text = myListData!!.endDuration

        holder.img_more.setOnClickListener {

            // NO_POSITION means the row is no longer bound to an item, so there is nothing to
            // act on.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

            val popup = PopupMenu(context, holder.img_more)
            popup.menuInflater.inflate(R.menu.more_option_popup, popup.menu)
            popup.setOnMenuItemClickListener { item ->

                if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnMenuItemClickListener false

                // With objects empty or shorter than songList, for example 3 songs and 2 objects,
                // a pick on row 2 stops here instead of throwing.
                if (holder.absoluteAdapterPosition >= objects.size) {
                    return@setOnMenuItemClickListener false
                }

                when (item.itemId) {

                    R.id.popup_share -> {
                        ShareAudioFile(objects[holder.absoluteAdapterPosition].path)
                    }
                    R.id.popup_trim -> {
                        // The !! makes a null path throw here; the check below matches only the
                        // name ending, so "song.mp3" is accepted while "song.wav" only shows a
                        // toast.
                        var filePath = objects[holder.absoluteAdapterPosition].path!!
                        if (!(filePath.endsWith("m4a") || filePath.endsWith("mp3"))) {
                            Toast.makeText(
                                context, context
                                    .getString(R.string.audio_type_required),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val trimIntent = Intent(context, RingEditActivity::class.java)
                            // The result comes back to the hosting activity's onActivityResult
                            // under request code 2063, which the volume action shares.
                            trimIntent.putExtra("path", objects[holder.absoluteAdapterPosition].path)
                            (context as Activity).startActivityForResult(trimIntent, 2063)
                        }
                    }
                    R.id.popup_volume -> {
                        val playItem = objects[holder.absoluteAdapterPosition]
                        val audioIntent =
                            Intent(context, RingVolumeActivity::class.java)
                        // Unlike trim, the whole item is passed with no check on its file type.
                        audioIntent.putExtra("playItem", playItem)
                        (context as Activity).startActivityForResult(audioIntent, 2063)
                    }
                }
                // Every branch returns false, so no pick is reported as consumed.
                false
            }
            popup.show()
        }

    }

    fun ShareAudioFile(path: String?) {
        // The authority must match the FileProvider declared for this package, and a file outside
        // its configured paths makes getUriForFile throw.
        val audioUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)
        shareIntent.type = "audio/*"
        // Lets the receiving app read the content URI without having storage access of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.audio_share)
            )
        )

    }

    override fun getItemCount(): Int {
        return songList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each !! fails as soon as the row is created if the inflated layout lacks that id.
         */
        var tv_playingfile_currentdate: TextView =
            itemView.findViewById(R.id.tv_playingfile_currentdate)!!
        var fileName: TextView = itemView.findViewById(R.id.tv_music_name)!!
        var endDuration: TextView = itemView.findViewById(R.id.tv_playing_endduration)!!
        var img_more: ImageView =
            itemView.findViewById(R.id.img_more)!!
        var recentRecordingLayout: LinearLayout = itemView.findViewById(R.id.recentRecordingLayout)!!
    }
}
