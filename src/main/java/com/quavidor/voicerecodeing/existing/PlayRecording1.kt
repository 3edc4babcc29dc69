/*
 * Plays one recording at a time on a bound player screen. It fills in the item's name, date and
 * durations, creates a MediaPlayer for the item's path, and keeps a seek bar and an elapsed-time
 * label in step through a Handler loop. PlaySong attaches the skip and repeat listeners and starts
 * the player, while playNextOrPrevSong only swaps the track. The last path and playback position
 * are kept in shared fields on Constants, so playing the same path again resumes where it stopped.
 * Pause, resume and stop switch playingState between 0 and 2 and start or cancel the update loop.
 */
package com.quavidor.voicerecodeing.existing

import android.content.Context
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityRingVolumeBinding
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Registers itself as the seek bar's listener, so drags on the bar reach the player through the
 * overrides at the end.
 */
class PlayRecording1(var activity: Context, var playerBinding: ActivityRingVolumeBinding) :
    SeekBar.OnSeekBarChangeListener {

    /**
     * Set to 0 whenever playback starts or resumes and to 2 when it is paused or stopped; it
     * starts at 2 until a track plays.
     */
    var playingState: Int = 2
    /**
     * Null until a track is loaded, and null again after any release.
     */
    var mPlayer: MediaPlayer? = null
    var mFileInfo: ItemList? = null
    /**
     * Read by the completion listener; only the repeat button changes it, so it carries over from
     * one track to the next.
     */
    var isRepeat = false
    var seekHandler = Handler(Looper.getMainLooper())
    /**
     * Each run of seekUpdation posts this runnable again, so the loop keeps going until
     * removeCallbacks cancels it.
     */
    var run = Runnable { seekUpdation() }

    val currentFileInfo: ItemList?
        get() = mFileInfo

    init {
        playingState = 2
        playerBinding.seekbar.setOnSeekBarChangeListener(this)
    }

    fun PlaySong(item: ItemList) {
        mFileInfo = item
        playingState = 0


        playerBinding.tvPlayingSongname.setText(item.filename)
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // createdDate is treated as epoch milliseconds; with no date the label is given null.
        val date = if (item.createdDate != null) Date(item.createdDate!!) else null
        val startDate = date?.let { format.format(it) }
        playerBinding.tvPlayingDate.setText(startDate)
        playerBinding.tvPlayingStartduration.setText(item.startingduration)
        playerBinding.tvPlayingEndduration.setText(
            if (item.endingduration != null) getDuration(
                item.endingduration!!
            ) else null
        )


        // Skip forward 10 seconds, clamped to the end of the recording
        playerBinding.next.setOnClickListener {
            if (mPlayer != null) {
                // 10000 ms is 10 s. For example, position 55000 with an end of 60000 gives 65000,
                // which is past the end, so the player seeks to 60000 instead. The end is the file
                // now playing, or the player's own length when the item has none.
                val target = mPlayer!!.currentPosition + 10000f
                val end = mFileInfo!!.endingduration ?: mPlayer!!.duration.toLong()
                if (target <= end) {

                    mPlayer!!.seekTo(target.toInt())
                } else {
                    mPlayer!!.seekTo(end.toInt())
                }
            }
        }

        // Skip back 10 seconds, clamped to the start
        playerBinding.previous.setOnClickListener {

            if (mPlayer != null) {
                val target = mPlayer!!.currentPosition - 10000f
                if (target >= 0f) {
                    mPlayer!!.seekTo(target.toInt())
                } else {
                    mPlayer!!.seekTo(0)
                }
            }

        }


        playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_pause1)

        // Any earlier player, playing or paused, is released and its update loop cancelled before
        // a new one is created.
        seekHandler.removeCallbacks(run)
        releaseMediaPlayer()
        try {
            // The URI comes from filePath, which is the path of the item assigned above. If create
            // returns null, the !! at seekbar.max throws and the catch only logs it.
            mPlayer = MediaPlayer.create(activity, Uri.parse(filePath))

            if (mPlayer != null) mPlayer!!.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
                playerBinding.visualizerView.getPathMedia(mediaPlayer)
            }
            // If the path matches the last one played, playback resumes at the stored position.
            // Otherwise this path is remembered and the stored position resets to 0. For example,
            // a stored 42000 for the same path makes the player seek to 42 s.
            if (Constants.PlayRecording__PreveouseFileName != null && Constants.PlayRecording__PreveouseFileName.equals(
                    mFileInfo!!.path,
                    ignoreCase = true
                )
            ) {
                mPlayer?.seekTo(Constants.PlayRecording_SongCurrentPosition)
            } else {
                Constants.PlayRecording__PreveouseFileName = mFileInfo!!.path
                Constants.PlayRecording_SongCurrentPosition = 0
            }

            playerBinding.seekbar.progress = 0
            // Seek bar units are player milliseconds, so a progress value can be passed straight
            // to seekTo.
            playerBinding.seekbar.max = mPlayer!!.duration
            // Restarts the update loop, which was cancelled before the old player was released.
            seekUpdation()

            // Toggles repeat and tints the button: black when off, the theme color when on.
            playerBinding.repeatController.setOnClickListener {
                if (isRepeat) {
                    isRepeat = false
                    playerBinding.repeatController.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.black
                        ), PorterDuff.Mode.MULTIPLY
                    )

                } else {
                    isRepeat = true
                    playerBinding.repeatController.setColorFilter(
                        ContextCompat.getColor(
                            activity,
                            R.color.theme_next_btn_color
                        ), PorterDuff.Mode.MULTIPLY
                    )

                }
            }

            // Without repeat, a finished track resets the bar, the label and the stored position,
            // then releases the player. After that, resumeSong has no player to start.
            mPlayer?.setOnCompletionListener {
                if (isRepeat) {
                    if (mPlayer != null) {
                        mPlayer!!.seekTo(0)
                        mPlayer!!.start()
                    }
                } else {
                    pauseSong()
                    seekHandler.removeCallbacks(run)
                    playerBinding.seekbar.progress = 0
                    Constants.PlayRecording_SongCurrentPosition = 0
                    playerBinding.tvPlayingStartduration.setText("00:00")
                    releaseMediaPlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches tracks without attaching any button listeners. When a track finishes without
     * repeat, it pauses and resets but keeps the player instead of releasing it.
     */
    fun playNextOrPrevSong(item: ItemList) {
        seekHandler.removeCallbacks(run)
        mFileInfo = item
        playingState = 0
        playerBinding.tvPlayingSongname.setText(item.filename)
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val date = if (item.createdDate != null) Date(item.createdDate!!) else null
        val startDate = date?.let { format.format(it) }
        playerBinding.tvPlayingDate.setText(startDate)
        playerBinding.tvPlayingStartduration.setText(item.startingduration)
        playerBinding.tvPlayingEndduration.setText(
            if (item.endingduration != null) getDuration(
                item.endingduration!!
            ) else null
        )
        playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_pause1)
        try {
            // Follows the same release steps as releaseMediaPlayer, done inline.
            if (mPlayer != null) {
                playerBinding.visualizerView.stopPlayer()
                mPlayer!!.stop()
                mPlayer!!.release()
                mPlayer = null
            }

            mPlayer = MediaPlayer.create(activity, Uri.parse(filePath))
            if (mPlayer != null) mPlayer!!.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
                playerBinding.visualizerView.getPathMedia(mediaPlayer)
            }
            if (Constants.PlayRecording__PreveouseFileName != null && Constants.PlayRecording__PreveouseFileName.equals(
                    mFileInfo!!.path,
                    ignoreCase = true
                )
            ) {
                mPlayer?.seekTo(Constants.PlayRecording_SongCurrentPosition)
            } else {
                Constants.PlayRecording__PreveouseFileName = mFileInfo!!.path
                Constants.PlayRecording_SongCurrentPosition = 0
            }
            mPlayer?.setOnCompletionListener {
                if (isRepeat) {
                    if (mPlayer != null) {
                        mPlayer!!.seekTo(0)
                        mPlayer!!.start()
                    }
                } else {
                    pauseSong()
                    seekHandler.removeCallbacks(run)
                    playerBinding.seekbar.progress = 0
                    Constants.PlayRecording_SongCurrentPosition = 0
                }
            }
            playerBinding.seekbar.progress = 0
            playerBinding.seekbar.max = mPlayer!!.duration
            seekUpdation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Stops the visualizer before the player is stopped and released, then clears the reference so
     * later null checks skip it.
     */
    fun releaseMediaPlayer() {
        if (mPlayer != null) {
            playerBinding.visualizerView.stopPlayer()
            mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }
    }

    /**
     * Minutes are not capped at 60. For example, 125000 ms gives min 2, sec 5 and "02:05", and
     * 3725000 ms gives "62:05".
     */
    private fun getDuration(durationMls: Long): String {
        val sec = (durationMls % (1000 * 60) / 1000).toInt()
        val min = (durationMls / (1000 * 60)).toInt()
        return String.format("%02d", min) + ":" + String.format("%02d", sec)
    }

    /**
     * Unlike pauseSong, this also releases the player, so a later resumeSong finds no player.
     */
    fun stopSong() {
        try {
            playingState = 2
            playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_play1)
            seekHandler.removeCallbacks(run)
            if (mPlayer != null) {
                playerBinding.visualizerView.stopPlayer()
                mPlayer!!.pause()
                mPlayer!!.release()
                mPlayer = null
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Keeps the player and its position so resumeSong can continue; any exception is swallowed.
     */
    fun pauseSong() {
        try {
            playingState = 2
            playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_play1)
            seekHandler.removeCallbacks(run)
            if (mPlayer != null) mPlayer!!.pause()
        } catch (e: Exception) {
        }
    }

    /**
     * seekUpdation runs before start and reads mPlayer!!. With no player it throws, and the empty
     * catch hides this, leaving playingState at 0 and the pause icon shown.
     */
    fun resumeSong() {
        try {
            playingState = 0
            playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_pause1)
            seekUpdation()
            if (mPlayer != null) mPlayer!!.start()
        } catch (e: Exception) {
        }
    }

    private val filePath: String?
        private get() = if (mFileInfo != null) mFileInfo!!.path else null

    /**
     * Formats whole seconds of the current position. For example, 75400 ms gives 75 s, then 1 min
     * 15 s and "01:15". It also stores the position in Constants so a later play of the same path
     * resumes there.
     */
    private fun seekUpdation() {
        val currentDur = mPlayer!!.currentPosition / 1000
        val currentMin = currentDur / 60
        val currentSec = currentDur % 60
        val currentTimeString =
            String.format("%02d", currentMin) + ":" + String.format("%02d", currentSec)
        playerBinding.tvPlayingStartduration.setText(currentTimeString)
        Constants.PlayRecording_SongCurrentPosition = mPlayer!!.currentPosition
        playerBinding.seekbar.progress = mPlayer!!.currentPosition
        seekHandler.postDelayed(run, 0)
    }

    /**
     * When the user drags, the update loop is cancelled so it does not pull the bar back, and the
     * player seeks to the dragged value. Programmatic updates only record the position.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (fromUser && mPlayer != null) {
            seekHandler.removeCallbacks(run)
            Constants.PlayRecording_SongCurrentPosition = progress
            mPlayer!!.seekTo(progress)
        } else {
            Constants.PlayRecording_SongCurrentPosition = progress
        }
    }

    /**
     * Restarts the update loop that onProgressChanged cancelled during the drag.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (mPlayer != null) {
            seekUpdation()
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    private val lastTimeStamp: Long = 0

    interface RecordingEvent {
        fun Update(progress: Int, currenttime: String?)
    }
}
