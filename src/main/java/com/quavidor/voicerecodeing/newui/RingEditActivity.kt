/*
 * Loads one audio file, given by path, into a waveform view. The user picks a time range, plays
 * it, and saves either only that range (trim) or the file without it (cut). The wave view drives
 * the editor through listener callbacks: onTimeChange keeps mStartTime and mEndTime in
 * milliseconds, loading callbacks update the progress dialog, and touch and range callbacks start
 * or pause playback. A single MediaPlayer is prepared after loading and re-prepared on every play,
 * and a 10 ms polling loop moves the wave cursor and enforces the range. Saving runs on a worker
 * thread, then posts back through mHandler to scan the new file, record it in the database and
 * close the screen.
 */
package com.quavidor.voicerecodeing.newui

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityRingtoneEditBinding
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dalvoza.audiowave.AudioWaveView
import com.simplemobiletools.commons.extensions.getRealPathFromURI
import com.simplemobiletools.commons.helpers.ensureBackgroundThread
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Serves as the click listener for the zoom and play buttons and as the audio and interaction
 * listener for the wave view, so all playback state lives in this one instance.
 */
class RingEditActivity : AppCompatActivity(), View.OnClickListener, AudioWaveView.IAudioListener,
    AudioWaveView.IInteractedListener {

    lateinit var ringEditBinding: ActivityRingtoneEditBinding
    /**
     * Assigned on the loading thread just before loadPlayer runs, and onPlay re-opens it on every
     * play, so it must be set before playback can start.
     */
    internal var mFile: File? = null
    /**
     * Left edge of the selection in milliseconds, as reported by the wave view in onTimeChange. It
     * is compared directly with MediaPlayer positions and scaled by 0.001 to seconds before frame
     * conversion.
     */
    private var mStartTime = 0f
    /**
     * Right edge of the selection in milliseconds. In trim mode playback stops here; in cut mode
     * playback jumps here from mStartTime.
     */
    private var mEndTime = 0f

    private var mPlayer: MediaPlayer? = null
    /**
     * onPlay treats a true value as a request to pause, so every stop path must clear it or the
     * next play press would only pause.
     */
    private var mIsPlaying = false
    private var mProgressDialog: ProgressDialog? = null
    private var mSaveSoundFileThread: Thread? = null
    private var mFilename: String? = null
    /**
     * Created on the main thread in onCreate, so runnables posted to it from the save threads run
     * on the UI thread.
     */
    private var mHandler: Handler? = null

    var currentItem: ItemList? = null
    /**
     * True selects trim mode, which keeps only the selected range; false selects cut mode, which
     * removes it. Playback, the start seek and the choice of save method all branch on it.
     */
    private var isTrimOn = true

    private var outputFile: File? = null

    private var mLoadingKeepGoing = false
    /**
     * Time of the last progress update; onLoadingAudio compares against it to limit updates to one
     * per 100 ms.
     */
    private var mLoadingLastUpdateTime: Long = 0

    var shimmerFrameLayout: ShimmerFrameLayout? = null
    var fl_adplaceholder: FrameLayout? = null

    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper

    /**
     * Pausing here also ends the polling loop, because updateWaveMainLine only reschedules itself
     * while the player is playing.
     */
    override fun onPause() {
        try {
            if (mIsPlaying) {
                handlePause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    /**
     * Binds the views, wires every control and reads the "path" and "playItem" extras. Loading
     * begins 100 ms later on a background thread, and loadPlayer is called right after the wave
     * view is handed the file.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ringEditBinding = ActivityRingtoneEditBinding.inflate(layoutInflater)
        setContentView(ringEditBinding.root)

        hideSystemNavigation()

        // May be null when the extra is missing or of another type; it is only read for its
        // category when the saved file is added to the database.
        currentItem = intent.getSerializableExtra("playItem") as? ItemList

        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)

        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        val filename = intent.getStringExtra("path")

        fl_adplaceholder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)

        window.decorView.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.app_decorview_color
            )
        )

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        ringEditBinding.shimmerContainerNativeNew?.visibility = View.GONE
        // Asks before leaving only when a file name was passed in. Otherwise it closes directly
        // through FinishActivity, which also releases a playing player.
        ringEditBinding.btnBack.setOnClickListener {
            if (mFilename != null && mFilename!!.length > 0) {
                showExitOptionsDialog()
            } else {
                FinishActivity()
            }
        }
        // Switching to trim mode pauses any playback, moves the underline and text colours to the
        // trim tab and sets the wave view to trim editing. Pressing the tab that is already active
        // does nothing.
        ringEditBinding.trimBtn.setOnClickListener {
            if (!isTrimOn) {
                isTrimOn = true
                if (mPlayer?.isPlaying == true) {
                    ringEditBinding.audioView.scroll(1)
                    handlePause()
                }
                ringEditBinding.trimLine.visibility = View.VISIBLE
                ringEditBinding.trimTxt.setTextColor(ContextCompat.getColor(this, R.color.black))
                ringEditBinding.cutLine.visibility = View.GONE
                ringEditBinding.cutTxt.setTextColor(ContextCompat.getColor(this, R.color.gray))
                ringEditBinding.audioView.modeEdit = AudioWaveView.ModeEdit.TRIM
            }
        }
        // Mirror of the trim tab for cut mode, where the selected range is removed on save and
        // skipped during playback.
        ringEditBinding.cutBtn.setOnClickListener {
            if (isTrimOn) {
                isTrimOn = false
                if (mPlayer?.isPlaying == true) {
                    ringEditBinding.audioView.scroll(1)
                    handlePause()
                }
                ringEditBinding.trimLine.visibility = View.GONE
                ringEditBinding.trimTxt.setTextColor(ContextCompat.getColor(this, R.color.gray))
                ringEditBinding.cutLine.visibility = View.VISIBLE
                ringEditBinding.cutTxt.setTextColor(ContextCompat.getColor(this, R.color.black))
                ringEditBinding.audioView.modeEdit = AudioWaveView.ModeEdit.CUT_OUT
            }
        }
        // Saves only when both legacy storage permissions are granted. Otherwise
        // checkDexturPermission requests the permissions for this Android version and saves from
        // its callback once they are granted.
        ringEditBinding.btnSave.setOnClickListener {
            if (checkStoragePermission()) {
                if (isTrimOn) {
                    saveRingTone()
                } else {
                    saveCutAudio()
                }
            } else {
                checkDexturPermission(true)
            }
        }

        // Skips ahead 10 000 ms, but only while playing. If the target passes mEndTime, the player
        // jumps to the end of the whole file instead: at position 55 000 with mEndTime 60 000, the
        // target 65 000 is too far, so it seeks to the wave view's duration.
        ringEditBinding.forwardBtn.setOnClickListener {
            if (mIsPlaying) {
                mPlayer?.let { player ->
                    val skipTime = 1000 * 10
                    val targetTime = player.currentPosition + skipTime.toFloat()
                    if (targetTime <= mEndTime) {
                        player.seekTo(targetTime.toInt())
                    } else {
                        player.seekTo(ringEditBinding.audioView.duration.toInt())
                    }
                }
            }
        }

        // Skips back 10 000 ms, even when paused, but never before mStartTime: at 14 000 with
        // mStartTime 10 000, the target 4 000 is clamped to 10 000.
        ringEditBinding.backwardBtn.setOnClickListener {
            mPlayer?.let { player ->
                val skipTime = 1000 * 10
                val targetTime = player.currentPosition - skipTime.toFloat()
                if (targetTime >= mStartTime) {
                    player.seekTo(targetTime.toInt())
                } else {
                    player.seekTo(mStartTime.toInt())
                }
            }
        }

        // Moves the start up to the next whole second, so 2 300 becomes 3 000 and 3 000 becomes 4
        // 000. The change is dropped if it would reach mEndTime. Only the view's thumb is moved
        // here; mStartTime itself is written only in onTimeChange.
        ringEditBinding.plusStart.setOnClickListener {
            ringEditBinding.audioView.thumbIndex = AudioWaveView.ThumbIndex.THUMB_LEFT
            val newStartTime = 1000F - mStartTime % 1000F + mStartTime
            if (newStartTime < mEndTime) {
                ringEditBinding.audioView.leftProgress = newStartTime
                ringEditBinding.audioView.validateEditThumbByProgress()
                ringEditBinding.audioView.invalidate()
            }
        }

        // Moves the start down to the previous whole second: 2 300 becomes 2 000, and an exact 3
        // 000 also becomes 2 000. A result below zero is ignored.
        ringEditBinding.minusStart.setOnClickListener {
            ringEditBinding.audioView.thumbIndex = AudioWaveView.ThumbIndex.THUMB_LEFT
            val newStartTime =
                if (mStartTime % 1000F == 0F) mStartTime - 1000F else mStartTime - mStartTime % 1000F
            if (newStartTime >= 0) {
                ringEditBinding.audioView.leftProgress = newStartTime
                ringEditBinding.audioView.validateEditThumbByProgress()
                ringEditBinding.audioView.invalidate()
            }
        }

        // Applies the same rounding as plusStart to the end thumb, so 7 400 becomes 8 000. The new
        // end must stay below the file's duration.
        ringEditBinding.plusEnd.setOnClickListener {
            ringEditBinding.audioView.thumbIndex = AudioWaveView.ThumbIndex.THUMB_RIGHT
            val newEndTime = 1000F - mEndTime % 1000F + mEndTime
            if (newEndTime < ringEditBinding.audioView.duration) {
                ringEditBinding.audioView.rightProgress = newEndTime
                ringEditBinding.audioView.validateEditThumbByProgress()
                ringEditBinding.audioView.invalidate()
            }
        }

        // Rounds the end down to the previous whole second, 7 400 to 7 000 or 8 000 to 7 000, and
        // applies it only while it stays above mStartTime.
        ringEditBinding.minusEnd.setOnClickListener {
            ringEditBinding.audioView.thumbIndex = AudioWaveView.ThumbIndex.THUMB_RIGHT
            val newEndTime =
                if (mEndTime % 1000F == 0F) mEndTime - 1000F else mEndTime - mEndTime % 1000F
            if (newEndTime > mStartTime) {
                ringEditBinding.audioView.rightProgress = newEndTime
                ringEditBinding.audioView.validateEditThumbByProgress()
                ringEditBinding.audioView.invalidate()
            }
        }

        ringEditBinding.zoomIn.setOnClickListener(this)
        ringEditBinding.zoomOut.setOnClickListener(this)
        // The play button stays disabled for the first 400 ms. After that its handler calls
        // onPlay, which returns early while mPlayer is still null.
        ringEditBinding.playBtn.isEnabled = false
        ringEditBinding.playBtn.setOnClickListener(this)
        ringEditBinding.playBtn.postDelayed({
            runOnUiThread {
                ringEditBinding.playBtn.isEnabled = true
            }
        }, 400)

        mPlayer = null
        ringEditBinding.tvAudioFile.text = getFileTitle(filename)
        // This is 0 when the file does not exist.
        val sizeInBytes: Long = File(filename).length()
        // getFileDate uses the file's modification time, so a missing file still produces a date
        // string here.
        ringEditBinding.tvDate.text = getString(R.string.date) + getFileDate(filename)
        ringEditBinding.tvSize.text = getString(R.string.size) + formatFileSize(sizeInBytes)
        mFilename = filename
        // Created on the main thread, so the save threads can post their completion back to the UI
        // through it.
        mHandler = Handler()
        // The loading dialog opens before the wave view starts reporting progress through
        // onLoadingAudio. onLoadingAudioComplete or onLoadingAudioError dismisses it.
        showProgress()

        ringEditBinding.audioView.setInteractedListener(this)
        ringEditBinding.audioView.setAudioListener(this)

        Handler(Looper.getMainLooper()).postDelayed({
            ensureBackgroundThread {
                mFile = File(filename)

                // Below Android 10 the wave view reads the path directly. From Android 10 it gets
                // a file Uri plus the text after the last dot as the type, so "take.2.m4a" passes
                // "m4a".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    ringEditBinding.audioView.setAudioPath(filename)
                } else {
                    val fileTypeArr =
                        filename!!.split("\\.".toRegex()).toTypedArray()
                    val fileType =
                        if (fileTypeArr.isNotEmpty()) fileTypeArr[fileTypeArr.size - 1] else ""
                    ringEditBinding.audioView.setAudioUri(this, Uri.fromFile(File(filename)), fileType)
                }
                loadPlayer()
            }
        }, 100)
    }

    /**
     * Builds the player on the UI thread and prepares it asynchronously. If setting the source by
     * Uri throws IOException, a descriptor from a FileInputStream is tried instead. If that also
     * fails, an error dialog appears, and its button closes the screen.
     */
    internal fun loadPlayer() {
        runOnUiThread {
            try {
                mPlayer = MediaPlayer()
                mPlayer!!.setDataSource(this, Uri.fromFile(mFile))
                mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                mPlayer!!.prepareAsync()
            } catch (e: IOException) {
                e.printStackTrace()
                try {
                    val fileStream = FileInputStream(mFile)
                    mPlayer = MediaPlayer()
                    mPlayer!!.setDataSource(fileStream.fd)
                    mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mPlayer!!.prepareAsync()
                } catch (eFinal: IOException) {
                    eFinal.printStackTrace()
                    AlertDialog.Builder(this@RingEditActivity)
                        .setTitle(R.string.editor_error)
                        .setMessage(getString(R.string.filename_error))
                        .setPositiveButton(android.R.string.yes) { dialog, which ->
                            dialog.dismiss()
                            finish()
                        }
                        .show()
                }
            }
        }
    }

    /**
     * True only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted; this is
     * the gate the save button checks.
     */
    private fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Reports whether RECORD_AUDIO is granted.
     */
    private fun checkAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Shows a non-cancelable horizontal progress dialog. The time is stamped here, so the first
     * loading update can appear only after 100 ms have passed.
     */
    private fun showProgress() {
        mLoadingLastUpdateTime = System.currentTimeMillis()
        mProgressDialog = ProgressDialog(this, R.style.ProgressStyle)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        mProgressDialog!!.setTitle(getString(R.string.edit_loading_text))
        mProgressDialog!!.setOnCancelListener { mLoadingKeepGoing = false }
        mProgressDialog!!.show()
    }

    /**
     * Returns the last path segment, which is shown as the title and later split at its last dot
     * to name the saved file.
     */
    private fun getFileTitle(filePath: String?): String {
        return File(filePath).name
    }

    /**
     * Formats the modification time as day/month/year in the US locale. File.lastModified returns
     * 0 for a missing file, so a date is still produced in that case; the result is null only if
     * formatting throws.
     */
    private fun getFileDate(filePath: String?): String? {
        val file = File(filePath)
        val formatDate = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        var date: String? = null
        try {
            val lastModified = file.lastModified()
            date = formatDate.format(Date(lastModified))
        } catch (e: Exception) {
        }

        return date
    }

    /**
     * Picks the largest unit whose value is strictly above 1, dividing by 1024 at each step. 1 536
     * bytes gives 1.50 KB, while exactly 1 024 bytes is not above 1 KB and stays in Bytes.
     */
    private fun formatFileSize(sizeInBytes: Long): String {
        val bytes = sizeInBytes.toDouble()
        val kiloBytes = bytes / 1024.0
        val megaBytes = kiloBytes / 1024.0
        val gigaBytes = megaBytes / 1024.0
        val teraBytes = gigaBytes / 1024.0
        val decimalFormat = DecimalFormat("0.00")
        return when {
            teraBytes > 1 -> decimalFormat.format(teraBytes) + " TB"
            gigaBytes > 1 -> decimalFormat.format(gigaBytes) + " GB"
            megaBytes > 1 -> decimalFormat.format(megaBytes) + " MB"
            kiloBytes > 1 -> decimalFormat.format(kiloBytes) + " KB"
            else -> decimalFormat.format(bytes) + " Bytes"
        }
    }

    /**
     * Hardware back follows the same rule as the on-screen back button, except that the no-name
     * case calls finish without releasing the player.
     */
    override fun onBackPressed() {
        if (mFilename != null && mFilename!!.length > 0) {
            showExitOptionsDialog()
        } else {
            finish()
        }
    }

    /**
     * Offers discard and cancel. Only index 0, discard, acts; picking cancel just closes the list.
     */
    private fun showExitOptionsDialog() {
        val options =
            arrayOf<CharSequence>(
                getString(R.string.editor_back_dialog_discard),
                getString(R.string.editor_back_dialog_cancel)
            )
        val alert =
            AlertDialog.Builder(this@RingEditActivity, R.style.ProgressStyle)
        alert.setTitle(R.string.editor_back_dialog_title)
        alert.setItems(options) { dialog, which -> //The 'which' argument contains the index position of the selected item
            when (which) {
                0 -> {
                    FinishActivity()
                }
            }
        }
        alert.show()
    }

    /**
     * Stops and releases the player only if it is playing; a paused player is left for onDestroy
     * to release.
     */
    private fun FinishActivity() {
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }
        mIsPlaying = false
        finish()
    }

    /**
     * Releases the player whatever its state and drops the dialog reference.
     */
    override fun onDestroy() {
        super.onDestroy()

        if (mPlayer != null) {
            if (mPlayer!!.isPlaying) mPlayer!!.stop()
            mPlayer!!.release()
            mPlayer = null
        }

        mProgressDialog = null
        finish()
    }

    /**
     * Sets the play icon to match mIsPlaying. It runs on the UI thread because handlePause is also
     * reached from the completion callback and the polling loop.
     */
    private fun enableDisableButtons() {
        runOnUiThread {
            if (mIsPlaying) {
                ringEditBinding.play.setImageResource(R.drawable.ic_pause1)
            } else {
                ringEditBinding.play.setImageResource(R.drawable.ic_play1)
            }
            ringEditBinding.play.contentDescription = resources.getText(R.string.in_app_name)
        }
    }

    /**
     * Shared stop path for completion, the range end, mode switches, sliding and onPause. It calls
     * the view's scroll(1), pauses the player only if it is playing, and clears mIsPlaying so the
     * next play press starts playback again.
     */
    @Synchronized
    private fun handlePause() {
        ringEditBinding.audioView.scroll(1)
        if (mPlayer != null && mPlayer!!.isPlaying) {
            mPlayer!!.pause()
        }
        mIsPlaying = false
        enableDisableButtons()
    }

    /**
     * Acts as a toggle: a call while playing pauses instead. Otherwise the player is reset and
     * prepared synchronously from a file descriptor, falling back to the absolute path, then
     * seeked, started and tracked by the 10 ms polling loop. With isPlayFromStart, playback starts
     * from mStartTime in trim mode and from 0 in cut mode; otherwise it starts from startPosition.
     */
    @Synchronized
    private fun onPlay(startPosition: Int, isPlayFromStart: Boolean) {
        if (mIsPlaying) {
            handlePause()
            return
        }

        if (mPlayer == null) {
            return
        }

        try {
            // Both edges start at 0, so this holds unless the view has reported a negative edge;
            // only then is the re-prepare skipped.
            if (mStartTime >= 0 && mEndTime >= 0) {
                try {
                    mPlayer!!.reset()
                    mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    val fileStream = FileInputStream(
                        mFile!!.absolutePath
                    )
                    // use closes the stream as soon as setDataSource returns and before prepare;
                    // MediaPlayer allows the caller to close the descriptor after that call.
                    fileStream.use { mPlayer!!.setDataSource(it.fd) }
                    mPlayer!!.prepare()
                } catch (e: Exception) {
                    Log.e("RingEditActivity", "Exception trying to play file subset" + e)
                    mPlayer!!.reset()
                    mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                    mPlayer!!.setDataSource(mFile!!.absolutePath)
                    mPlayer!!.prepare()
                }
            }
            // Reaching the end of the file goes through handlePause, so mIsPlaying and the icon
            // are reset.
            mPlayer!!.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    handlePause()
                    Log.d(
                        javaClass.simpleName,
                        "onCompletion: Completed"
                    )
                }
            })
            mIsPlaying = true

            // From Android 8, SEEK_CLOSEST lands on the requested millisecond rather than on a
            // nearby sync point.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (isPlayFromStart) {
                    if (isTrimOn) {
                        mPlayer!!.seekTo(mStartTime.toLong(), MediaPlayer.SEEK_CLOSEST)
                    } else mPlayer!!.seekTo(0, MediaPlayer.SEEK_CLOSEST)
                } else {
                    mPlayer!!.seekTo(startPosition.toLong(), MediaPlayer.SEEK_CLOSEST)
                }
            } else {
                if (isPlayFromStart) {
                    if (isTrimOn) mPlayer!!.seekTo(mStartTime.toInt())
                    else {
                        mPlayer!!.seekTo(0)
                    }
                } else {
                    mPlayer!!.seekTo(startPosition)
                }
            }

            mPlayer!!.start()
            // The wave cursor is placed at the range start in trim mode and at 0 in cut mode, even
            // when playback seeks to a tapped position. The first poll 10 ms later replaces it
            // with the player's real position.
            if (isTrimOn) {
                ringEditBinding.audioView.setProgress(mStartTime)
                ringEditBinding.audioView.setCenterProgress1(mStartTime)
            } else {
                ringEditBinding.audioView.setProgress(0f)
                ringEditBinding.audioView.setCenterProgress1(0f)
            }

            updateWaveMainLine()
            enableDisableButtons()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Polls every 10 ms while the player is playing, copying its position to the wave cursor and
     * rescheduling itself; the loop ends once the player is no longer playing. Trim mode pauses at
     * mEndTime. Cut mode plays to the end of the file but jumps over the selection: with a range
     * of 10 000 to 15 000, a poll at 10 004 seeks to 15 000.
     */
    private fun updateWaveMainLine() {
        Handler(Looper.getMainLooper()).postDelayed({
            if (mPlayer != null && mPlayer!!.isPlaying) {
                ringEditBinding.audioView.setProgress(mPlayer!!.currentPosition.toFloat())
                ringEditBinding.audioView.setCenterProgress1(ringEditBinding.audioView.getProgress())
                if (isTrimOn) {
                    if (ringEditBinding.audioView.progress >= mEndTime) {
                        handlePause()
                    } else {
                        updateWaveMainLine()
                    }
                } else {
                    // Past the removed range, polling continues until the wave view's duration is
                    // reached.
                    if (ringEditBinding.audioView.progress >= mEndTime) {
                        if (ringEditBinding.audioView.progress >= ringEditBinding.audioView.duration) {
                            handlePause()
                        } else updateWaveMainLine()
                    } else {
                        // In cut mode, skip over the selected range
                        if (ringEditBinding.audioView.progress >= mStartTime) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                mPlayer!!.seekTo(mEndTime.toLong(), MediaPlayer.SEEK_CLOSEST)
                            } else {
                                mPlayer!!.seekTo(mEndTime.toInt())
                            }
                        }
                        updateWaveMainLine()
                    }
                }
            }
        }, 10)
    }

    /**
     * Routes the three buttons registered with this listener. Play always asks to start from the
     * range start.
     */
    override fun onClick(v: View) {
        if (v === ringEditBinding.zoomIn) {
            ringEditBinding.audioView.zoomIn()
        } else if (v === ringEditBinding.zoomOut) {
            ringEditBinding.audioView.zoomOut()
        } else if (v === ringEditBinding.playBtn) {
            onPlay(mStartTime.toInt(), true)
        }
    }

    /**
     * Writes only the selected range to a new file. Before the worker thread starts, milliseconds
     * are scaled to seconds and turned into frames: a range of 2 500 to 7 500 ms becomes frames
     * for 2.5 s and 7.5 s, and the frame count is their difference. The write runs behind a
     * progress dialog, then afterSavingRingtone runs on the UI thread.
     */
    private fun saveRingTone() {
        val startTime = mStartTime
        val endTime = mEndTime

        val startFrame: Int =
            ringEditBinding.audioView.mSoundFile!!.secondsToFrames(startTime * 0.001)
        val endFrame: Int = ringEditBinding.audioView.mSoundFile!!.secondsToFrames(endTime * 0.001)
        val duration = endFrame - startFrame
        // Five seconds expressed in frames, passed as the last WriteFile argument.
        val fadeInTime = ringEditBinding.audioView.mSoundFile!!.secondsToFrames(5.0)

        val dialog = Dialog(this@RingEditActivity)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()

        mSaveSoundFileThread = object : Thread() {
            override fun run() {
                val fileName = ringEditBinding.tvAudioFile.text
                // The text before the last dot becomes the title, and everything after it becomes
                // the extension. Only "mp3" or the configured extension, compared
                // case-insensitively, is written. Any other extension, or no free filename, ends
                // the thread without writing a file.
                val baseName = fileName.subSequence(0, fileName.lastIndexOf("."))
                val extension = fileName.subSequence(fileName.lastIndexOf(".") + 1, fileName.length)
                val outPath: String?

                if (extension.toString().equals("mp3", ignoreCase = true)) {
                    outPath = makeRingtoneFilename(baseName, ".mp3")
                    if (outPath == null) {
                        return
                    }
                } else if (extension.toString().equals(config.extensionText, ignoreCase = true)) {
                    outPath = makeRingtoneFilename(
                            baseName,
                        ".${config.extensionText}"
                    )
                    if (outPath == null) {
                        return
                    }
                } else {
                    return
                }

                // Kept in a field so the catch block can delete a partial output.
                outputFile = File(outPath)
                try {
                    ringEditBinding.audioView.mSoundFile!!.WriteFile(
                        outputFile,
                        startFrame,
                        duration,
                        false,
                        false,
                        fadeInTime
                    )
                } catch (e: Exception) {
                    // A failed write removes any partial file. afterSavingRingtone still runs
                    // afterwards, finds no content at the path and shows the no-length message.
                    if (outputFile!!.exists()) outputFile!!.delete()
                    val writer = StringWriter()
                    e.printStackTrace(PrintWriter(writer))
                }

                // Hands the result to the UI thread through mHandler; the dialog is dismissed from
                // this worker thread right after.
                mHandler!!.post(object : Runnable {
                    override fun run() {
                        afterSavingRingtone(outPath)
                    }
                })

                dialog.dismiss()

            }
        }

        mSaveSoundFileThread!!.start()
    }

    /**
     * Writes the file with the selected range removed, as two kept segments: from
     * DEFAULT_TIME_OFFSET seconds up to mStartTime, and from mEndTime to the end of the sound
     * file. For a 30 000 ms file with a selection of 10 000 to 15 000, the kept segments are 0.05
     * s to 10 s and 15 s to 30 s. The rest works as in saveRingTone, and exceptions during setup
     * are swallowed.
     */
    private fun saveCutAudio() {
        try {
            val startTime = mStartTime
            val endTime = mEndTime

            val firstStartFrame: Int = ringEditBinding.audioView.mSoundFile!!.secondsToFrames(
                DEFAULT_TIME_OFFSET
            )
            val firstEndFrame: Int =
                ringEditBinding.audioView.mSoundFile!!.secondsToFrames(startTime * 0.001)
            val firstDuration = firstEndFrame - firstStartFrame

            val secondEndFrame: Int =
                ringEditBinding.audioView.mSoundFile!!.secondsToFrames(endTime * 0.001)
            // The sound file's duration is scaled by 0.001 like the selection times, so the second
            // segment runs from the end frame to the last frame.
            val secondDuration =
                ringEditBinding.audioView.mSoundFile!!.secondsToFrames(ringEditBinding.audioView.mSoundFile!!.duration * 0.001) - secondEndFrame

            val dialog = Dialog(this@RingEditActivity)
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.dialog_progress)
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()

            mSaveSoundFileThread = object : Thread() {
                override fun run() {
                    val fileName = ringEditBinding.tvAudioFile.text
                    val baseName = fileName.subSequence(0, fileName.lastIndexOf("."))
                    val extension = fileName.subSequence(fileName.lastIndexOf(".") + 1, fileName.length)
                    val outPath: String?

                    if (extension.toString().equals("mp3", ignoreCase = true)) {
                        outPath = makeRingtoneFilename(baseName, ".mp3")
                        if (outPath == null) {
                            return
                        }
                    } else if (extension.toString().equals(config.extensionText, ignoreCase = true)) {
                        outPath = makeRingtoneFilename(
                            baseName,
                            ".${config.extensionText}"
                        )
                        if (outPath == null) {
                            return
                        }
                    } else {
                        return
                    }

                    outputFile = File(outPath)
                    try {
                        // cutFile receives the first segment as a start frame and length, and the
                        // second as its start frame and length.
                        ringEditBinding.audioView.mSoundFile!!.cutFile(
                            outputFile,
                            firstStartFrame,
                            firstDuration,
                            secondEndFrame,
                            secondDuration
                        )
                    } catch (e: Exception) {
                        if (outputFile!!.exists()) outputFile!!.delete()
                        val writer = StringWriter()
                        e.printStackTrace(PrintWriter(writer))
                    }

                    mHandler!!.post(object : Runnable {
                        override fun run() {
                            afterSavingRingtone(outPath)
                        }
                    })

                    dialog.dismiss()

                }
            }

            mSaveSoundFileThread!!.start()
        } catch (e: Exception) {
        }
    }

    /**
     * Asks the media scanner to index the new file and handles its callback through runOnUiThread.
     * A non-empty file is turned into an ItemList and added to the database under the opened
     * item's category. A "DELETE ITEMS" intent is then posted on EventBus, and the screen closes.
     * An empty or missing file only shows a message and keeps the screen open.
     */
    private fun afterSavingRingtone(outPath: String) {
        MediaScannerConnection.scanFile(this, arrayOf(outPath), null) { path: String, uri: Uri? ->
            runOnUiThread {
                val file = File(path)
                if (file.length() > 0) {
                    // Each step carries nulls forward: with no Uri or no resolved path, item stays
                    // null, and addRecording receives that null.
                    val realPath = if (uri != null) getRealPathFromURI(uri) else null
                    val savedFile = if (realPath != null) File(realPath) else null
                    val item = if (uri != null && savedFile != null) getRecordingItem(uri, savedFile) else null
                    Log.e("DDD", "RingEditActivity gotDurationEvent: " + item?.path)
                    recordingDatabaseHelper.addRecording(
                        currentItem?.category,
                        item
                    )
                    EventBus.getDefault().post(Intent("DELETE ITEMS"))

                    Toast.makeText(
                        this@RingEditActivity,
                        getString(R.string.audio_cut_successfully),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                } else {
                    Toast.makeText(
                        this@RingEditActivity,
                        getString(R.string.no_audio_length_found),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Builds an ItemList for the saved file from its MediaStore Uri. The id comes from the Uri's
     * last segment and the duration from MediaMetadataRetriever. Any exception, such as a
     * non-numeric last segment, makes it return null.
     */
    fun getRecordingItem(contentUri: Uri, f: File): ItemList? {
        var item: ItemList? = null
        try {
            val id: Long = java.lang.Long.valueOf(contentUri.lastPathSegment!!)
            val metaRetriver = MediaMetadataRetriever()
            metaRetriver.setDataSource(this@RingEditActivity, contentUri)
            val duration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val date = Date()

            // Looks up the file's MediaStore row by its _data column, matched against f.path.
            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(
                    "album_id", "duration"
                ), "_data = ?", arrayOf(
                    f.path
                ), ""
            )
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val sArtworkUri = Uri.parse(
                        getString(R.string.album_art)
                    )
                    cursor.getLong(cursor.getColumnIndexOrThrow("duration"))
                    // get the album art
                    val uri = ContentUris.withAppendedId(sArtworkUri, id)

                    try {
                        MediaStore.Images.Media.getBitmap(contentResolver, uri)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }

            // The duration string becomes null when the retriever finds none, and the MediaStore
            // id is narrowed to Int.
            item = ItemList(
                "0",
                f.name,
                f.lastModified(),
                f.path,
                duration?.toLong(),
                fielsize = f.length().toString(),
                false,
                id.toInt(),
                date
            )
        } catch (e: Exception) {
        }

        return item
    }

    /**
     * Maps a URL's extension to a MIME type through MimeTypeMap. It returns null when there is no
     * extension or the extension is unknown.
     */
    private fun getMimeType(url: String): String? {
        var type: String? = null
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        if (extension != null) {
            val mime = MimeTypeMap.getSingleton()
            type = mime.getMimeTypeFromExtension(extension)
        }
        return type
    }

    /**
     * Builds an unused output path in the configured recordings folder, creating the folder first.
     * It tries title plus extension, then title-1 through title-99, and returns the first path
     * that cannot be opened for reading; any failure to open counts as free. If all 100 candidates
     * open, it returns null, and the save thread returns without writing.
     */
    private fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        var subDir: String = config.saveRecordingsFolder + "/"

        if (!subDir.endsWith("/")) {
            subDir = "$subDir/"
        }
        val parentDir = File(subDir)

        // Create the parent directory
        parentDir.mkdirs()
        parentDir.isDirectory

        // Turn the title into a filename
        var filename = ""
        // Copies the characters of the CharSequence into a String.
        for (element in title) {
            filename += element
        }

        // Try to make the filename unique
        var path: String? = null

        var i = 0
        while (i < 100) {
            var testPath: String? = null
            // With "Song" and ".mp3", attempt 0 is "Song.mp3" and attempt 2 is "Song-2.mp3".
            if (i > 0) testPath = subDir + filename + "-" + i + extension
            else testPath = subDir + filename + extension

            try {
                val f = RandomAccessFile(
                    File(testPath), "r"
                )
                f.close()
            } catch (e: Exception) {
                // Good, the file didn't exist
                path = testPath
                break
            }
            i++
        }

        return path
    }

    /**
     * Called repeatedly by the wave view while it decodes. Updates within 100 ms of the last shown
     * value are dropped, and any exception, such as a missing dialog, is only logged.
     */
    override fun onLoadingAudio(progress: Int, prepareView: Boolean) {
        try {
            // Update the progress dialog at most once every 100 ms
            val now = System.currentTimeMillis()
            if (now - mLoadingLastUpdateTime > 100) {
                mProgressDialog!!.progress = progress
                mLoadingLastUpdateTime = now
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Its only effect is closing the loading dialog; the player is prepared separately by
     * loadPlayer.
     */
    override fun onLoadingAudioComplete() {
        mProgressDialog?.dismiss()
    }

    /**
     * Closes the progress dialog and shows a message whose button ends the screen. The dialog is
     * built inside runOnUiThread, so it is created on the UI thread whichever thread reports the
     * error.
     */
    override fun onLoadingAudioError(exceptionError: Exception) {
        mProgressDialog?.dismiss()
        runOnUiThread {
            AlertDialog.Builder(this@RingEditActivity)
                .setMessage(getString(R.string.audio_loading_error)).setCancelable(true)
                .setPositiveButton(
                    Html.fromHtml("Ok")
                ) { subDialog, which ->
                    subDialog.dismiss()
                    finish()
                }.show()
        }
    }

    /**
     * Only logs the touch position and whether it was inside the bar.
     */
    override fun onTouchDownAudioBar(touchProgress: Float, touchInBar: Boolean) {
        Log.e("onTouchDownAudioBar", ": $touchProgress and $touchInBar")
    }

    /**
     * A tap on the bar plays from the tapped position, or pauses if already playing, since onPlay
     * toggles.
     */
    override fun onClickAudioBar(touchProgress: Float, touchInBar: Boolean) {
        Log.e("onClickAudioBar", ": $touchProgress and $touchInBar")
        onPlay(touchProgress.toInt(), false)
    }

    /**
     * If sliding a thumb paused playback, releasing the touch restarts it from the range start, or
     * from 0 in cut mode, not from the paused position.
     */
    override fun onTouchReleaseAudioBar(touchProgress: Float, touchInBar: Boolean) {
        Log.e("onTouchReleaseAudioBar", ": $touchProgress and $touchInBar")
        // Resume playback that was paused by sliding
        if (isPauseFromSliding) {
            isPauseFromSliding = false
            onPlay(mStartTime.toInt(), true)
        }
    }

    override fun onAudioBarScaling() {
        Log.e("onTouchReleaseAudioBar", ": d")
    }

    /**
     * Any thumb drag during playback pauses it and marks the pause as caused by sliding, so a
     * touch release or the start of a fling can resume it.
     */
    override fun onRangerChanging(
        minProgress: Float,
        maxProgress: Float,
        adjustMode: AudioWaveView.AdjustMode?
    ) {
        try {
            if (mPlayer != null && mPlayer!!.isPlaying) {
                isPauseFromSliding = true
                handlePause()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        Log.e("onRangerChanging", ": $minProgress and $maxProgress")
    }

    override fun onStopFling(isForceStop: Boolean) {
        Log.e("onStopFling", ": $isForceStop")
    }

    /**
     * Set only by onRangerChanging and cleared by the two resume handlers, so playback resumes at
     * most once per slide.
     */
    private var isPauseFromSliding = false
    /**
     * A fling that begins after a slide-caused pause resumes playback in the same way as a touch
     * release.
     */
    override fun onStartFling() {
        Log.e("onStartFling", ": d")
        try {
            if (isPauseFromSliding) {
                isPauseFromSliding = false
                onPlay(mStartTime.toInt(), true)
            }
        } catch (e1: Exception) {
            e1.printStackTrace()
        }
    }

    override fun onProgressThumbChanging(
        progress: Float,
        progressAdjustMode: AudioWaveView.ProgressAdjustMode?
    ) {
        Log.e("onProgressThumbChanging", ": $progress")
    }

    /**
     * The only place mStartTime and mEndTime change. The view passes both edges in milliseconds,
     * together with formatted labels for the two time fields.
     */
    override fun onTimeChange(
        leftTimeRanger: String,
        rightTimeRanger: String,
        leftProgress: Float,
        rightProgress: Float
    ) {
        ringEditBinding.starttext.text = leftTimeRanger
        ringEditBinding.endtext.text = rightTimeRanger

        mStartTime = leftProgress
        mEndTime = rightProgress
    }

    /**
     * Formats milliseconds as minutes:seconds with two digits each, dropping the remainder: 125
     * 500 ms gives 125 s, shown as "02:05". Minutes are not wrapped at 60.
     */
    private fun convertTimeToTimeFormat(time: Float): String {
        val secondInt = time.toInt() / 1000
        val secondRemain = secondInt % 60
        val minuteInt = secondInt / 60

        val decimalFormat = DecimalFormat("00")
        return decimalFormat.format(minuteInt.toLong()) + ":" + decimalFormat.format(secondRemain.toLong())
    }

    /**
     * Request code 5 is the settings page opened from checkDexturPermission. On return the
     * permissions are checked again with gotoSettings false, so a still-denied state does not
     * reopen settings.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 5) {
            checkDexturPermission(false)
        }
    }

    /**
     * Requests READ_MEDIA_AUDIO from Android 13, or the two legacy storage permissions before it.
     * When all are granted, it saves in the current mode. When any is permanently denied and
     * gotoSettings is true, it shows a message and opens the app's settings page. Rationale
     * prompts are always continued without extra UI.
     */
    private fun checkDexturPermission(gotoSettings: Boolean) {
        val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }

        Dexter.withContext(this@RingEditActivity)
            .withPermissions(*PERMISSIONS)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        if (isTrimOn) saveRingTone()
                        else saveCutAudio()
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied && gotoSettings) {
                        Toast.makeText(
                            this@RingEditActivity,
                            getString(R.string.permission_denied_msg),
                            Toast.LENGTH_LONG
                        ).show()

                        val intent =
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", packageName, null)
                            )
                        startActivityForResult(intent, 5)
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Hides the navigation bar. From Android 11 this uses the insets controller. On Android 6 to
     * 10 it keeps only the light status bar bit of the current flags and adds hide-navigation and
     * sticky immersive. Older versions are left unchanged, and any exception is only logged.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility = ((window.decorView.systemUiVisibility
                        and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Seconds skipped at the start of the first kept segment in saveCutAudio.
         */
        private const val DEFAULT_TIME_OFFSET = 0.05
    }
}
