/*
 * Plays one recording at a time and keeps the player screen's views in step with it. PlaySong or
 * playNextOrPrevSong fills the labels from an ItemList and replaces any earlier MediaPlayer with
 * one for the item's path. It then starts a loop on the main looper that copies the player
 * position into the time label, the seek bar and Constants. That shared position, together with
 * the last file path kept in Constants, lets a later player for the same path seek back to where
 * the previous one stopped. Pause, resume and stop change playingState and the play icon and
 * cancel or restart the loop, and seek bar drags seek the player.
 */
package com.quavidor.voicerecodeing.existing

import android.content.Context
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.core.content.ContextCompat
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityPlayer1Binding
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.Constants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PlayRecording(
    var activity: Context,
    var playerBinding: ActivityPlayer1Binding,

    ) : OnSeekBarChangeListener {
    /**
     * Null before the first play and after each release.
     */
    var mPlayer: MediaPlayer? = null
    var mFileInfo: ItemList? = null
    /**
     * Set to 0 while playing and to 2 once paused, stopped or finished; it starts at 2, so nothing
     * counts as playing before the first play.
     */
    var playingState: Int = 2
    val currentFileInfo: ItemList? get() = mFileInfo

    /**
     * repeat
     */

    var isRepeat = false


    /**
     * init
     */
    init {
        // Registers this instance, so both user drags and the loop's own progress updates (with
        // fromUser false) reach onProgressChanged.
        playerBinding.seekbar.setOnSeekBarChangeListener(this)
    }


    /**
     * start play file
     **/
    fun PlaySong(item: ItemList) {
        // Set before the player is created, because filePath reads the path from it.
        mFileInfo = item
        playingState = 0
        playerBinding.tvPlayingSongname.text = item.filename
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // createdDate is taken as epoch milliseconds; a null date leaves the previous date text in
        // place.
        val date = item.createdDate?.let { Date(it) }
        if (date != null) {
            playerBinding.tvPlayingDate.text = simpleDateFormat.format(date)
        }

        playerBinding.tvPlayingStartduration.text = item.startingduration
        // endingduration is in milliseconds and is shown as HH:MM:SS through getDuration; a null
        // clears the label.
        playerBinding.tvPlayingEndduration.text = item.endingduration?.let { getDuration(it) }


        // The listeners are set again on every call and replace the earlier ones; they act on
        // whichever player mPlayer holds at the moment of the click.
        playerBinding.next.setOnClickListener {
            if (mPlayer != null) {
                // Skips ahead 10 s but not past the end of the file now playing (the player's own
                // length when the item has none); for example, at 55,000 ms of a 60,000 ms file it
                // seeks to 60,000.
                val end = mFileInfo!!.endingduration ?: mPlayer!!.duration.toLong()
                if (mPlayer!!.currentPosition.toFloat() + 10000f <= end) {
                    mPlayer!!.seekTo((mPlayer!!.currentPosition.toFloat() + 10000f).toInt())
                } else {
                    mPlayer!!.seekTo(end.toInt())
                }
            }
        }


        playerBinding.previous.setOnClickListener {
            if (mPlayer != null) {
                // Skips back 10 s, clamped at the start; for example, 4,000 ms gives -6,000, so it
                // seeks to 0.
                val target = mPlayer!!.currentPosition.toFloat() - 10000f
                if (target >= 0) {
                    mPlayer!!.seekTo(target.toInt())
                } else {
                    mPlayer!!.seekTo(0)
                }
            }
        }
        // Shows the pause icon because playback is expected to start at once.
        playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_pause1)
        // Any earlier player, playing or paused, is released and its update loop cancelled before
        // a new one is created.
        seekHandler.removeCallbacks(run)
        releaseMediaPlayer()
        /* play selection file */
        try {
            // MediaPlayer.create returns a prepared player, or null if it cannot open the file;
            // with null, the !! on duration below throws, and the catch leaves mPlayer null and
            // the seek bar unset.
            mPlayer =
                MediaPlayer.create(activity, Uri.parse(filePath))
            mPlayer?.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
                mediaPlayer.seekTo(0)
                playerBinding.visualizerView.getPathMedia(mediaPlayer)
            }
            /**
             * update file play time
             */
            if (Constants.PlayRecording__PreveouseFileName != null && Constants.PlayRecording__PreveouseFileName.equals(
                    mFileInfo!!.path, true
                )
            ) {
                // Same path as the last file, compared ignoring case: resume from the position the
                // previous player last reported, for example 42,000 ms if it stopped 42 s in.
                mPlayer?.seekTo(Constants.PlayRecording_SongCurrentPosition)
            } else {
                // A different file: remember its path and start from zero.
                Constants.PlayRecording__PreveouseFileName = mFileInfo!!.path
                Constants.PlayRecording_SongCurrentPosition = 0
            }

            /* set seek bar values */
            playerBinding.seekbar.progress = 0
            // Seek bar progress is counted in milliseconds, the same unit that seekTo and
            // currentPosition use.
            playerBinding.seekbar.max = mPlayer?.duration!!
            // Starts the update loop, which keeps running until something removes run from
            // seekHandler.
            seekUpdation()
            // Toggles repeat and tints the button: theme colour when on, black when off.
            playerBinding.repeatController.setOnClickListener {
                if (isRepeat) {
                    isRepeat = false
                    playerBinding.repeatController.setColorFilter(
                        ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.MULTIPLY
                    )

                } else {
                    isRepeat = true
                    playerBinding.repeatController.setColorFilter(
                        ContextCompat.getColor(activity, R.color.theme_next_btn_color),
                        PorterDuff.Mode.MULTIPLY
                    )
                }
            }
            /*  detect when song is completed */

            mPlayer?.setOnCompletionListener {
                // With repeat on, the same player restarts from zero, and the update loop, which
                // is still posted, keeps the views in step.
                if (isRepeat) {
                    if (mPlayer != null) {
                        mPlayer!!.seekTo(0)
                        mPlayer!!.start()
                    }
                } else {
                    // Without repeat, playback ends: the loop is cancelled, the views and the
                    // shared position go back to zero and the player is released, so playing again
                    // needs a new player.
                    pauseSong()
                    seekHandler.removeCallbacks(run)
                    playerBinding.seekbar.progress = 0
                    Constants.PlayRecording_SongCurrentPosition = 0
                    playerBinding.tvPlayingStartduration.text = "00:00:00"
                    releaseMediaPlayer()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * PlaySong cancels the update loop before calling this, because seekUpdation reads mPlayer
     * with !! and would throw once this sets it to null.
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
     * Releases the player without stopping it first and cancels the update loop that reads it;
     * the views are left unchanged.
     */
    fun stopPlayback() {
        seekHandler.removeCallbacks(run)
        if (mPlayer != null) {
            mPlayer!!.release()
            mPlayer = null
        }
    }

    fun playNextOrPrevSong(item: ItemList) {
        // Moving to another item always clears repeat and its tint, unlike PlaySong, which keeps
        // the current setting.
        isRepeat = false
        playerBinding.repeatController.setColorFilter(
            ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.MULTIPLY
        )

        seekHandler.removeCallbacks(run)
        mFileInfo = item
        playingState = 0
        playerBinding.tvPlayingSongname.text = item.filename

        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        val date = item.createdDate?.let { Date(it) }
        if (date != null) {
            playerBinding.tvPlayingDate.text = simpleDateFormat.format(date)
        }

        playerBinding.tvPlayingStartduration.text = item.startingduration
        playerBinding.tvPlayingEndduration.text = item.endingduration?.let { getDuration(it) }

        playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_pause1)
        try {
            // Same release steps as releaseMediaPlayer, done inline while the update loop is
            // already cancelled above.
            if (mPlayer != null) {
                playerBinding.visualizerView.stopPlayer()
                mPlayer!!.stop()
                mPlayer!!.release()
                mPlayer = null
            }
            mPlayer = MediaPlayer.create(activity, Uri.parse(filePath))
            mPlayer?.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.start()
                playerBinding.visualizerView.getPathMedia(mediaPlayer)
            }

            /**
             * update file play time
             */
            if (Constants.PlayRecording__PreveouseFileName != null && Constants.PlayRecording__PreveouseFileName.equals(
                    mFileInfo!!.path, true
                )
            ) {
                mPlayer?.seekTo(Constants.PlayRecording_SongCurrentPosition)
            } else {
                Constants.PlayRecording__PreveouseFileName = mFileInfo!!.path
                Constants.PlayRecording_SongCurrentPosition = 0
            }

            /*  detect when song is completed */
            mPlayer?.setOnCompletionListener {
                if (isRepeat) {
                    if (mPlayer != null) {
                        mPlayer!!.seekTo(0)
                        mPlayer!!.start()
                    }
                } else {
                    // Unlike the handler in PlaySong, this one keeps the player allocated and
                    // leaves the time label as it is, so resumeSong can start the same player
                    // again.
                    pauseSong()
                    seekHandler.removeCallbacks(run)
                    playerBinding.seekbar.progress = 0
                    Constants.PlayRecording_SongCurrentPosition = 0
                }
            }
            playerBinding.seekbar.progress = 0
            playerBinding.seekbar.max = mPlayer?.duration!!
            seekUpdation()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Converts milliseconds to zero-padded HH:MM:SS and drops the part below a second; for
     * example, 3,725,000 ms is 3,725 s, which gives 01:02:05. Hours are not capped at 24.
     */
    fun getDuration(dur: Long): String {
        val totalSecs = (dur) / 1000
        val hours = totalSecs / 3600
        val minutes = totalSecs % 3600 / 60
        val seconds = totalSecs % 60
        return String.format("%02d:%02d:%02d", hours, minutes, seconds)
    }


    /**
     * Unlike pauseSong, this also releases the player and resets the time label, so playing again
     * needs PlaySong or playNextOrPrevSong. Any exception is ignored.
     */
    fun stopSong() {
        try {
            playingState = 2
            playerBinding.imgPlayingPlaySamll.setImageResource(R.drawable.ic_play1)
            playerBinding.tvPlayingStartduration.text = "00:00:00"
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
     * Keeps the player and its position so resumeSong can continue; cancelling the loop stops the
     * views from updating while paused.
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
     * Restarts the update loop and then the player; any exception raised on the way is ignored.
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
        get() = if (mFileInfo != null) mFileInfo!!.path else null

    /**
     * Seek handler
     */

    var seekHandler = Handler(Looper.getMainLooper())
    /**
     * Runs on the main looper. It reads the player position and writes it to the time label, the
     * shared Constants position and the seek bar. It then reposts itself with no delay, so it
     * repeats on each pass of the main loop until run is removed.
     */
    private fun seekUpdation() {
        // For example, 3,725,400 ms gives 3,725 s and 62 minutes, so hours 01, minutes 02 and
        // seconds 05.
        val elapsedSeconds: Int = mPlayer!!.currentPosition / 1000
        val minutes: Int = elapsedSeconds / 60
        val hours: Int = minutes / 60

        val seconds: Int = elapsedSeconds % 60
        val remainderMinutes: Int = minutes % 60

        val strHours: String = String.format("%02d", hours)
        val strMinutes: String = String.format("%02d", remainderMinutes)
        val strSeconds: String = String.format("%02d", seconds)

        playerBinding.tvPlayingStartduration.text = "$strHours:$strMinutes:$strSeconds"
        Constants.PlayRecording_SongCurrentPosition = mPlayer!!.currentPosition
        // Setting progress calls onProgressChanged with fromUser false, which stores the same
        // value again.
        playerBinding.seekbar.progress = mPlayer!!.currentPosition

        if (lastTimeStamp == 0L || System.currentTimeMillis() - lastTimeStamp > 10) {
            lastTimeStamp = System.currentTimeMillis()
        }
        seekHandler.postDelayed(run, 0)
    }

    /**
     * Seekbar event
     */

    var run: Runnable = Runnable { seekUpdation() }
    private var lastTimeStamp: Long = 0

    /**
     * A user drag stops the loop, stores the new position in Constants and seeks the player; the
     * label is built from the position read before seekTo. The loop restarts in
     * onStopTrackingTouch.
     */
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // under user control
        if (fromUser && mPlayer != null) {
            seekHandler.removeCallbacks(run)
            val elapsedSeconds: Int = mPlayer!!.currentPosition / 1000
            val minutes: Int = elapsedSeconds / 60
            val hours: Int = minutes / 60

            val seconds: Int = elapsedSeconds % 60
            val remainderMinutes: Int = minutes % 60

            val strHours: String = String.format("%02d", hours)
            val strMinutes: String = String.format("%02d", remainderMinutes)
            val strSeconds: String = String.format("%02d", seconds)
            Constants.PlayRecording_SongCurrentPosition = progress
            playerBinding.tvPlayingStartduration.text = "$strHours:$strMinutes:$strSeconds"
            mPlayer!!.seekTo(progress)
        } else {
            // Progress set in code, including by the update loop, only updates the shared
            // position.
            Constants.PlayRecording_SongCurrentPosition = progress
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        // on start
    }

    /**
     * when user stops moving the progress hanlder
     */
    override fun onStopTrackingTouch(seekBar: SeekBar) {

        // Resumes the update loop that onProgressChanged cancelled during the drag.
        if (mPlayer != null) seekUpdation()
    }

    interface RecordingEvent {
        fun Update(progress: Int, currenttime: String)
    }
}
