/*
 * Lets the user set a playback volume and fade-in and fade-out lengths for one recording, plays a
 * preview, and on save renders a new MP3 with ffmpeg. The recording arrives as an ItemList intent
 * extra. Seekbar listeners keep the fields volume, fadeIn and fadeOut current, and btnSave passes
 * them through convertAudio into runFFmpegCommand. Rendering runs one ffmpeg pass for volume; when
 * any fade is set, a second pass runs over the temporary file at testPath. The final file at
 * destPath is media-scanned, stored through RecordingDatabaseHelper and announced on EventBus
 * before the screen finishes. When the native ffmpeg libraries cannot be loaded, loadFFmpeg offers
 * to download per-ABI libraries through download and fileGet, then starts preview playback.
 */
package com.quavidor.voicerecodeing.newui

import android.Manifest.permission
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.ContentUris
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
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
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.net.URL
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATION")
class RingVolumeActivityBackup : AppCompatActivity() {
    /**
     * Only openDialog sets this to false, just before it dismisses the progress dialog itself, so
     * the dismiss listener in showProgress can tell that path from other dismissals.
     */
    private var isDismissedByuser: Boolean = true
    /**
     * Volume as a percent from 0 to 100, shown by volumeSeekbar; it starts at 50 and onCreate
     * applies it to the music stream.
     */
    var volumeProgress = 50
    /**
     * Gain factor for ffmpeg's volume filter, equal to volumeProgress / 100; it stays at 0.5,
     * matching the starting 50 %, until the seekbar moves, and 1.0 keeps the input level.
     */
    var volume = 0.5f
    /**
     * Fade lengths in seconds with one decimal, taken from the fade seekbars as progress / 10. A
     * value of 0 means no fade of that kind, and together with fadeOut this decides whether
     * runFFmpegCommand needs a second pass.
     */
    var fadeIn = 0f
    /**
     * Same rule as fadeIn for the fade at the end; runFFmpegCommand derives its start time from
     * the preview player's duration.
     */
    var fadeOut = 0f
    /**
     * Final output path, chosen again by makeRingtoneFilename on each save; it is also the file
     * handed to the media scanner.
     */
    var destPath: String = ""
    /**
     * Intermediate output of the volume pass when a fade is set. It is assigned only while empty,
     * so repeated saves in one activity reuse the same name, and ffmpeg's -y overwrites it.
     */
    var testPath: String = ""
    var dialog: Dialog? = null
    private lateinit var audioManager: AudioManager

    /**
     * Argument array last sent to RxFFmpegInvoke; rebuilt on every pass.
     */
    lateinit var command: Array<String>
    private var myRxFFmpegSubscriber: RxFFmpegSubscriber? = null
    var destinationFile: File? = null
    private lateinit var ringVolumeBinding: ActivityRingVolumeBinding

