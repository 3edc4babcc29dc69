/*
 * Plays one audio recording, either from a shared file path or from a list passed in the launching
 * intent, and lets the user step through that list, play or pause, and open the trim or effect
 * screens. onCreate picks the source from the "isFromShare" extra and builds currentItem. It then
 * creates the PlayRecording helper with the binding, wires the buttons and finally starts playback
 * of currentItem. The next/prev handlers read and update currentPosition, playList and currentItem
 * together. Playback is paused in onPause and stopped in onDestroy, and a RESULT_OK from either
 * editing screen finishes this screen with RESULT_OK too.
 */
package com.quavidor.voicerecodeing.newui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.ads.PreLoadAds
import com.quavidor.voicerecodeing.databinding.ActivityPlayer1Binding
import com.quavidor.voicerecodeing.existing.PlayRecording
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.DB.SongsList
import java.io.File
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Date
import kotlin.math.log10
import kotlin.math.pow

class PlayerActivity : AppCompatActivity() {
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    var isFromShare = false
    /**
     * Assigned only in the list branch of onCreate; in share mode it stays uninitialised, so the
     * next/prev handlers depend on those buttons being disabled there.
     */
    lateinit var playList: ArrayList<ItemList>
    /**
     * Stays null if the list branch fails or the position is negative, and then no playback is
     * started at the end of onCreate.
     */
    var currentItem: ItemList? = null
    var currentPosition = 0
    lateinit var playerBinding: ActivityPlayer1Binding
     /**
      * Every call goes through ?., so while this is unset, play/pause changes are simply not
      * reported.
      */
     var listener: onPlayClickListener? = null
    var playRecording: PlayRecording? = null
    var currentPositionFav =0
    lateinit var playListFav : ArrayList<SongsList>


    /**
     * In the shown code only a fresh start from the small play button passes true; pause, resume
     * and the pause-before-leaving paths pass false.
     */
    interface onPlayClickListener {
        fun onPlayPause(
            isSelect: Boolean,
            fileModel: ItemList?
        )

    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        window.statusBarColor = ContextCompat.getColor(context, R.color.white)
        playerBinding = ActivityPlayer1Binding.inflate(layoutInflater)
        setContentView(playerBinding.root)

        // Decides between the single-file path below and the list-based path.
        isFromShare = intent.getBooleanExtra("isFromShare", false)

        // The banner is requested only when a network is available.
        if (AdmobAdManager.getInstance().isNetworkAvailable(context)) {
            PreLoadAds.getInstance().ShowBanner(
                this,
                playerBinding.adView
            )
        }

        // Share mode has no list, so next/prev are disabled and dimmed, and the trim and effect
        // buttons are hidden.
        if (isFromShare) {
            playerBinding.imageNext.isEnabled = false
            playerBinding.imagePrev.isEnabled = false
            playerBinding.imageNext.alpha = 0.2f
            playerBinding.imagePrev.alpha = 0.2f
            playerBinding.trim.visibility = View.GONE
            playerBinding.audioEffect.visibility = View.GONE
            // The "path" extra is required here and !! throws if it is missing; the item is built
            // from the file's name, modified time, path, duration in ms, readable size and
            // MediaStore id, which is 0 when the file is not indexed.
            val filepath = intent.getStringExtra("path")!!
            val file = File(filepath)
            currentItem = ItemList("00:00:00",file.name,file.lastModified(),filepath,
                getDurationFromPath(filepath),getReadableSize(file.length()),true,getSongIdFromMediaStore(filepath,context).toInt(), Date()
            )



        } else {
            // Any failure reading the extras or indexing the list is swallowed, leaving
            // currentItem null so nothing plays.
            try {
                currentPosition = intent.getIntExtra("playPosition", 0)
                playList = intent.getSerializableExtra("playList") as ArrayList<ItemList>

                if (currentPosition >= 0) {
                    currentItem = playList[currentPosition]


                    // At the first item prev is dimmed and at the last next is dimmed, so a
                    // one-item list dims both; dimming only changes alpha, and the click handlers
                    // guard with their own position checks.
                    if (currentPosition == 0) {
                        playerBinding.imagePrev.alpha = 0.2f
                    }


                    if (currentPosition == playList.size - 1) {
                        playerBinding.imageNext.alpha = 0.2f
                    }

                }
            } catch (e: Exception) {

            }
        }

