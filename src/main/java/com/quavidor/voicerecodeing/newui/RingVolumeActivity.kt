/*
 * Edits one recording, passed in as the "playItem" intent extra, by letting the user set a volume
 * and optional fade-in and fade-out lengths, previewing it through PlayRecording1 and saving a new
 * MP3 with ffmpeg. The volume seekbar drives both the device music stream and the ffmpeg volume
 * factor; the fade seekbars give lengths in tenths of a second. Saving runs on a worker thread: it
 * picks a free numbered file name, then runFFmpegCommand runs a volume pass and, when a fade is
 * set, chains a fade pass whose input is the volume pass's temporary output. The last pass scans
 * the result into the media store, adds it to the recordings database, deletes the temporary file
 * and closes the screen. If the native ffmpeg libraries are not loaded, loadFFmpeg looks for
 * per-ABI .so files under the app's files directory and otherwise offers to download them through
 * download and fileGet.
 */
package com.quavidor.voicerecodeing.newui

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.media.AudioManager.STREAM_MUSIC
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.facebook.shimmer.ShimmerFrameLayout
import com.facebook.soloader.DirectorySoSource
import com.facebook.soloader.SoLoader
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.databinding.ActivityRingVolumeBinding
import com.quavidor.voicerecodeing.existing.PlayRecording1
import com.quavidor.voicerecodeing.extensions.getConfig
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.RealPathUtil
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.yandex.metrica.YandexMetrica
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegInvoke.IFFmpegListener
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

/**
 * Editing state lives in fields shared by the UI thread, the save worker thread and the ffmpeg
 * callbacks, so each pass reads the volume, fade and path values that were current when it
 * started.
 */
class RingVolumeActivity : AppCompatActivity() {
    /**
     * Argument array most recently handed to ffmpeg; it is rebuilt on every pass.
     */
    lateinit var command: Array<String>
    private lateinit var audioManager: AudioManager
    lateinit var recordingDatabaseHelper: RecordingDatabaseHelper

    /**
     * volumeProgress is a percentage from 0 to 100; volume is the same value as a factor for the
     * ffmpeg volume filter, so the starting 50 matches the starting 0.5.
     */
    var volumeProgress = 50
    var volume = 0.5f
    var currentItem: ItemList? = null
    var playRecording: PlayRecording1? = null
    var dialog: Dialog? = null
    private lateinit var ringVolumeBinding: ActivityRingVolumeBinding
    /**
     * destPath is the final output chosen by makeRingtoneFilename; testPath is the intermediate
     * file the volume pass writes when a fade is set, assigned only while it is still empty.
     */
    var destPath = ""
    var testPath = ""
    var mProgressDialog: ProgressDialog? = null
    var destinationFile: File? = null
    /**
     * Fade lengths in seconds, taken as seekbar progress divided by 10.
     */
    var fadeIn = 0f
    var fadeOut = 0f

    var fl_adplaceholder: FrameLayout? = null
    var shimmerFrameLayout: ShimmerFrameLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ringVolumeBinding = ActivityRingVolumeBinding.inflate(layoutInflater)
        setContentView(ringVolumeBinding.root)
        hideSystemNavigation()

        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        dialog = Dialog(this)

        fl_adplaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        // The second shimmer container is hidden from the start.
        ringVolumeBinding.shimmerContainerNativeNew?.visibility = View.GONE

        // The fade setup below dereferences this item with !!, so the screen expects the extra to
        // be present.
        currentItem = intent.getSerializableExtra("playItem") as? ItemList
        playRecording = PlayRecording1(this, ringVolumeBinding)
        // The first tap starts playback when no player exists yet; later taps pause or resume the
        // same player.
        ringVolumeBinding.imgPlayingPlaySamll.setOnClickListener {
            val currentFileInfo = playRecording?.currentFileInfo
            if (currentFileInfo != null) {
                if (playRecording?.mPlayer == null) {
                    playRecording?.PlaySong(currentFileInfo)
                } else {
                    if (playRecording!!.mPlayer!!.isPlaying) {
                        playRecording?.pauseSong()
                    } else {
                        playRecording?.resumeSong()
                    }
                }
            }
        }
        ringVolumeBinding.btnBack.setOnClickListener { finish() }