    /**
     * Holds the activity only through a WeakReference, which does not keep the activity from being
     * garbage collected while this subscriber is still referenced.
     */
    class MyRxFFmpegSubscriber(activity: RingVolumeActivityBackup) :
        RxFFmpegSubscriber() {
        private val mWeakReference: WeakReference<RingVolumeActivityBackup> = WeakReference(activity)

        override fun onFinish() {}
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

    var shimmerFrameLayout: ShimmerFrameLayout?=null
    internal lateinit var recordingDatabaseHelper: RecordingDatabaseHelper
    var fl_adplaceholder: FrameLayout?=null
     /**
      * Horizontal progress dialog shared by conversion and library download. showProgress replaces
      * it on each call, and most updates from worker threads go through runOnUiThread or a
      * main-looper Handler.
      */
     internal var mProgressDialog: ProgressDialog? = null
     /**
      * The recording being edited, read from the "playItem" extra. onCreate and the save path read
      * it with !!, so the extra must be an ItemList with filename and endingduration set.
      */
     var currentItem: ItemList? = null
     /**
      * Preview player bound to the same view binding as this screen; stopPlayer sets it to null.
      */
     var playRecording: PlayRecording1? = null

    /**
     * Runs in this order: binding and views, play toggle, volume and fade seekbars, save button,
     * then the native library check. That check either starts preview playback at once or goes
     * through loadFFmpeg.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ringVolumeBinding = ActivityRingVolumeBinding.inflate(layoutInflater)
        setContentView(ringVolumeBinding.root)
        hideSystemNavigation()
        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)
        val activity = this@RingVolumeActivityBackup
        window.statusBarColor = ContextCompat.getColor(activity, R.color.white)
        dialog = Dialog(activity)
        fl_adplaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        ringVolumeBinding.shimmerContainerNativeNew?.visibility = View.GONE

        // as? yields null when the extra is missing or of another type; the !! reads below need a
        // non-null item.
        currentItem = intent.getSerializableExtra("playItem") as? ItemList
        playRecording = PlayRecording1(activity, ringVolumeBinding)
        // Toggles the preview. With no player yet it plays currentFileInfo from the start, while
        // playing it pauses, and otherwise it resumes. Nothing happens until PlayRecording1 has a
        // currentFileInfo.
        ringVolumeBinding.imgPlayingPlaySamll.setOnClickListener {
            val currentFileInfo = playRecording?.currentFileInfo
            if (currentFileInfo != null) {
                if (playRecording!!.mPlayer == null) {
                    playRecording?.PlaySong(
                        currentFileInfo
                    )
                } else if (playRecording!!.mPlayer!!.isPlaying) {
                    playRecording?.pauseSong()
                } else {
                    playRecording?.resumeSong()
                }
            }
        }
        ringVolumeBinding.btnBack.setOnClickListener { finish() }
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        // The range 0..100 makes progress the percent of the stream's maximum volume.
        ringVolumeBinding.volumeSeekbar.max = 100
        ringVolumeBinding.volumeSeekbar.progress = volumeProgress
        // Applies the starting 50 % at once. For example, with a stream maximum of 15, 50 * 15 /
        // 100.0 = 7.5, which rounds to step 8. Flags 0 show no system volume UI.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC, (volumeProgress * audioManager.getStreamMaxVolume(
                AudioManager.STREAM_MUSIC
            ) / 100.toDouble()).roundToInt(), 0
        )
        ringVolumeBinding.volumeText.text = "$volumeProgress %"
        ringVolumeBinding.volumeSeekbar.setOnSeekBarChangeListener(
        object : SeekBar.OnSeekBarChangeListener {
            // Runs for user drags and also for programmatic progress changes such as those from
            // onKeyDown. Both paths therefore update device volume, the label and the render gain
            // together.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                volumeProgress = progress
                audioManager.setStreamVolume(
                    AudioManager.STREAM_MUSIC, (volumeProgress * audioManager.getStreamMaxVolume(
                        AudioManager.STREAM_MUSIC
                    ) / 100.toDouble()).roundToInt(), 0
                )
                ringVolumeBinding.volumeText.text = "$volumeProgress %"
                // This is the factor for the rendered file, separate from the device stream volume
                // set above; progress 30 gives 0.3.
                volume = volumeProgress * 1f / 100f
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        // Fade seekbars count tenths of a second. A recording of up to 10000 ms allows fades as
        // long as itself, and longer ones cap at 10 s. For example, endingduration 8000 gives max
        // 80, which is 8.0 s, and 25000 gives max 100, which is 10.0 s.
        if (currentItem!!.endingduration!! <= 10000) {

            ringVolumeBinding.fadeInSeekbar.max = (currentItem!!.endingduration!!/100).toInt()
            ringVolumeBinding.fadeOutSeekbar.max = (currentItem!!.endingduration!!/100).toInt()

        }else {
            ringVolumeBinding.fadeInSeekbar.max = 100
            ringVolumeBinding.fadeOutSeekbar.max = 100
        }

        // Both fades start at 0, so both bars open at zero and the labels read "0.0 s".
        ringVolumeBinding.fadeInSeekbar.progress = fadeIn.toInt()
        ringVolumeBinding.fadeInText.text = "$fadeIn s"
        ringVolumeBinding.fadeInSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 25 gives 2.5 s; the float division keeps the tenth.
                fadeIn = progress / 10f
                ringVolumeBinding.fadeInText.text = "$fadeIn s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        ringVolumeBinding.fadeOutSeekbar.progress = fadeOut.toInt()
        ringVolumeBinding.fadeOutText.text ="$fadeOut s"
        ringVolumeBinding.fadeOutSeekbar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // As with fadeIn, progress 25 gives a 2.5 s fade at the end.
                fadeOut = progress / 10f
                ringVolumeBinding.fadeOutText.text = "$fadeOut s"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Pauses the preview first. It renders at once if storage permission is already held;
        // otherwise it requests permission and renders once every requested permission is granted.
        ringVolumeBinding.btnSave.setOnClickListener {
            if (playRecording?.mPlayer != null && playRecording!!.mPlayer!!.isPlaying) {
                playRecording?.pauseSong()
            }

            if (checkStoragePermission()) {
                try {
                    convertAudio()
                } catch (e: Exception) {
                    Log.e("error_io", "onCreate: " + e.message)
                    e.printStackTrace()
                }
            } else {
                // API 33 and up ask for READ_MEDIA_AUDIO; older versions ask for read and write
                // external storage.
                val permissionsArray =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(permission.READ_MEDIA_AUDIO) else arrayOf(
                        permission.READ_EXTERNAL_STORAGE,
                        permission.WRITE_EXTERNAL_STORAGE,
                    )
                Dexter.withContext(this@RingVolumeActivityBackup)
                    .withPermissions(*permissionsArray)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                            if (multiplePermissionsReport.areAllPermissionsGranted()) {
                                try {
                                    convertAudio()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied) {
                                Toast.makeText(
                                    this@RingVolumeActivityBackup,
                                    getString(R.string.permission_denied_msg),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            list: List<PermissionRequest>,
                            permissionToken: PermissionToken
                        ) {
                            // Goes straight on to the system prompt without showing any rationale.
                            permissionToken.continuePermissionRequest()
                        }
                    }).check()
            }
        }
        // ffmpeg needs no downloaded libraries here: SoLoader is started so the screen plays at once.
        if (!SoLoader.isInitialized()) SoLoader.init(this, false)
        // If SoLoader still reports uninitialized after the call above, loadFFmpeg looks for or
        // fetches the libraries; otherwise the recording starts playing right away.
        if (!SoLoader.isInitialized()) {
            loadFFmpeg()
        } else {
            if (currentItem != null) {
               playRecording!!.PlaySong(currentItem!!)
            }
        }
    }
    /**
     * Only reports an analytics request event, and only when the network is available.
     */
    private fun loadNativeAd_Admob() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this@RingVolumeActivityBackup)) {
            YandexMetrica.reportEvent("RingVolume_Request", "RingVolume_Request")
        }
    }

    /**
     * Requires both legacy storage permissions; when either is missing, the save button falls back
     * to the Dexter request.
     */
    private fun checkStoragePermission(): Boolean {
        val hasRead = ContextCompat.checkSelfPermission(
            this@RingVolumeActivityBackup,
            permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        val hasWrite = ContextCompat.checkSelfPermission(
            this@RingVolumeActivityBackup,
            permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
        return hasRead && hasWrite
    }

    /**
     * Reports whether RECORD_AUDIO is granted.
     */
    private fun checkAudioPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            this@RingVolumeActivityBackup,
            permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Pauses only a preview that is actually playing, so a stopped or never-started player is left
     * as it is.
     */
    override fun onPause() {
        if (playRecording?.currentFileInfo != null && playRecording!!.mPlayer != null && playRecording!!.mPlayer!!.isPlaying) {
            playRecording?.pauseSong()
        }
        super.onPause()
    }


    /**
     * Consumes the volume keys and moves volumeSeekbar by one percent instead, which fires its
     * listener. Returning true keeps the system from applying its own volume step. SeekBar clamps
     * progress to 0..max, so pressing past 0 or 100 has no effect.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                ringVolumeBinding.volumeSeekbar.progress =
                    ringVolumeBinding.volumeSeekbar.progress + 1
                true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                ringVolumeBinding.volumeSeekbar.progress =
                    ringVolumeBinding.volumeSeekbar.progress - 1
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }


    /**
     * Builds a new non-cancelable horizontal dialog on each call and replaces mProgressDialog with
     * it; isDownload only picks the title. Callers set progress from 0 to 100.
     */
    private fun showProgress(isDownload: Boolean) {
        mProgressDialog = ProgressDialog(this, R.style.ProgressStyle)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        if (isDownload)
            mProgressDialog!!.setTitle(getString(R.string.downloading_files))
        else mProgressDialog!!.setTitle(getString(R.string.edit_loading_text))
        mProgressDialog?.setOnDismissListener {
            if (isDismissedByuser) {
            }
        }
        mProgressDialog!!.show()
    }

    /**
     * Shows the progress dialog on the calling UI thread, then picks paths and starts the first
     * ffmpeg pass on a new thread. runFFmpegCommand returns as soon as the async command is
     * started, so these catches only see setup failures; ffmpeg failures arrive in its onError.
     */
    internal fun convertAudio() {
        try {
            showProgress(false)
            Thread {
                // Output folder from app config with "/" appended; the temporary name carries the
                // current millis, as in Test_<millis>.mp3.
                val outPath: String = getConfig(this@RingVolumeActivityBackup).saveRecordingsFolder+"/"
                if (testPath.isEmpty())
                testPath = outPath+"Test_"+System.currentTimeMillis()+".mp3"

                // The base name is everything before the first dot, so "clip.v2.mp3" gives "clip";
                // the filename must contain a dot for substring to succeed.
                val baseName = currentItem!!.filename!!.substring(0, currentItem!!.filename!!.indexOf("."))
                val newDestPath: String? = makeRingtoneFilename(baseName, ".mp3")
                // A null path means makeRingtoneFilename found no free numbered name, and nothing
                // is rendered.
                if (newDestPath == null) {
                    return@Thread
                } else {
                    destPath = newDestPath
                    destinationFile = File(destPath)
                    // Reset on the UI thread, since the dialog's views belong to it.
                    runOnUiThread {
                        mProgressDialog!!.progress = 0
                    }
                    try {
                        runFFmpegCommand(true)
                    } catch (e: Exception) {
                        Log.e("error_io", "convertAudio1: " + e.message)
                        runOnUiThread {
                            mProgressDialog?.dismiss()
                            Toast.makeText(
                                this@RingVolumeActivityBackup,
                                getString(R.string.failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }.start()
        } catch (e: Exception) {
            Log.e("error_io", "exce: " + e.message)
            e.printStackTrace()
        }
    }

     /**
      * Builds one ffmpeg argument list and runs it asynchronously. With isVolumePass true it
      * applies the volume filter to the source recording; with false it applies the fades to
      * testPath. onFinish chains the second pass when needed, and the last pass scans the file,
      * records it and closes the screen.
      */
     internal fun runFFmpegCommand(isVolumePass: Boolean) {
        val cmds = ArrayList<String>()
        if (isVolumePass) {
            // -y lets ffmpeg overwrite an existing output, such as a reused testPath.
            cmds.add("-y")
            cmds.add("-i")
            currentItem?.path?.let { cmds.add(it) }
            cmds.add("-af")
            // For example, volume 0.75 gives the arguments -af volume=0.75.
            cmds.add("volume=$volume")
            if (fadeIn != 0f || fadeOut != 0f) cmds.add(testPath)
            else cmds.add(destPath)
        } else {
            // The fade-out start uses the preview player's duration cut to whole seconds, and a
            // missing player counts as 0. For example, 20500 ms gives 20 s, so fadeIn 2.0 and
            // fadeOut 3.0 produce "afade=t=in:ss=0:d=2.0,afade=t=out:st=17.0:d=3.0".
            val duration: Long = (playRecording?.mPlayer?.duration ?: 0).toLong()
            val seconds = TimeUnit.MILLISECONDS.toSeconds(duration)
           cmds.add("-y")
            cmds.add("-i")
            cmds.add(testPath)
            cmds.add("-af")
            // a fade of length 0 would take ffmpeg's default length, so only a chosen fade is added
            cmds.add(listOfNotNull(
                if (fadeIn != 0f) "afade=t=in:ss=0:d=$fadeIn" else null,
                if (fadeOut != 0f) "afade=t=out:st=${(seconds - fadeOut)}:d=$fadeOut" else null
            ).joinToString(","))
            cmds.add(destPath)
        }
        // Kept in the field so the last command stays reachable after this call.
        command = cmds.toTypedArray()
        Log.e("cmd", "convertAudio: $cmds")
        try {
            // The callbacks below wrap every dialog and toast change in runOnUiThread.
            RxFFmpegInvoke.getInstance().runCommandAsync(
                command,
                object : RxFFmpegInvoke.IFFmpegListener {
                    override fun onFinish() {
                        // The first pass wrote to testPath whenever any fade is set
                        if (isVolumePass && (fadeIn != 0f || fadeOut != 0f)){
                            try {
                                Log.e("error_io", "onFinish: first command execute")
                                runFFmpegCommand(false)
                            }catch (e : Exception){
                                Log.e("error_io", "onFinish catch: first command execute")
                                e.printStackTrace()
                            }

                        }else{
                            Log.e("error_io", "onFinish: else part call ")
                            try {
                                var isFinish: Boolean = false
                                // Registers the finished file with MediaStore. The callback builds
                                // an ItemList from the returned content URI, stores it under the
                                // original recording's category, and posts an Intent with action
                                // "DELETE ITEMS" on EventBus.
                                MediaScannerConnection.scanFile(
                                    this@RingVolumeActivityBackup,
                                    arrayOf<String>(destPath),
                                    null,
                                    object : MediaScannerConnection.OnScanCompletedListener {
                                        override fun onScanCompleted(s: String, uri: Uri?) {
                                            isFinish = true
                                            val path = if (uri != null) RealPathUtil.getRealPathFromURI(
                                                this@RingVolumeActivityBackup,
                                                uri
                                            ) else null
                                            val file = if (path != null) File(path) else null
                                            val scannedItem:
                                                    ItemList? = if (uri != null && file != null) getRecordingItem(
                                                uri,
                                                file
                                            ) else null
                                            // Only an item with a filename is inserted. When the
                                            // URI, path or item is null, the insert is skipped,
                                            // but the EventBus post still happens.
                                            if (scannedItem?.filename != null) recordingDatabaseHelper.addRecording(
                                                currentItem?.category,
                                                scannedItem
                                            )
                                            EventBus.getDefault()
                                                .post(Intent("DELETE ITEMS"))
                                        }
                                    })
                                while (!isFinish) {
                                    Log.e("error_io","Finished scanning "+isFinish)
                                }
                                // Removes the intermediate file; when no fade was set, that file
                                // was never written, and delete just returns false.
                                File(testPath).delete()
                                try {
                                    // Runs in order on the UI thread: dismiss the dialog, release
                                    // the player, show the toast, then close the screen.
                                    runOnUiThread {
                                        mProgressDialog?.dismiss()
                                        stopPlayer()
                                        Toast.makeText(
                                            this@RingVolumeActivityBackup,
                                            getString(R.string.audio_effect_successfully),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                        finish()
                                    }
                                } catch (e: Exception) {
                                    Log.e("error_io", "error catch 2 ${e.message}")
                                    e.printStackTrace()
                                }
                            } catch (e : Exception){
                                Log.e("error_io", "error catch 3 ${e.message}")
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onProgress(progress: Int, progressTime: Long) {
                        runOnUiThread {
                            // Gives each pass half the bar: the volume pass fills 0..50 and the
                            // fade pass fills 50..100. For example, 60 % becomes 30 in the first
                            // pass and 80 in the second. Values outside 1..100 are ignored.
                            if (progress in 1..100) {
                                if (isVolumePass) {
                                    Log.e("error_io", "onProgress: ${progress/2}")
                                    mProgressDialog!!.progress = (progress / 2)
                                }else{
                                    Log.e("error_io", "onProgress: ${50 + (progress / 2)}")
                                    mProgressDialog!!.progress = 50 + (progress / 2)
                                }
                            }
                        }
                    }

                    // A cancelled or failed run removes only the intermediate file; destPath is
                    // not deleted here.
                    override fun onCancel() {
                        Log.e("error_io", "onCancel: " )
                        File(testPath).delete()
                        runOnUiThread {
                            mProgressDialog?.dismiss()
                        }
                    }

                    override fun onError(message: String) {
                        File(testPath).delete()
                        Log.e("error_io", "onError: $message" )
                        runOnUiThread {
                            mProgressDialog?.dismiss()
                            Toast.makeText(
                                this@RingVolumeActivityBackup,
                                getString(R.string.failed),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                })
        } catch (e: Exception) {
            Log.e("error_io", "Exception: "+e.message)
            e.printStackTrace()
        }

    }

    /**
     * Builds an ItemList for a newly scanned file. The id is the content URI's last segment, so
     * .../media/42 gives 42, and the duration in ms comes from MediaMetadataRetriever; a missing
     * duration stays null. Any exception, such as from a non-numeric segment, returns null, and
     * the caller then skips the database insert.
     */
    fun getRecordingItem(contentUri: Uri, f: File): ItemList? {
        var item: ItemList? = null
        try {
            val id = contentUri.lastPathSegment!!.toLong()
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(this, contentUri)
            val durationText = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val currentTime = Date()
            val cr = contentResolver
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION)
            val selection = MediaStore.Audio.Media.DATA + " = ?"
            val selectionArgs = arrayOf(f.path)
            val sortOrder = ""
            val cur = cr.query(uri, projection, selection, selectionArgs, sortOrder)
            if (cur != null) {
                while (cur.moveToNext()) {
                    val sArtworkUri = Uri.parse(getString(R.string.album_art))
                    val column_index_duration = cur.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
                    val millseconds = cur.getLong(column_index_duration)
                    val artworkUri = ContentUris.withAppendedId(sArtworkUri, id)

                    try {
                        MediaStore.Images.Media.getBitmap(contentResolver, artworkUri)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Passes, in the constructor's order: "0", the file name, the last-modified time, the
            // path, the duration, the size as a decimal string, false, the media id and the
            // creation time.
            item = ItemList("0", f.name, f.lastModified(), f.path, durationText?.toLong(), f.length().toString(), false, id.toInt(), currentTime)
        } catch (e: Exception) {
        }
        return item
    }

    /**
     * Creates the folder, then returns the first path of the form <folder><title>-<n><extension>,
     * for n from 1 to 999, that cannot be opened for reading. For example, it gives song-1.mp3 if
     * that file is absent, else song-2.mp3. It returns null when all 999 names open.
     */
    private fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        var file: File
        var outPath: String? = null

        var externalRootDir: String =  getConfig(this).saveRecordingsFolder+"/"

        if (!externalRootDir.endsWith("/")) externalRootDir += "/"
        val parentDir = externalRootDir
        file = File(parentDir)
        file.mkdirs()
        if (!file.isDirectory) {
        }
        var filename = ""
        var i = 0
        // Copies the CharSequence into a String one character at a time.
        while (i < title.length) {
            filename += title[i]
            i++
        }
        val outPathPrefix = "$parentDir$filename"
        var j = 1
        full@ while (j < 1000) {
            val path = outPathPrefix + "-" + j + extension
            // Opening in "r" mode succeeds only for an existing readable file, and any exception
            // marks the name as free.
            try {
                val f = RandomAccessFile(File(path), "r")
                f.close()
            } catch (ex: Exception) {
                outPath = path
                break@full
            }
            ++j
        }
        return outPath
    }
    /**
     * Maps the device ABI to a folder under filesDir and checks that the player and core .so files
     * are there. If SoLoader is not initialized yet, it initializes SoLoader, puts that folder
     * ahead of the other sources and loads core, invoke and player. isSoLoader follows the core
     * load result, or is true when SoLoader was already up. On failure it shows a dialog that
     * offers a download when online, or says none is possible when offline; on success it starts
     * playback.
     */
    private fun loadFFmpeg() {
        var path = ""
        var ffmpegPlayerSO: File? = null
        var isSoLoader = false
        var ffmpegCoreSO: File? = null
        val architectureName: String = getSupportedABI()

        if (architectureName.equals("aarch64", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/arm64-v8a/"
            ffmpegPlayerSO = File(path, "librxffmpeg-player.so")
            ffmpegCoreSO = File(path, "librxffmpeg-core.so")
        } else if (architectureName.equals("arm", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/armeabi-v7a/"
            ffmpegPlayerSO = File(path, "librxffmpeg-player.so")
            ffmpegCoreSO = File(path, "librxffmpeg-core.so")
        } else if (architectureName.equals("x86_64", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/x86_64/"
            ffmpegPlayerSO = File(path, "librxffmpeg-player.so")
            ffmpegCoreSO = File(path, "librxffmpeg-core.so")
        } else if (architectureName.equals("i686", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/x86/"
            ffmpegPlayerSO = File(path, "librxffmpeg-player.so")
            ffmpegCoreSO = File(path, "librxffmpeg-core.so")
        }

        if (ffmpegPlayerSO != null && ffmpegCoreSO != null && ffmpegPlayerSO.exists() && ffmpegCoreSO.exists()) {
            try {
                if (!SoLoader.isInitialized()) {
                    SoLoader.init(this, SoLoader.SOLOADER_ALLOW_ASYNC_INIT)
                    val file = File(path)
                    // prependSoSource makes this folder the first place SoLoader searches, and
                    // RESOLVE_DEPENDENCIES lets it load the libraries these depend on.
                    SoLoader.prependSoSource(
                        DirectorySoSource(
                            file,
                            DirectorySoSource.RESOLVE_DEPENDENCIES
                        )
                    )
                    isSoLoader = SoLoader.loadLibrary("rxffmpeg-core")
                    SoLoader.loadLibrary("rxffmpeg-invoke")
                    SoLoader.loadLibrary("rxffmpeg-player")
                } else {
                    isSoLoader = true
                }
            } catch (e: IOException) {
                Log.e("error_io", "loadFFmpeg: -> ${e.message} ")
                e.printStackTrace()
            }
        }
        if (!isSoLoader){
            if (AdmobAdManager.getInstance().isNetworkAvailable(this@RingVolumeActivityBackup)){
                val dialogView = LayoutInflater.from(this@RingVolumeActivityBackup).inflate(R.layout.layout_download_desc, null)
                val alertDialog = AlertDialog.Builder(this@RingVolumeActivityBackup).setView(dialogView).create()
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.setCancelable(true)
                alertDialog.show()

                val alert_message = dialogView.findViewById<TextView>(R.id.alert_message)!!
                val btn_cancel = dialogView.findViewById<LinearLayout>(R.id.alert_cancel)!!
                val btn_ok = dialogView.findViewById<LinearLayout>(R.id.alert_confirm)!!
                alert_message.text = resources.getString(R.string.download_desc)
                btn_cancel.setOnClickListener {
                    alertDialog.dismiss()
                    finish()
                }
                // Shows the download dialog first so fileGet can update it, then downloads off the
                // UI thread. Any Throwable dismisses the dialog and shows a failure toast.
                btn_ok.setOnClickListener {
                    alertDialog.dismiss()
                    runOnUiThread {
                        showProgress(true)
                    }
                    Thread{
                        try {
                            download()
                        }
                        catch (t:Throwable){
                            t.printStackTrace()
                            runOnUiThread {
                                mProgressDialog?.dismiss()
                                Toast.makeText(this@RingVolumeActivityBackup, getString(R.string.failed), Toast.LENGTH_SHORT).show()
                            }
                        }
                    }.start()
                }
            }else {
                // Offline branch: the confirm button dismisses the dialog and closes the screen,
                // since the libraries cannot be fetched.
                val dialogView = LayoutInflater.from(this@RingVolumeActivityBackup).inflate(R.layout.layout_download_desc, null)
                val alertDialog = AlertDialog.Builder(this@RingVolumeActivityBackup).setView(dialogView).create()
                alertDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                alertDialog.setCancelable(true)
                alertDialog.show()

                val alert_message = dialogView.findViewById<TextView>(R.id.alert_message)!!
                val btn_cancel = dialogView.findViewById<LinearLayout>(R.id.alert_cancel)!!
                val btn_ok = dialogView.findViewById<LinearLayout>(R.id.alert_confirm)!!
                alert_message.text = resources.getString(R.string.no_internet_for_download)
                btn_ok.setOnClickListener {
                    alertDialog.dismiss()
                    finish()
                }
            }
        }else{
            runOnUiThread {
                if (currentItem != null) {
                    playRecording!!.PlaySong(currentItem!!)
                }
            }
        }
    }
    /**
     * Runs on a background thread. It chooses the folder and three URLs for the ABI from
     * getSupportedABI; an unknown ABI leaves them empty and skips both download and loading. Then
     * it loads the libraries through SoLoader, dismisses the dialog and starts playback on the UI
     * thread. Exceptions from fileGet propagate to the caller, which shows the failure toast.
     */
    @Throws(Throwable::class)
    fun download() {
        var ffmpegCoreSO: File? = null
        var ffmpegInvokeSO: File? = null
        var ffmpegPlayerSO: File? = null
        val path: String
        val ffmpegCoreUrl: String
        val ffmpegInvokeUrl: String
        val ffmpegPlayerUrl: String
        val abi = getSupportedABI()
        SoLoader.init(this, SoLoader.SOLOADER_ALLOW_ASYNC_INIT)

        if (abi.equals("aarch64", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/arm64-v8a/"
            ffmpegCoreUrl = "https://cdn.example/custom/20230510/645b7aab7495dynoQNAfthH.so"
            ffmpegInvokeUrl = "https://cdn.example/custom/20230510/645b7aa8363a0cXip3jlBza.so"
            ffmpegPlayerUrl = "https://cdn.example/custom/20230510/645b7aa922c8f6ygQ2JzOTy.so"
        } else if (abi.equals("arm", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/armeabi-v7a/"
            ffmpegCoreUrl = "https://cdn.example/custom/20230510/645b7b0a74873I0aOKan8S7.so"
            ffmpegInvokeUrl = "https://cdn.example/custom/20230510/645b7b07cab85ppPFSypF4o.so"
            ffmpegPlayerUrl = "https://cdn.example/custom/20230510/645b7b08504f2DhP7q8cd31.so"
        } else if (abi.equals("x86_64", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/x86_64/"
            ffmpegCoreUrl = "https://cdn.example/custom/20230510/645b7b448f381Suxz0RwmUT.so"
            ffmpegInvokeUrl = "https://cdn.example/custom/20230510/645b7b414d427aNg6JOJndi.so"
            ffmpegPlayerUrl = "https://cdn.example/custom/20230510/645b7b41e2bf2dukcbRZ9LA.so"
        } else if (abi.equals("i686", ignoreCase = true)) {
            path = "${filesDir.absolutePath}/x86/"
            ffmpegCoreUrl = "https://cdn.example/custom/20230510/645b7b73aedc3JUwJp75Ojn.so"
            ffmpegInvokeUrl = "https://cdn.example/custom/20230510/645b7b6fe92476QEKHcqJae.so"
            ffmpegPlayerUrl = "https://cdn.example/custom/20230510/645b7b6f7d449yTUUtlugtF.so"
        } else {
            path = ""
            ffmpegCoreUrl = ""
            ffmpegInvokeUrl = ""
            ffmpegPlayerUrl = ""
        }

        if (!TextUtils.isEmpty(ffmpegCoreUrl) && !TextUtils.isEmpty(ffmpegInvokeUrl) && !TextUtils.isEmpty(ffmpegPlayerUrl)) {
            File(path).mkdirs()

            ffmpegCoreSO = File(path, "librxffmpeg-core.so")
            ffmpegInvokeSO = File(path, "librxffmpeg-invoke.so")
            ffmpegPlayerSO = File(path, "librxffmpeg-player.so")

            // If any one of the three files is missing, all three are fetched again, in the order
            // core, invoke, player, so the set comes from one download.
            if (!ffmpegCoreSO.exists() || !ffmpegInvokeSO.exists() || !ffmpegPlayerSO.exists()) {
                fileGet(ffmpegCoreUrl, path, "librxffmpeg-core.so")
                fileGet(ffmpegInvokeUrl, path, "librxffmpeg-invoke.so")
                fileGet(ffmpegPlayerUrl, path, "librxffmpeg-player.so")
            }
        }

        if (ffmpegCoreSO != null && ffmpegInvokeSO != null && ffmpegPlayerSO != null &&
            ffmpegCoreSO.exists() && ffmpegInvokeSO.exists() && ffmpegPlayerSO.exists()) {
            try {
                SoLoader.init(this, SoLoader.SOLOADER_ALLOW_ASYNC_INIT)
                val file = File(path)
                SoLoader.prependSoSource(
                    DirectorySoSource(file, DirectorySoSource.RESOLVE_DEPENDENCIES)
                )
                SoLoader.loadLibrary("rxffmpeg-core")
                SoLoader.loadLibrary("rxffmpeg-invoke")
                SoLoader.loadLibrary("rxffmpeg-player")
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        mProgressDialog?.dismiss()
        runOnUiThread {
            if (currentItem != null) {
                playRecording!!.PlaySong(currentItem!!)
            }
        }
    }

    /**
     * Downloads link into filesDir + fileName in 4096-byte chunks and posts the percent done to
     * mProgressDialog through a main-looper Handler. Here filesDir is the parameter, which shadows
     * the activity's filesDir, so the caller passes a folder path that ends in "/".
     */
    @Throws(Throwable::class)
    fun fileGet(link: String, filesDir: String, fileName: String) {
        var connection = URL(link).openConnection()
        connection.connect()
        // The length comes from the first connection, before any redirect is followed, and drives
        // the percent below.
        val lengthOfFile = connection.contentLength
        Log.d("File length %d", lengthOfFile.toString())

        // Follow 301/302 redirects to the final location
        var headers = connection.headerFields
        while(isRedirected(headers)) {
            val newUrl = headers["Location"]!![0]
            connection = URL(newUrl).openConnection()
            headers = connection.headerFields
        }

        val input = connection.inputStream
        val data = ByteArray(4096)

        var total: Long = 0
        var count: Int

        val output = FileOutputStream(File(filesDir + fileName))

        // both streams are closed; a failed download leaves no partial file behind
        try {
            input.use { output.use {
                while (true) {
                    count = input.read(data)

                    if (count == -1) break

                    total += count
                    output.write(data, 0, count)

                    // For example, 2048000 bytes written of 4096000 gives 50; total * 100 is
                    // computed as a Long, so large files do not overflow Int.
                    val progres = ((total * 100) / lengthOfFile).toInt()

                    // Each chunk posts a new Runnable to the main thread.
                    Handler(Looper.getMainLooper()).post {
                        mProgressDialog?.progress = progres

                    }
                }
            } }
        } catch (e: Throwable) {
            File(filesDir + fileName).delete()
            throw e
        }
    }

    /**
     * Detects a redirect from the status line, which URLConnection's header map keeps under the
     * null key; "HTTP/1.1 302 Found" contains " 302 ". Only 301 and 302 count as redirects.
     */
    private fun isRedirected(headers: Map<String?, List<String>>): Boolean {
        val statusLines = headers[null]!!
        for (line in statusLines) {
            if (line.contains(" 301 ") || line.contains(" 302 ")) return true
        }
        return false
    }

    /**
     * Walks Build.SUPPORTED_ABIS in the device's preference order and names the first of four
     * known ABIs: arm64-v8a gives aarch64, armeabi-v7a gives arm, x86_64 gives x86_64, and x86
     * gives i686. For example, ["arm64-v8a", "armeabi-v7a", "armeabi"] gives "aarch64". It returns
     * "" when none match.
     */
    private fun getSupportedABI(): String {
        for (abi in Build.SUPPORTED_ABIS) {
            when (abi) {
                "x86_64" -> return "x86_64"
                "x86" -> return "i686"
                "armeabi-v7a" -> return "arm"
                "arm64-v8a" -> return "aarch64"
            }
        }
        return ""
    }
    /**
     * Stops the preview unless playingState is 2, then drops the reference, so later code sees
     * playRecording as null.
     */
    internal fun stopPlayer() {
        try {
            if (playRecording != null) {
                if (playRecording!!.playingState != 2) playRecording?.stopSong()
            }
            playRecording = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases the player and dismisses a still-visible progress dialog, so the dialog does not
     * outlive the activity's window.
     */
    override fun onDestroy() {
        stopPlayer()
        if (mProgressDialog != null && mProgressDialog?.isShowing == true) {
            mProgressDialog?.dismiss()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Shows a cancellable confirm dialog built from R.layout.dialog_download_stop. The delete
     * button marks the dismissal as the user's own, closes both dialogs and finishes the activity;
     * the cancel button only closes the dialog.
     */
    private fun openDialog() {
        dialog?.setContentView(R.layout.dialog_download_stop)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.setCancelable(true)
        val btn_delete = dialog?.findViewById<LinearLayout>(R.id.btn_category_delete)
        val btn_cancel = dialog?.findViewById<LinearLayout>(R.id.btn_category_cancel)
        btn_delete?.setOnClickListener {
            isDismissedByuser = false
            mProgressDialog?.dismiss()
            dialog?.dismiss()
            finish()
        }
        btn_cancel?.setOnClickListener { dialog?.dismiss() }
        dialog?.show()
    }

    /**
     * Hides the navigation bar. From API 30 it uses WindowInsetsController, and on API 23 to 29 it
     * uses hide-navigation plus immersive-sticky flags, so a swipe shows the bar only for a
     * moment. Older versions are left unchanged.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val controller = window.decorView.windowInsetsController
                if (controller != null) {

                    controller.hide(WindowInsets.Type.navigationBars())

                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                // The and keeps only the light-status-bar bit of the current flags, so dark status
                // icons stay while the other old flags are cleared.
                decorView.systemUiVisibility = (decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
