/*
 * Runs at most one MediaRecorder at a time, held in the recorder field, in one of two modes that
 * onStartCommand chooses: a take written to the cache work file with pause support, or an idle
 * level monitor. A main-thread Handler repeats amplitudeTick while a recorder exists, posting
 * amplitude events and, during a take, whole-second duration events on the EventBus. Take time is
 * the sum of running stretches of elapsedRealtime across pauses. onDestroy is the only caller of
 * saveTake, which moves the work file into the configured folder and then finds or creates its
 * MediaStore row before announcing completion.
 */
package com.quavidor.voicerecodeing.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Log
import androidx.core.app.NotificationCompat
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.helpers.getAudioFileContentUri
import com.quavidor.voicerecodeing.models.Events
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Holds the microphone. With no action it records a take (AAC in MP4) into a work file, shown by
 * a foreground notification; TOGGLE_PAUSE pauses or resumes it. START_DUMMY discards any take and
 * keeps the microphone open without saving, so the idle screen can draw live waves. When the
 * service is stopped, a take is saved as <saveRecordingsFolder>/<mainFileName>.<extensionText>,
 * indexed in MediaStore, and announced on the EventBus as Intent("Recording_completed") whose
 * "path" extra is the MediaStore content Uri.
 */
class RecorderService : Service() {

    companion object {
        private const val TAG = "RecorderService"
        private const val ACTION_START_DUMMY = "com.quavidor.voicerecodeing.action.START_DUMMY"
        private const val ACTION_TOGGLE_PAUSE = "com.quavidor.voicerecodeing.action.TOGGLE_PAUSE"
        private const val CHANNEL_ID = "voice_recorder_channel"
        private const val NOTIFICATION_ID = 10101
        /**
         * Tick period in ms, giving 10 amplitude events per second, and the duration is checked as
         * often.
         */
        private const val AMPLITUDE_INTERVAL = 100L

        /** True only while the idle monitor (START_DUMMY) holds the microphone. */
        var isRunning = false
            /**
             * It is kept in the companion, so other classes can read it without a service
             * reference; only this class changes it.
             */
            private set

        /**
         * Kept in the companion, so a name set before the service starts or during a take is the
         * one saveTake uses. It is not reset after a save.
         */
        private var mainFileName = "temp"

        /** The name, without extension, the current take is saved under when the service stops. */
        fun setMainFileName(name: String) {
            mainFileName = name
        }

        /** The work file a take is recorded into until it is saved. */
        private fun takeFile(context: Context) = File(context.cacheDir, "take_in_progress.m4a")
    }

    /**
     * Runs on the main looper, so ticks and scanner callbacks execute on the same thread as the
     * lifecycle methods that change the recorder fields.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var recorder: MediaRecorder? = null
    /**
     * isTake marks a take in progress and decides both whether onDestroy saves and whether pause
     * requests are honoured.
     */
    private var isTake = false
    private var isPaused = false
    /**
     * takeElapsed holds the ms recorded before the current running stretch, and takeRunStart holds
     * the elapsedRealtime at which that stretch began.
     */
    private var takeElapsed = 0L
    private var takeRunStart = 0L
    /**
     * Starts at -1 so the first tick of a take always posts second 0.
     */
    private var lastPostedSecond = -1