        // Progress 0..100 is scaled to the music stream's own range, e.g. with a maximum index of
        // 15, 50 * 15 / 100 gives 7 in integer arithmetic; flag 0 changes the level without
        // showing the system volume panel.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        ringVolumeBinding.volumeSeekbar.max = 100
        ringVolumeBinding.volumeSeekbar.progress = volumeProgress
        audioManager.setStreamVolume(
            STREAM_MUSIC,
            (volumeProgress * audioManager.getStreamMaxVolume(STREAM_MUSIC) / 100).toFloat().roundToInt(),
            0
        )
        ringVolumeBinding.volumeText.text = "$volumeProgress %"
        // Every change, whether from a touch or from onKeyDown, moves the device music volume and
        // also recomputes the factor used by the next save, e.g. 75 gives 0.75.
        ringVolumeBinding.volumeSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeProgress = progress
                audioManager.setStreamVolume(
                    STREAM_MUSIC,
                    (volumeProgress * audioManager.getStreamMaxVolume(STREAM_MUSIC) / 100).toFloat().roundToInt(),
                    0
                )
                ringVolumeBinding.volumeText.text = "$volumeProgress %"
                volume = volumeProgress * 1.0f / 100.00f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        // The fade seekbars count tenths of a second: an endingduration of 8000 gives a maximum of
        // 80, so a fade of up to 8.0 s; anything above 10000 is capped at 100, i.e. 10.0 s.
        if (currentItem!!.endingduration!! <= 10000) {
            val totalDuration: Int = (currentItem!!.endingduration!! / 100).toInt()
            ringVolumeBinding.fadeInSeekbar.max = totalDuration
            ringVolumeBinding.fadeOutSeekbar.max = totalDuration
        } else {
            ringVolumeBinding.fadeInSeekbar.max = 100
            ringVolumeBinding.fadeOutSeekbar.max = 100
        }
        // Both fades start at 0, so a save made without touching them runs only the volume pass.
        ringVolumeBinding.fadeInSeekbar.progress = fadeIn.toInt()
        ringVolumeBinding.fadeInText.text = "$fadeIn s"
        ringVolumeBinding.fadeInSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // E.g. progress 25 becomes a fade of 2.5 s.
                fadeIn = (progress / 10.0f)
                ringVolumeBinding.fadeInText.text = "$fadeIn s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        ringVolumeBinding.fadeOutSeekbar.progress = fadeOut.toInt()
        ringVolumeBinding.fadeOutText.text = "$fadeOut s"
        ringVolumeBinding.fadeOutSeekbar.setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                fadeOut = (progress / 10.0f)
                ringVolumeBinding.fadeOutText.text = "$fadeOut s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Save pauses any running preview first, then converts straight away when storage
        // permission is held or asks for it otherwise.
        ringVolumeBinding.btnSave.setOnClickListener {
            if (playRecording != null && playRecording!!.mPlayer != null && playRecording!!.mPlayer!!.isPlaying) {
                playRecording!!.pauseSong()
            }
            if (checkStoragePermission()) {
                try {
                    convertAudio()
                } catch (e: Exception) {
                    Log.e("error_io", "onCreate: " + e.message)
                    e.printStackTrace()
                }
            } else {
                // API 33 and later ask for READ_MEDIA_AUDIO; older versions ask for external
                // storage read and write.
                val requiredPermissions: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                } else {
                    arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                }
                Dexter.withContext(this@RingVolumeActivity)
                    .withPermissions(*requiredPermissions)
                    .withListener(object : MultiplePermissionsListener {
                        // Conversion starts only when every requested permission is granted; a
                        // permanent denial shows a toast, and any other denial does nothing.
                        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                            // check if all permissions are granted
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                try {
                                    convertAudio()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                                // permanent denial of any permission
                                Toast.makeText(
                                    this@RingVolumeActivity,
                                    getString(R.string.permission_denied_msg),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            list: List<PermissionRequest>,
                            permissionToken: PermissionToken
                        ) {
                            // Continues straight to the system permission dialog without showing a
                            // custom rationale.
                            permissionToken.continuePermissionRequest()
                        }
                    }).check()
            }
        }