        // Created after currentItem is settled and before the handlers, which use it with !!.
        playRecording = PlayRecording(this, playerBinding)




        playerBinding.btnBack.setOnClickListener {
            finish()

        }


        // Three cases: with no player yet it starts the helper's current file, while playing it
        // pauses, otherwise it resumes. Nothing happens when the helper has no current file.
        playerBinding.imgPlayingPlaySamll.setOnClickListener {
            val mCurPlaying: ItemList? = playRecording?.currentFileInfo
            if (mCurPlaying != null) {
                if (playRecording?.mPlayer == null) {
                    playRecording?.PlaySong(mCurPlaying)
                   listener?.onPlayPause(true, mCurPlaying)
                } else if (playRecording!!.mPlayer!!.isPlaying()) {
                    playRecording?.pauseSong()
                    listener?.onPlayPause(
                        false,
                        mCurPlaying
                    )
                } else {
                    playRecording?.resumeSong()
                    listener?.onPlayPause(false, mCurPlaying)
                }
            }
        }

        playerBinding.trim.setOnClickListener {
            // Only paths ending in m4a or mp3 pass; endsWith is case-sensitive, so a path ending
            // in "MP3" is rejected.
            if (!(currentItem!!.path!!.endsWith("m4a") || currentItem!!.path!!.endsWith("mp3"))
            ) {
                Toast.makeText(this@PlayerActivity, getString(R.string.audio_type_required), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }

            // Playback is paused before the editor opens so the audio does not keep running
            // underneath it.
            if (playRecording!!.mPlayer != null && playRecording?.mPlayer!!.isPlaying()) {

                val curfile: ItemList? = playRecording?.currentFileInfo
                playRecording?.pauseSong()
                listener?.onPlayPause(
                    false,
                    curfile
                )
            }

            // Trim and the effect screen both send the item and use request code 2063, handled in
            // onActivityResult.
            startActivityForResult(
                Intent(this@PlayerActivity, RingEditActivity::class.java)
                .putExtra("path", currentItem!!.path)
                .putExtra("playItem", currentItem), 2063
            )
        }

        // Same type check and pause as trim, but this screen receives only the item, without a
        // separate "path" extra.
        playerBinding.audioEffect.setOnClickListener {
            if (!(currentItem!!.path!!.endsWith("m4a") || currentItem!!.path!!.endsWith("mp3")
                        )
            ) {
                Toast.makeText(this@PlayerActivity, getString(R.string.audio_type_required), Toast.LENGTH_SHORT)
                    .show()
                return@setOnClickListener
            }
            if (playRecording!!.mPlayer != null && playRecording?.mPlayer!!.isPlaying()) {

                val curfile: ItemList? = playRecording?.currentFileInfo
                playRecording?.pauseSong()
                listener?.onPlayPause(
                    false,
                    curfile
                )
            }
            startActivityForResult(
                Intent(this@PlayerActivity, RingVolumeActivity::class.java)
                .putExtra("playItem", currentItem), 2063
            )

        }

        // Moves forward only when not on the last item, then recomputes both alphas; e.g. a 3-item
        // list at position 1 moves to 2, next is dimmed and prev returns to full.
        playerBinding.imageNext.setOnClickListener(View.OnClickListener {
            if (currentPosition != playList.size - 1) {
                currentPosition++

                                currentItem = playList[currentPosition]


                playRecording!!.playNextOrPrevSong(currentItem!!)
            }



            if (currentPosition == playList.size - 1) {
                playerBinding.imageNext.alpha = 0.2f
            }
            if (currentPosition != 0) {
                playerBinding.imagePrev.alpha = 1f

            }


        })



        // Mirror of next: moves back only when above 0, dims prev on reaching 0 and restores next
        // unless the position is the last one.
        playerBinding.imagePrev.setOnClickListener(View.OnClickListener {
            if (currentPosition != 0) {
                currentPosition--

                currentItem = playList[currentPosition]


                playRecording!!.playNextOrPrevSong(currentItem!!)
            }
            if (currentPosition == 0) {
                playerBinding.imagePrev.alpha = 0.2f
            }



            if (currentPosition != playList.size - 1 ) {
                playerBinding.imageNext.alpha = 1f

            }

        })





        // Autostart happens only when a current item was resolved above.
        if (currentItem != null)
            playRecording!!.PlaySong(currentItem!!)

    }