    private val amplitudeTick = object : Runnable {
        override fun run() {
            // Once the recorder is released, the tick ends without rescheduling itself.
            val rec = recorder ?: return
            // A paused take posts nothing but keeps ticking, while the idle monitor posts
            // amplitudes flagged true.
            if (isTake && !isPaused) {
                EventBus.getDefault().post(Events.RecordingAmplitude(maxAmplitude(rec), false))
                val seconds = (elapsedMs() / 1000).toInt()
                // Duration is posted only when the whole-second count changes; for example, ticks
                // at 900 and 1000 ms post 0 then 1, and 1100 ms posts nothing.
                if (seconds != lastPostedSecond) {
                    lastPostedSecond = seconds
                    EventBus.getDefault().post(Events.RecordingDuration(seconds))
                }
            } else if (isRunning) {
                EventBus.getDefault().post(Events.RecordingAmplitude(maxAmplitude(rec), true))
            }
            handler.postDelayed(this, AMPLITUDE_INTERVAL)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent or one with no action falls into the else branch and starts a take.
        when (intent?.action) {
            ACTION_START_DUMMY -> {
                // A monitor request ends any take without saving it.
                if (isTake) discardTake()
                if (!isRunning) startDummy()
            }
            // Ignored when no take is running.
            ACTION_TOGGLE_PAUSE -> if (isTake) togglePause()
            else -> if (!isTake) startTake()
        }
        // The system does not restart the service after killing it, so an interrupted take is not
        // resumed.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        // No tick is left queued on the main looper after the service ends.
        handler.removeCallbacks(amplitudeTick)
        if (isTake) saveTake() else releaseRecorder()
        // isRunning lives in the companion, so it is cleared here or it would outlast the service.
        isRunning = false
        super.onDestroy()
    }

    private fun newRecorder(): MediaRecorder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else @Suppress("DEPRECATION") MediaRecorder()

    /**
     * maxAmplitude is the peak since the previous call, and a recorder in a bad state throws,
     * which is turned into 0.
     */
    private fun maxAmplitude(rec: MediaRecorder): Int = try {
        rec.maxAmplitude
    } catch (e: Exception) {
        0
    }

    private fun releaseRecorder() {
        // recorder is nulled before stop, so a second call or a later tick finds nothing. stop
        // throws when almost no data was recorded, and that is logged while the recorder is still
        // released.
        val rec = recorder ?: return
        recorder = null
        try {
            rec.stop()
        } catch (e: Exception) {
            Log.e(TAG, "stop: " + e.message)
        }
        rec.release()
    }

    /** Opens the microphone into /dev/null: levels only, nothing is kept. */
    private fun startDummy() {
        // Any earlier recorder is freed first, so only one holds the microphone.
        releaseRecorder()
        try {
            val rec = newRecorder()
            // Setters follow MediaRecorder's required order: source, then format, then encoder and
            // file, then prepare and start; any other order throws.
            rec.setAudioSource(MediaRecorder.AudioSource.MIC)
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            rec.setOutputFile("/dev/null")
            rec.prepare()
            rec.start()
            recorder = rec
            isRunning = true
            // Removing before posting keeps a single tick loop, even if startDummy runs again
            // while a tick is pending.
            handler.removeCallbacks(amplitudeTick)
            handler.postDelayed(amplitudeTick, AMPLITUDE_INTERVAL)
        } catch (e: Exception) {
            Log.e(TAG, "startDummy: " + e.message)
            releaseRecorder()
            isRunning = false
        }
    }

    private fun startTake() {
        // Shuts down any monitor first (its tick loop, recorder and isRunning), because the take
        // needs the microphone.
        handler.removeCallbacks(amplitudeTick)
        releaseRecorder()
        isRunning = false
        val work = takeFile(this)
        // An old work file is removed so the take starts in an empty file.
        work.delete()
        try {
            val sampleRate = LoginPreferenceManager.GetSampleRate(this, Constants.SAMPLERATE)
            val rec = newRecorder()
            rec.setAudioSource(MediaRecorder.AudioSource.MIC)
            rec.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            rec.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            rec.setAudioSamplingRate(sampleRate)
            rec.setAudioEncodingBitRate(128000)
            rec.setOutputFile(work.absolutePath)
            rec.prepare()
            rec.start()
            recorder = rec
        } catch (e: Exception) {
            Log.e(TAG, "startTake: " + e.message)
            releaseRecorder()
            // A failed start reports status 1, as a finished or discarded take does, and stops the
            // service; onDestroy then finds no take to save.
            EventBus.getDefault().post(Events.RecordingStatus(1))
            stopSelf()
            return
        }
        // Take state is set only after the recorder has started, so a failed start leaves isTake
        // false.
        isTake = true
        isPaused = false
        takeElapsed = 0
        lastPostedSecond = -1
        takeRunStart = SystemClock.elapsedRealtime()
        showNotification(false)
        // RecordingStatus codes used here are 0 for running, 2 for paused, and 1 for ended or
        // failed.
        EventBus.getDefault().post(Events.RecordingStatus(0))
        // The tick loop restarts for the take, and because startTake removed it at the top, only
        // one loop runs.
        handler.postDelayed(amplitudeTick, AMPLITUDE_INTERVAL)
    }

    private fun togglePause() {
        val rec = recorder ?: return
        try {
            if (isPaused) {
                // On resume a new stretch starts now. On pause, elapsedMs is taken while isPaused
                // is still false, folding the stretch so far into takeElapsed.
                rec.resume()
                takeRunStart = SystemClock.elapsedRealtime()
            } else {
                rec.pause()
                takeElapsed = elapsedMs()
            }
            // Flipped only after the recorder call succeeds, so a failure leaves the state,
            // notification and status as they were.
            isPaused = !isPaused
        } catch (e: Exception) {
            Log.e(TAG, "togglePause: " + e.message)
            return
        }
        showNotification(isPaused)
        EventBus.getDefault().post(Events.RecordingStatus(if (isPaused) 2 else 0))
    }

    /**
     * For example, after 5 s recorded, a pause, and a resume 3 s ago, takeElapsed is 5000 and the
     * result is 8000; while paused the result stays 5000.
     */
    private fun elapsedMs(): Long = if (isPaused) takeElapsed else takeElapsed + SystemClock.elapsedRealtime() - takeRunStart

    private fun endTake() {
        // Clearing isTake keeps onDestroy from saving again and stops the tick loop from posting
        // take events.
        isTake = false
        isPaused = false
        // Removes the notification along with the foreground state.
        stopForegroundCompat()
    }

    private fun discardTake() {
        handler.removeCallbacks(amplitudeTick)
        releaseRecorder()
        endTake()
        // Deleted after release, once the recorder no longer writes to it.
        takeFile(this).delete()
        EventBus.getDefault().post(Events.RecordingStatus(1))
    }

    private fun saveTake() {
        // Read before endTake resets isPaused; afterwards a paused take would wrongly add the time
        // since its last resume.
        val duration = elapsedMs()
        // Stopping the recorder finalizes the MP4 file before it is moved.
        releaseRecorder()
        endTake()
        val work = takeFile(this)
        if (work.exists()) {
            val folder = File(config.saveRecordingsFolder)
            folder.mkdirs()
            // A name already on disk (a stop with no new name set) gets a number, so no take is overwritten.
            var target = File(folder, mainFileName + "." + config.extensionText)
            var n = 1
            // For example, with temp.m4a and temp_1.m4a already present, the take becomes
            // temp_2.m4a.
            while (target.exists()) target = File(folder, mainFileName + "_" + n++ + "." + config.extensionText)
            // renameTo fails across file systems, for example from the cache dir to shared
            // storage; the bytes are then copied instead and the work file removed.
            if (!work.renameTo(target)) {
                try {
                    work.copyTo(target, true)
                } catch (e: Exception) {
                    Log.e(TAG, "save: " + e.message)
                }
                work.delete()
            }
            // The duration event and MediaStore entry follow only when the saved file exists.
            if (target.exists()) {
                // Final duration in whole seconds; for example, 8700 ms posts 8.
                EventBus.getDefault().post(Events.RecordingDuration((duration / 1000).toInt()))
                indexInMediaStore(target, duration)
            }
        }
        // Status 1 is posted whether or not a file was saved.
        EventBus.getDefault().post(Events.RecordingStatus(1))
    }

    /**
     * Finds or adds the MediaStore row of the saved file. Where the store takes no row by path, the
     * media scanner indexes the file and reports its Uri.
     */
    private fun indexInMediaStore(file: File, duration: Long) {
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        var uri: Uri? = null
        try {
            // A row already holding this path in the DATA column is reused instead of inserting
            // another.
            contentResolver.query(collection, arrayOf(MediaStore.Audio.Media._ID), MediaStore.Audio.Media.DATA + "=?", arrayOf(file.absolutePath), null)?.use { c ->
                if (c.moveToFirst()) uri = getAudioFileContentUri(c.getLong(0))
            }
            if (uri == null) {
                val values = ContentValues()
                values.put(MediaStore.Audio.Media.DATA, file.absolutePath)
                values.put(MediaStore.Audio.Media.DISPLAY_NAME, file.name)
                values.put(MediaStore.Audio.Media.TITLE, file.nameWithoutExtension)
                values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp4")
                values.put(MediaStore.Audio.Media.SIZE, file.length())
                values.put(MediaStore.Audio.Media.DURATION, duration)
                // MediaStore date columns are in seconds, hence the division of the ms timestamp.
                values.put(MediaStore.Audio.Media.DATE_ADDED, file.lastModified() / 1000)
                values.put(MediaStore.Audio.Media.DATE_MODIFIED, file.lastModified() / 1000)
                // A null from insert, or any exception, leaves uri null and sends the file to the
                // scanner below.
                uri = contentResolver.insert(collection, values)
            }
        } catch (e: Exception) {
            Log.e(TAG, "index: " + e.message)
            uri = null
        }
        // Copied into a val because uri is a var captured by the lambda, which Kotlin cannot
        // smart-cast.
        val found = uri
        if (found != null) {
            postCompleted(found)
        } else {
            // The scan callback may arrive off the main thread, so the event is posted through the
            // main handler; a null Uri announces nothing.
            MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), arrayOf("audio/mp4")) { _, scanned ->
                if (scanned != null) handler.post { postCompleted(scanned) }
            }
        }
    }

    private fun postCompleted(uri: Uri) {
        EventBus.getDefault().post(Intent("Recording_completed").putExtra("path", uri.toString()))
    }

    /**
     * Called on start, pause and resume, and each startForeground with the same NOTIFICATION_ID
     * replaces the shown notification.
     */
    private fun showNotification(paused: Boolean) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the same channel id again on each call leaves the existing channel in
            // place.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW))
        }
        // FLAG_IMMUTABLE exists from API 23 (M), and Android 12 requires PendingIntents to declare
        // mutability.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        // SINGLE_TOP reuses a MainActivity already on top instead of stacking a new one.
        val open = PendingIntent.getActivity(this, 0, Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), flags)
        // setOnlyAlertOnce keeps the recording and paused updates from alerting again.
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_microphone_vector)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(getString(if (paused) R.string.paused else R.string.recording))
            .setContentIntent(open)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()
        // From Android 10 (Q) the foreground service type is given explicitly as microphone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    private fun stopForegroundCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // STOP_FOREGROUND_REMOVE (API 24) and stopForeground(true) both remove the
            // notification.
            stopForeground(Service.STOP_FOREGROUND_REMOVE)
        } else {
            @Suppress("DEPRECATION")
            stopForeground(true)
        }
    }
}