        // ffmpeg needs no downloaded libraries here: SoLoader is started so the screen plays at once.
        if (!SoLoader.isInitialized()) SoLoader.init(this, false)
        // loadFFmpeg runs only if SoLoader is still not initialized after the call above;
        // otherwise the preview of the passed item starts at once.
        if (!SoLoader.isInitialized()) {
            loadFFmpeg()
        } else {
            if (currentItem != null) {
                playRecording!!.PlaySong(currentItem!!)
            }
        }
    }

    /**
     * Reports a request event to analytics only when a network is available.
     */
    private fun loadNativeAd_Admob() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
            YandexMetrica.reportEvent("RingVolume_Request", "RingVolume_Request")
        }
    }

    /**
     * True only when both external storage read and write permissions are granted.
     */
    private fun checkStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * True when microphone recording permission is granted.
     */
    private fun checkAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Pauses only when a file is loaded and its player is actually playing, so preview audio stops
     * when the screen leaves the foreground.
     */
    override fun onPause() {

        if (playRecording != null && playRecording!!.currentFileInfo != null) {
            if (playRecording!!.mPlayer != null) {
                if (playRecording!!.mPlayer!!.isPlaying) {
                    playRecording!!.pauseSong()
                }
            }
        }
        super.onPause()
    }

    /**
     * Volume keys step the on-screen seekbar by one percent instead of the system volume; the
     * seekbar listener then applies the new level, and returning true consumes the key.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                ringVolumeBinding.volumeSeekbar.progress = ringVolumeBinding.volumeSeekbar.getProgress() + 1
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                ringVolumeBinding.volumeSeekbar.progress = ringVolumeBinding.volumeSeekbar.getProgress() - 1
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * The progress dialog is created on the calling UI thread before the worker starts, so
     * mProgressDialog is set by the time the worker and the ffmpeg callbacks use it.
     */
    fun convertAudio() {
        try {
            showProgress(false)
            Thread {
                val outPath = getConfig(this@RingVolumeActivity).saveRecordingsFolder + "/"
                // The temporary file sits in the save folder as Test_<current millis>.mp3 and
                // keeps that name for later saves in the same screen.
                if (testPath == "") testPath = outPath + "Test_" + System.currentTimeMillis() + ".mp3"
                // The base name is the source file name up to its first dot, e.g. "memo.m4a"
                // becomes "memo", giving a path such as <folder>/memo-1.mp3.
                val newDestPath = makeRingtoneFilename(
                    currentItem!!.filename!!.substring(0, currentItem!!.filename!!.indexOf(".")),
                    ".mp3"
                )
                // Without a free numbered name no ffmpeg pass is started.
                if (newDestPath == null) {
                    return@Thread
                }
                destPath = newDestPath
                destinationFile = File(destPath)
                // The progress reset goes through runOnUiThread because this code runs on the
                // worker thread.
                runOnUiThread {
                    mProgressDialog!!.progress = 0
                }

                try {
                    runFFmpegCommand(true)
                } catch (e: Exception) {
                    Log.e("error_io", "convertAudio1: " + e.message)
                    runOnUiThread {
                        mProgressDialog?.dismiss()
                        Toast.makeText(this@RingVolumeActivity, getString(R.string.failed), Toast.LENGTH_LONG).show()
                    }
                }
            }.start()
        } catch (e: Exception) {
            Log.e("error_io", "exce: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Builds and runs one ffmpeg pass. The volume pass reads the original recording and applies
     * volume=<factor>; the fade pass reads testPath and applies only the fades that were chosen.
     * onFinish chains the second pass when needed and finalizes after the last one.
     */
    fun runFFmpegCommand(isVolumePass: Boolean) {

        val cmd = ArrayList<String>()

        if (isVolumePass) {
            cmd.add("-y")
            cmd.add("-i")
            if (currentItem != null) {
                currentItem!!.path?.let { cmd.add(it) }
            }
            cmd.add("-af")
            cmd.add("volume=" + volume)

            // without fades the volume pass writes the final file directly
            if (fadeIn == 0f && fadeOut == 0f) {
                // E.g. "-y -i <source> -af volume=0.5 <destPath>"; -y lets ffmpeg overwrite an
                // existing output.
                cmd.add(destPath)
            } else {
                cmd.add(testPath)
            }
        } else {
            Log.e("error_io", "2 command: " + fadeIn + " and " + fadeOut)
            // The fade-out start is measured from the preview player's duration, truncated to
            // whole seconds, e.g. 30900 ms gives 30; with no player it is 0.
            val duration = playRecording?.mPlayer?.duration?.toLong() ?: 0
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
            cmd.add("-y")
            cmd.add("-i")
            cmd.add(testPath)
            cmd.add("-af")
            // a fade of length 0 would take ffmpeg's default length, so only a chosen fade is added
            cmd.add(listOfNotNull(
                if (fadeIn != 0f) "afade=t=in:ss=0:d=" + fadeIn else null,
                if (fadeOut != 0f) "afade=t=out:st=" + (seconds - fadeOut) + ":d=" + fadeOut else null
            ).joinToString(","))
            cmd.add(destPath)
        }

        command = cmd.toTypedArray()

        Log.e("cmd", "convertAudio: " + cmd)
        try {
            // Runs asynchronously; dialog and toast updates in these callbacks are wrapped in
            // runOnUiThread.
            RxFFmpegInvoke.getInstance()
                .runCommandAsync(command, object : IFFmpegListener {
                    override fun onFinish() {
                        // After a volume pass with any fade set, the fade pass follows with
                        // isVolumePass false; every other finish is the final output.
                        if (isVolumePass && (fadeIn != 0f || fadeOut != 0f)) {
                            try {
                                Log.e("error_io", "onFinish: first command execute")
                                runFFmpegCommand(false)
                            } catch (e: Exception) {
                                Log.e("error_io", "onFinish catch: first command execute")
                                e.printStackTrace()
                            }
                        } else {
                            Log.e("error_io", "onFinish: else part call ")
                            try {
                                val scanDone = booleanArrayOf(false)
                                // Registers destPath with the media store; the callback builds an
                                // ItemList from the returned content URI, stores it under the
                                // source item's category and posts an Intent with the "DELETE
                                // ITEMS" action over EventBus.
                                MediaScannerConnection.scanFile(
                                    this@RingVolumeActivity,
                                    arrayOf(destPath), null
                                ) { path: String?, uri: Uri? ->
                                    scanDone[0] = true
                                    if (uri != null) {
                                        val tempPath = RealPathUtil.getRealPathFromURI(this@RingVolumeActivity, uri)
                                        if (tempPath != null) {
                                            File(tempPath)
                                        }
                                    }
                                    var scannedItem: ItemList? = null
                                    if (uri != null) {
                                        scannedItem = getRecordingItem(uri, File(path))
                                    }
                                    Log.e("DDD", "path : " + path)
                                    if (scannedItem != null && scannedItem.filename != null) {
                                        Log.e(
                                            "DDD",
                                            "RingVolumeActivity : " + scannedItem.path
                                        )
                                        recordingDatabaseHelper.addRecording(
                                            if (currentItem != null) currentItem!!.category else null,
                                            scannedItem
                                        )
                                    }
                                    EventBus.getDefault().post(Intent("DELETE ITEMS"))
                                }
                                // wait until the media scanner callback has run
                                while (!scanDone[0]) {
                                    Log.e("error_io", "Finished scanning " + scanDone[0])
                                }


                                // The temporary file is removed once scanning is done; if no fade
                                // was set it was never written.
                                File(testPath).delete()

                                try {
                                    // Dismisses the dialog, stops the preview and shows the
                                    // success toast, then finishes after one second so the toast
                                    // is seen before the screen closes.
                                    this@RingVolumeActivity.runOnUiThread {
                                        mProgressDialog?.dismiss()
                                        stopPlayer()
                                        Toast.makeText(
                                            this@RingVolumeActivity,
                                            this@RingVolumeActivity.getString(R.string.audio_effect_successfully),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        Handler().postDelayed({
                                            finish()
                                        }, 1000)
                                    }
                                } catch (e: Exception) {
                                    Log.e("error_io", "error catch 2 " + e.message)
                                    e.printStackTrace()
                                }
                            } catch (e: Exception) {
                                Log.e("error_io", "error catch 3 " + e.message)
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        runOnUiThread {
                            // Maps each pass onto half of the bar: the volume pass covers 0..50
                            // and the fade pass 50..100, e.g. ffmpeg reporting 60 shows 30 in the
                            // first pass and 80 in the second; values outside 1..100 are ignored.
                            if (progress in 1..100) {
                                if (isVolumePass) {
                                    Log.e("error_io", "onProgress: " + progress / 2)
                                    mProgressDialog!!.progress = progress / 2
                                } else {
                                    Log.e("error_io", "onProgress: " + (progress / 2 + 50))
                                    mProgressDialog!!.progress = progress / 2 + 50
                                }
                            }
                        }
                    }

                    // Cancelling removes the temporary file and closes the dialog without a toast.
                    override fun onCancel() {
                        Log.e("error_io", "onCancel: ")
                        File(testPath).delete()
                        runOnUiThread { mProgressDialog?.dismiss() }
                    }

                    // Errors from either pass remove the temporary file, close the dialog and show
                    // the failure toast.
                    override fun onError(message: String) {
                        File(testPath).delete()
                        Log.e("error_io", "onError: $message")
                        runOnUiThread {
                            mProgressDialog?.dismiss()
                            Toast.makeText(
                                this@RingVolumeActivity,
                                getString(R.string.failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
        } catch (e: Exception) {
            Log.e("error_io", "Exception: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Builds a list item for a newly scanned file: the media id is the URI's last path segment,
     * e.g. ".../audio/media/42" gives 42, and the duration comes from the file's metadata as a
     * string parsed to Long, null if absent. Any exception makes the result null, so the caller
     * skips the database insert.
     */
    fun getRecordingItem(contentUri: Uri, f: File): ItemList? {
        var item: ItemList?
        try {
            val mediaId = contentUri.lastPathSegment!!.toLong()
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(this@RingVolumeActivity, contentUri)
            val durationText = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The creation time is the moment of scanning, not the file's modification time.
            val createdAt = Date()
            val songCursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                arrayOf(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION),
                MediaStore.Audio.Media.DATA + " = ?",
                arrayOf(f.path), ""
            )
            if (songCursor != null) {
                val albumArtUri = Uri.parse(this@RingVolumeActivity.getString(R.string.album_art))
                while (songCursor.moveToNext()) {
                    val durationIdx = songCursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    val duration = songCursor.getLong(durationIdx)
                    val artworkUri = ContentUris.withAppendedId(albumArtUri, mediaId)
                    try {
                        MediaStore.Images.Media.getBitmap(contentResolver, artworkUri)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // The item takes the file's name, modification time, path and size as a string, with
            // "0" as its first value and false as its flag.
            item = ItemList(
                "0",
                f.name, f.lastModified(),
                f.path,
                durationText?.toLong(),
                f.length().toString(),
                false,
                mediaId.toInt(),
                createdAt
            )
        } catch (e: Exception) {
            item = null
        }
        return item
    }


    /**
     * Returns the first unused path of the form <save folder>/<title>-<n><extension> for n from 1
     * to 999, e.g. with memo-1.mp3 and memo-2.mp3 present it returns .../memo-3.mp3; it returns
     * null when all 999 names open. The save folder is created if it is missing.
     */
    private fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        var subDir: String
        val externalRootDir: String = getConfig(this).saveRecordingsFolder+"/"
        if (!externalRootDir.endsWith("/")) {
            subDir = "$externalRootDir/"
        } else {
            subDir = externalRootDir
        }
        val parentDir = File(subDir)
        parentDir.mkdirs()
        parentDir.isDirectory
        var filename: String? = ""
        for (i in 0 until title.length) {
            filename = filename + title[i]
        }
        subDir = "$subDir$filename"
        var i = 1
        // first numbered name that cannot be opened is free
        while (i < 1000) {
            val file = File(subDir + "-" + i + extension)
            try {
                val existingFile = RandomAccessFile(file, "r")
                existingFile.close()
            } catch (e: Exception) {
                return subDir + "-" + i + extension
            }
            i++
        }
        return null
    }


    /**
     * Looks for the ffmpeg core and player libraries in the files-directory folder for this
     * device's ABI and, when both exist, loads core, invoke and player from there. If SoLoader is
     * already initialized it treats the libraries as loaded. Otherwise it shows the download
     * dialog, and a successful load starts the preview.
     */
    private fun loadFFmpeg() {
        var ffmpegCoreSO: File? = null
        var ffmpegPlayerSO: File? = null
        val abi = supportedABI
        val destDir: String
        // ABI names come from supportedABI; an unrecognized one leaves both files null and goes
        // straight to the download dialog.
        if (abi.equals("aarch64", ignoreCase = true)) {
            destDir = filesDir.absolutePath + "/arm64-v8a/"
            ffmpegCoreSO = File(destDir, "librxffmpeg-core.so")
            ffmpegPlayerSO = File(destDir, "librxffmpeg-player.so")
        } else if (abi.equals("arm", ignoreCase = true)) {
            destDir = filesDir.absolutePath + "/armeabi-v7a/"
            ffmpegCoreSO = File(destDir, "librxffmpeg-core.so")
            ffmpegPlayerSO = File(destDir, "librxffmpeg-player.so")
        } else if (abi.equals("x86_64", ignoreCase = true)) {
            destDir = filesDir.absolutePath + "/x86_64/"
            ffmpegCoreSO = File(destDir, "librxffmpeg-core.so")
            ffmpegPlayerSO = File(destDir, "librxffmpeg-player.so")
        } else if (abi.equals("i686", ignoreCase = true)) {
            destDir = filesDir.absolutePath + "/x86/"
            ffmpegCoreSO = File(destDir, "librxffmpeg-core.so")
            ffmpegPlayerSO = File(destDir, "librxffmpeg-player.so")
        } else {
            destDir = ""
        }
        var result = false
        if (ffmpegCoreSO != null && ffmpegPlayerSO != null
            && ffmpegCoreSO.exists() && ffmpegPlayerSO.exists()
        ) {
            try {
                if (!SoLoader.isInitialized()) {
                    SoLoader.init(this@RingVolumeActivity, SoLoader.SOLOADER_ALLOW_ASYNC_INIT)
                    val dir = File(destDir)
                    // Prepending the directory source makes SoLoader search these downloaded files
                    // before its other sources; result holds what the core library's load
                    // returned.
                    SoLoader.prependSoSource(DirectorySoSource(dir, DirectorySoSource.RESOLVE_DEPENDENCIES))
                    result = SoLoader.loadLibrary("rxffmpeg-core")
                    SoLoader.loadLibrary("rxffmpeg-invoke")
                    SoLoader.loadLibrary("rxffmpeg-player")
                } else {
                    result = true
                }
            } catch (e: IOException) {
                Log.e("error_io", "loadFFmpeg: -> " + e.message + " ")
                e.printStackTrace()
            }
        }
        // With a network, confirming downloads on a worker thread behind a download progress
        // dialog and cancelling closes the screen; without a network the dialog's confirm button
        // only closes the screen.
        if (!result) {
            if (AdmobAdManager.getInstance().isNetworkAvailable(this@RingVolumeActivity)) {
                val view = LayoutInflater.from(this@RingVolumeActivity).inflate(R.layout.layout_download_desc, null)
                val alertDialog = AlertDialog.Builder(this@RingVolumeActivity).setView(view).create()
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.setCancelable(true)
                alertDialog.show()
                val cancel = view.findViewById<LinearLayout>(R.id.alert_cancel)!!
                val confirm = view.findViewById<LinearLayout>(R.id.alert_confirm)!!
                val alertTxt = view.findViewById<TextView>(R.id.alert_message)!!
                alertTxt.text = resources.getString(R.string.download_desc)
                cancel.setOnClickListener {
                    alertDialog.dismiss()
                    finish()
                }
                confirm.setOnClickListener {
                    alertDialog.dismiss()
                    runOnUiThread { showProgress(true) }
                    Thread {
                        try {
                            download()
                        } catch (error: Throwable) {
                            error.printStackTrace()
                            runOnUiThread {
                                mProgressDialog?.dismiss()
                                showDownloadFailedToast()
                            }
                        }
                    }.start()
                }
            } else {
                val view = LayoutInflater.from(this@RingVolumeActivity).inflate(R.layout.layout_download_desc, null)
                val alertDialog = AlertDialog.Builder(this@RingVolumeActivity).setView(view).create()
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.setCancelable(true)
                alertDialog.show()
                val cancel = view.findViewById<LinearLayout>(R.id.alert_cancel)!!
                val confirm = view.findViewById<LinearLayout>(R.id.alert_confirm)!!
                val alertTxt = view.findViewById<TextView>(R.id.alert_message)!!
                alertTxt.text = resources.getString(R.string.no_internet_for_download)
                confirm.setOnClickListener {
                    alertDialog.dismiss()
                    finish()
                }
            }
        } else {
            // The preview starts on the UI thread once the libraries count as loaded.
            runOnUiThread {
                if (currentItem != null) playRecording!!.PlaySong(currentItem!!)
            }
        }
    }

    /**
     * Clears the app's cache directory on a best-effort basis; errors are only printed.
     */
    fun deleteCache(context: Context) {
        try {
            val dir = context.cacheDir
            deleteDir(dir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Deletes depth-first: each child must be deleted before its parent, and the first failure
     * stops the walk and returns false. A null or missing path returns false.
     */
    fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            for (i in children.indices) {
                val success: Boolean = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            return dir.delete()
        } else return if (dir != null && dir.isFile) {
            dir.delete()
        } else {
            false
        }
    }


    /**
     * Chooses the three library URLs and the target folder for the device's ABI, downloads all
     * three when any of them is missing, loads them through SoLoader and finally starts the
     * preview. An unknown ABI leaves the URLs empty, so nothing is fetched or loaded and only the
     * dialog dismissal and preview remain.
     */
    fun download() {
        val abi = supportedABI
        var ffmpegCoreUrl =""
        var ffmpegInvokeUrl = ""
        var ffmpegPlayerUrl = ""
        var destDir: String

        SoLoader.init(this@RingVolumeActivity, SoLoader.SOLOADER_ALLOW_ASYNC_INIT)
        if (abi.equals("aarch64", ignoreCase = true)) {
            ffmpegCoreUrl = "https://downloads.example/custom/20230510/645b7aab7495dynoQNAfthH.so"
            ffmpegInvokeUrl = "https://downloads.example/custom/20230510/645b7aa8363a0cXip3jlBza.so"
            ffmpegPlayerUrl = "https://downloads.example/custom/20230510/645b7aa922c8f6ygQ2JzOTy.so"
            destDir = filesDir.absolutePath + "/arm64-v8a/"
        } else if (abi.equals("arm", ignoreCase = true)) {
            ffmpegCoreUrl = "https://downloads.example/custom/20230510/645b7b0a74873I0aOKan8S7.so"
            ffmpegInvokeUrl = "https://downloads.example/custom/20230510/645b7b07cab85ppPFSypF4o.so"
            ffmpegPlayerUrl = "https://downloads.example/custom/20230510/645b7b08504f2DhP7q8cd31.so"
            destDir = filesDir.absolutePath + "/armeabi-v7a/"
        } else if (abi.equals("x86_64", ignoreCase = true)) {
            ffmpegCoreUrl = "https://downloads.example/custom/20230510/645b7b448f381Suxz0RwmUT.so"
            ffmpegInvokeUrl = "https://downloads.example/custom/20230510/645b7b414d427aNg6JOJndi.so"
            ffmpegPlayerUrl = "https://downloads.example/custom/20230510/645b7b41e2bf2dukcbRZ9LA.so"
            destDir = filesDir.absolutePath + "/x86_64/"
        } else if (abi.equals("i686", ignoreCase = true)) {
            ffmpegCoreUrl = "https://downloads.example/custom/20230510/645b7b73aedc3JUwJp75Ojn.so"
            ffmpegInvokeUrl = "https://downloads.example/custom/20230510/645b7b6fe92476QEKHcqJae.so"
            ffmpegPlayerUrl = "https://downloads.example/custom/20230510/645b7b6f7d449yTUUtlugtF.so"
            destDir = filesDir.absolutePath + "/x86/"
        } else {
            destDir = ""
        }
        var ffmpegCoreSO: File? = null
        var ffmpegInvokeSO: File? = null
        var ffmpegPlayerSO: File? = null
        if (!TextUtils.isEmpty(ffmpegCoreUrl) && !TextUtils.isEmpty(ffmpegInvokeUrl) && !TextUtils.isEmpty(
                ffmpegPlayerUrl
            )
        ) {
            // The folder must exist before fileGet opens output files inside it.
            File(destDir).mkdirs()
            ffmpegCoreSO = File(destDir, "librxffmpeg-core.so")
            ffmpegInvokeSO = File(destDir, "librxffmpeg-invoke.so")
            ffmpegPlayerSO = File(destDir, "librxffmpeg-player.so")
            // All three are fetched again if any one is missing, so a partial set is replaced
            // whole.
            if (!ffmpegCoreSO.exists() || !ffmpegInvokeSO.exists() || !ffmpegPlayerSO.exists()) {
                fileGet(ffmpegCoreUrl, destDir, "librxffmpeg-core.so")
                fileGet(ffmpegInvokeUrl, destDir, "librxffmpeg-invoke.so")
                fileGet(ffmpegPlayerUrl, destDir, "librxffmpeg-player.so")
            }
        }
        // Loading is attempted only when all three files are present after the downloads.
        if (ffmpegCoreSO != null && ffmpegInvokeSO != null && ffmpegPlayerSO != null
            && ffmpegCoreSO.exists() && ffmpegInvokeSO.exists() && ffmpegPlayerSO.exists()
        ) {
            try {
                SoLoader.init(this@RingVolumeActivity, SoLoader.SOLOADER_ALLOW_ASYNC_INIT)
                val dir = File(destDir)
                SoLoader.prependSoSource(DirectorySoSource(dir, DirectorySoSource.RESOLVE_DEPENDENCIES))
                SoLoader.loadLibrary("rxffmpeg-core")
                SoLoader.loadLibrary("rxffmpeg-invoke")
                SoLoader.loadLibrary("rxffmpeg-player")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        mProgressDialog?.dismiss()
        // The preview starts on the UI thread, and any exception it throws is ignored.
        runOnUiThread {
            try {
                if (currentItem != null) playRecording!!.PlaySong(currentItem!!)
            } catch (e: Exception) {
            }
        }
    }

    private fun showDownloadFailedToast() {
        Toast.makeText(this@RingVolumeActivity, getString(R.string.failed), Toast.LENGTH_SHORT).show()
    }

    /**
     * Downloads one URL into filesDir + fileName, following redirects first. The filesDir
     * parameter shadows the activity property of the same name, and callers pass a folder ending
     * in "/". Progress is total * 100 / fileLength, e.g. 500000 of 2000000 bytes gives 25, posted
     * to the main thread after each 4096-byte chunk.
     */
    fun fileGet(link: String?, filesDir: String, fileName: String) {
        var url = URL(link)
        var connection = url.openConnection()
        connection.connect()
        val fileLength = connection.contentLength
        Log.d("File length %d", fileLength.toString())
        var headerFields: Map<String?, List<String>> = connection.headerFields
        // Each redirect's Location header opens a new connection, and the loop repeats until the
        // status line is no longer 301 or 302.
        while (isRedirected(headerFields)) {
            val newLink: String = headerFields["Location"]!![0]
            url = URL(newLink)
            connection = url.openConnection()
            headerFields = connection.headerFields
        }
        val input = connection.inputStream
        val buffer = ByteArray(4096)
        var count: Int
        var total: Long = 0
        val fos: OutputStream = FileOutputStream(File(filesDir + fileName))
        // both streams are closed; a failed download leaves no partial file behind
        try {
            input.use { fos.use {
                while (input.read(buffer).also { count = it } != -1) {
                    fos.write(buffer, 0, count)
                    total += count.toLong()
                    val progress = (total * 100 / fileLength).toInt()
                    Handler(Looper.getMainLooper()).post { mProgressDialog?.progress = progress }
                }
            } }
        } catch (e: Throwable) {
            File(filesDir + fileName).delete()
            throw e
        }
    }

    private fun isRedirected(header: Map<String?, List<String>>): Boolean {
        // the status line is stored under the null key
        for (hv in header[null]!!) {
            // E.g. a status line "HTTP/1.1 302 Found" contains " 302 ".
            if (hv.contains(" 301 ") || hv.contains(" 302 ")) return true
        }
        return false
    }

    /**
     * Walks Build.SUPPORTED_ABIS in the device's preference order and returns the name of the
     * first known ABI, e.g. a device listing arm64-v8a then armeabi-v7a gives "aarch64"; it
     * returns an empty string when none is known.
     */
    private val supportedABI: String
        private get() {
            for (abi in Build.SUPPORTED_ABIS) {
                if (abi != null) {
                    when (abi) {
                        "arm64-v8a" -> return "aarch64"
                        "armeabi-v7a" -> return "arm"
                        "x86" -> return "i686"
                        "x86_64" -> return "x86_64"
                    }
                }
            }
            return ""
        }

    /**
     * Each call creates a new non-cancelable horizontal dialog and replaces the field, titled for
     * downloading or for editing depending on isDownload.
     */
    private fun showProgress(isDownload: Boolean) {
        mProgressDialog = ProgressDialog(this@RingVolumeActivity, R.style.ProgressStyle)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        if (isDownload) mProgressDialog!!.setTitle(getString(R.string.downloading_files)) else mProgressDialog!!.setTitle(
            getString(R.string.edit_loading_text)
        )
        mProgressDialog?.setOnDismissListener {
            val dismissedByUser = isDismissedByuser
        }
        mProgressDialog!!.show()
    }

    /**
     * Set to false only by the stop button in openDialog, just before that button dismisses the
     * progress dialog.
     */
    private var isDismissedByuser = true
    /**
     * Stops the preview unless its playingState is 2, then drops the reference, so later
     * playRecording?. calls do nothing.
     */
    fun stopPlayer() {
        try {
            if (playRecording != null) {
                if (playRecording!!.playingState != 2) {
                    playRecording!!.stopSong()
                }
            }
            playRecording = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog is dismissed before the activity goes away so its window is not left attached to
     * a destroyed activity; the cache directory is cleared on every destroy.
     */
    override fun onDestroy() {
        stopPlayer()
        if (mProgressDialog?.isShowing == true) mProgressDialog?.dismiss()
        deleteCache(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Holds the activity only through a weak reference, so a running ffmpeg job does not keep a
     * closed screen in memory.
     */
    class MyRxFFmpegSubscriber(activity: RingVolumeActivity) : RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<RingVolumeActivity> = WeakReference(activity)
        override fun onFinish() {
        }

        override fun onProgress(progress: Int, progressTime: Long) {
            val activity = mWeakReference.get()
            if (activity != null) {
            }
        }

        override fun onCancel() {
            val activity = mWeakReference.get()
            if (activity != null) {
            }
        }

        override fun onError(message: String) {
            val activity = mWeakReference.get()
            if (activity != null) {
            }
        }

    }

    private var myRxFFmpegSubscriber: RxFFmpegSubscriber? = null

    /**
     * Reuses the Dialog created in onCreate and sets its layout again on each call; the stop
     * button closes the progress dialog and finishes the screen, while cancel closes only this
     * dialog.
     */
    private fun openDialog() {
        dialog?.setContentView(R.layout.dialog_download_stop)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(true)
        val btn_category = dialog?.findViewById<LinearLayout>(R.id.btn_category_delete)
        val btn_cancel = dialog?.findViewById<LinearLayout>(R.id.btn_category_cancel)
        btn_category?.setOnClickListener {
            isDismissedByuser = false
            mProgressDialog?.dismiss()
            dialog?.dismiss()
            finish()
        }
        btn_cancel?.setOnClickListener { dialog?.dismiss() }
        dialog?.show()
    }

    /**
     * Android R and later hide the navigation bar through the insets controller; M through Q keep
     * only the light-status-bar bit of the current flags and add hide-navigation with immersive
     * sticky, so a swipe shows the bar only for a moment. Older versions are left unchanged.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                }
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
}