    /**
     * Only request code 2063 with RESULT_OK passes the result up and closes; a cancelled edit
     * leaves this screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2063 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, so the bar is hidden again each time the screen returns to
        // the foreground.
        hideNavigationBar()
    }

    override fun onPause() { // onPause and pauseSong

        // Only a player that is currently playing is paused and reported; a paused or missing
        // player is left untouched.
        val curfile = playRecording?.currentFileInfo
        if (curfile != null && playRecording?.mPlayer != null && playRecording?.mPlayer!!.isPlaying()) {
            playRecording?.pauseSong()
            listener?.onPlayPause(
                false,
                curfile
            )
        }

        super.onPause()

    }

    /**
     * Queries the _ID of rows whose DATA column equals the path. It returns 0 when no row matches,
     * and when several match, the last row in title order wins because the loop overwrites songId.
     */
    @SuppressLint("Range")
    fun getSongIdFromMediaStore(songPath: String, context: Context): Long {
        var songId: Long = 0
        val contentResolver = context.contentResolver
        val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Audio.Media._ID
        )
        val sortOrder = MediaStore.Audio.Media.TITLE + " ASC"
        val cursor = contentResolver.query(
            musicUri,
            projection,
            MediaStore.Audio.Media.DATA + "=?",
            arrayOf(songPath),
            sortOrder
        )!!
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            }
            cursor.close()
        }
        return songId
    }


    /**
     * Returns the duration in milliseconds from the file's metadata, or 0 on any failure,
     * including a missing duration key; the retriever is released in both cases.
     */
    private fun getDurationFromPath(path: String): Long {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            time!!.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        } finally {
            retriever.release()
        }
    }

    /**
     * The 1024-based power picks the unit: 1536 bytes gives log ratio about 1.06, so digitGroups 1
     * and 1536/1024 formats as "1.5 KB"; 500 bytes gives group 0 and "500 B".
     */
    private fun getReadableSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return "" + DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }



    /**
     * Stops and reports unless playingState is 2, then clears the reference so the helper is not
     * reused after destruction.
     */
    private fun stopPlayer() {
        if (playRecording!!.playingState != 2) {
            playRecording?.stopSong()
            val curfile = playRecording?.currentFileInfo
            listener?.onPlayPause(false,curfile)
        }
        playRecording=null
    }


    override fun onDestroy() {
        stopPlayer()
        super.onDestroy()
    }

    /**
     * Same body as hideNavigationBar.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On API 30 and up it hides the navigation bars through the decor view's insets controller. On
     * API 23 to 29 it keeps only the light-status-bar flag from the current visibility, adds
     * hide-navigation and immersive-sticky, and clears any other flags. Errors are printed, not
     * thrown.
     */
    private fun hideNavigationBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the two methods above, this one has no try block. On API 30 and up it uses the
     * window's controller with !!, and on API 21 to 29 it overwrites all visibility flags, so the
     * light-status-bar flag is dropped.
     */
    private fun hideSystemNavigationBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

            this.window.insetsController!!.hide(
                WindowInsets.Type.navigationBars()
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView: View = window.decorView
            val uiOptions: Int = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            decorView.systemUiVisibility = uiOptions
        }
    }
}
