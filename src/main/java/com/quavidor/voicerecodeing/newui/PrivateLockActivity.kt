/*
 * Shows the recordings that the database helper returns for category "All" with its true flag, in
 * a RecyclerView driven by RecyclerAdapter1, and hides most of the header controls. onCreate sets
 * up the view binding, may show a one-time interstitial ad, and calls getListData. getListData
 * re-reads the purchase flag on a worker thread and then rebuilds the list and adapter on the UI
 * thread through setAdapter. The list is reloaded when an EventBus Intent with action "DELETE
 * ITEMS" arrives, and on resume when getIfUpdatedListCount differs from the shown item count.
 * onActivityResult passes rename, delete and folder-permission results on to the adapter or to
 * Constants, while the MediaStore and file-system scanners fill itemLists through addDataToList.
 */
package com.quavidor.voicerecodeing.newui

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.adapters.RecyclerAdapter1
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.databinding.ActivityRecordingListBinding
import com.quavidor.voicerecodeing.drive.GoogleDriveEvent
import com.quavidor.voicerecodeing.existing.SimpleDividerItemDecoration
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.helpers.getAudioFileContentUri
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.DB.FavoritesOperations
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getLongValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.queryCursor
import java.io.File
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.pow
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions

class PrivateLockActivity : AppCompatActivity() {

    /**
     * Stays null until setAdapter first finds at least one recording, so onResume and
     * onBackPressed check for null before using it.
     */
    private var mAdapter: RecyclerAdapter1? = null

    /**
     * Assigned in onCreate before the first getListData call, so every adapter built by setAdapter
     * receives this instance.
     */
    var googleDriveEvent: GoogleDriveEvent? = null
    /**
     * setAdapter replaces this list with the database result, and addDataToList appends to it in
     * place; each adapter keeps the list it was given when it was built.
     */
    var itemLists: ArrayList<ItemList> = ArrayList()
    var songsList: ArrayList<ItemList>? = null
    var fl_adplaceholder: FrameLayout? = null
    /**
     * FILENAME and PATH are set only by the googleDriveEvent callback and hold the last name and
     * path passed to upload.
     */
    var FILENAME: String? = null
    var PATH: String? = null
    /**
     * Set true only when the list loads non-empty while the app is unpurchased and online; nothing
     * in this class sets it back to false.
     */
    var isNativeAdShowed: Boolean = false
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    /**
     * True from onPause until the next onResume.
     */
    private var isInBackground = false
    private var isFromDeleteResponse = false
    /**
     * Lets the first onResume after onCreate skip the count check, since onCreate has just loaded
     * the list.
     */
    private var isOnCreateCalled = true
    var deletedListData: ArrayList<ItemList> = ArrayList()

    /**
     * Redraws the rows and applies the keep-screen-on preference on every resume, so a changed
     * setting takes effect on return, then decides whether the list needs a reload.
     */
    override fun onResume() {
        mAdapter?.notifyDataSetChanged()
        isInBackground = false
        if (LoginPreferenceManager.GetbooleanData(
                applicationContext,
                Constants.ISKEEPSCREENON
            )
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        super.onResume()
        // For example, if three recordings are shown and getIfUpdatedListCount reports four,
        // getListData rebuilds the list; equal counts keep the current adapter.
        if (!isOnCreateCalled) {
            if (getIfUpdatedListCount() != itemLists.size) {
                getListData()
            }
        } else {
            isOnCreateCalled = false
        }
    }

    override fun onPause() {
        isInBackground = true
        super.onPause()
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate, so events stop reaching this instance once it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventBus.getDefault().register(this)
        binding = ActivityRecordingListBinding.inflate(layoutInflater)
        window.statusBarColor = ContextCompat.getColor(this,R.color.white)

        favoritesOperations = FavoritesOperations(this)

        isOnCreateCalled = true

        // The lock icon stays visible only when the screen is launched with isFromRecordingFinish
        // set to true; the same extra is read again into isFromRecordingFinish below.
        if (!intent.getBooleanExtra("isFromRecordingFinish", false)) {
            binding.imgPrivateLock.visibility = View.GONE
        }


        // Constants.isSplashAdShown is shared state and is set as soon as the network is up and an
        // ad is loaded, even when the app is purchased and no ad is shown, so later onCreate calls
        // do not try again.
        if (!Constants.isSplashAdShown) {
            if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
                if (AdmobAdManager.getInstance().isAdLoad) {
                    Constants.isSplashAdShown = true
                    if (!LoginPreferenceManager.GetbooleanData1(
                            this,
                            Constants.ISAPPURCHASED
                        )!!
                    ) {
                        if (AdmobAdManager.getInstance()
                                .isNetworkAvailable(this) && AdmobAdManager.getInstance().interstitialAd != null
                        ) {
                            AdmobAdManager.getInstance().interstitialAd.show(this)
                        }
                    }
                }
            }
        }
        setContentView(binding.root)
        hideSystemNavigation()
        binding.pb.visibility = View.GONE



        fl_adplaceholder = findViewById(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)

        isFromRecordingFinish = intent.getBooleanExtra("isFromRecordingFinish", false)

        IsAppPurchased =
            LoginPreferenceManager.GetbooleanData1(this, Constants.ISAPPURCHASED)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }

        // These header controls are hidden on this screen, although binding.imgMenu is still
        // passed to the adapter in setAdapter.
        binding.imgFavlist.visibility = View.GONE
        binding.spType.visibility = View.GONE
        binding.ivdd.visibility = View.GONE
        binding.imgCategory.visibility = View.GONE
        binding.imgMenu.visibility = View.GONE
        binding.title.setText(getString(R.string.lock_recording))

        binding.count.visibility = View.GONE
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        // Must be created before getListData runs, because setAdapter queries it.
        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)

        // Only stores the name and path; this screen starts no upload itself.
        googleDriveEvent = object : GoogleDriveEvent {

            override fun upload(name: String, path: String) {
                FILENAME = name
                PATH = path
            }
        }

        getListData()

    }

    private fun getListData() {


        // The worker thread only re-reads the purchase flag; the database query inside setAdapter
        // runs on the UI thread.
        Thread {
            IsAppPurchased = LoginPreferenceManager.GetbooleanData1(
                this,
                Constants.ISAPPURCHASED
            )
            // The old list is cleared on the UI thread, where the RecyclerView reads it. setAdapter
            // then replaces itemLists with a fresh list from the database.
            runOnUiThread {
                itemLists.clear()
                setAdapter()
                // Every branch hides the native ad shimmer; isNativeAdShowed becomes true only
                // when the app is unpurchased, online, and at least one recording was loaded.
                if (!IsAppPurchased) {
                    if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
                        if (itemLists.size >= 1) {
                            isNativeAdShowed = true
                            binding.shimmerContainerNativeNew?.visibility = View.GONE
                        } else {
                            binding.shimmerContainerNativeNew?.visibility = View.GONE
                        }
                    } else {
                        binding.shimmerContainerNativeNew?.visibility = View.GONE
                    }
                }
            }
        }.start()
    }

    override fun onStop() {

        super.onStop()
    }

    override fun onStart() {
        super.onStart()

    }

    /**
     * Runs on the main thread, so getListData can be called directly; Intents with any other
     * action are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Intent) {
        if (event.action == "DELETE ITEMS") {
            getListData()
        }
    }

    /**
     * While the adapter is in long-click selection mode, a back press only clears the selection;
     * the next one finishes the screen and reports RESULT_OK when it was opened from a finished
     * recording.
     */
    override fun onBackPressed() {
        if (mAdapter != null) {
            if (mAdapter!!.isLongClick) {
                mAdapter!!.deselectAll()
                return
            }
        }
        if (isFromRecordingFinish) setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Builds mm:ss from the duration tag in milliseconds; the seconds are the remainder within the
     * current minute.
     */
    private fun getDuration(path: String): String {
        val metaRetriever = MediaMetadataRetriever()
        metaRetriever.setDataSource(path)
        // extractMetadata returns null when the file has no duration tag, so the !! throws here;
        // unlike getDurationFromPath, nothing catches it.
        var millSecond = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        val seconds = (millSecond % (60 * 1000) / 1000).toInt()
        // Minutes are not wrapped at 60: 125000 ms gives "02:05", and 3725000 ms gives "62:05".
        val minutes = (millSecond / (60 * 1000)).toInt()
        var sMinutes = String.format("%02d",minutes)
        var sSeconds = String.format("%02d",seconds)
        return sMinutes+":"+sSeconds
    }


    /**
     * Returns 0 when the file cannot be read or has no duration tag, since any exception,
     * including the one from !!, is caught. Both scanners use it as their last duration source.
     */
    private fun getDurationFromPath(path: String): Long {
        try {
            val metaRetriever = MediaMetadataRetriever()
            metaRetriever.setDataSource(path)
            return metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The returned Uri reaches the adapter only when the result is OK and carries data.
        if (requestCode == 2000) {
            if (resultCode == RESULT_OK && data != null && data.data != null) {
                val uri = data.data
                mAdapter?.renameFile(uri)
            }
        }

        // Marks the permission as granted and stores the returned tree Uri as a string; data is
        // asserted non-null here.
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            Constants.setPermission(this, true)
            Constants.setTreeUri(this, data!!.data.toString())
        }

        // Restart this screen without animation
        if (requestCode == 2063) {
            if (resultCode == RESULT_OK) {
                // Reuses the Intent that started this screen, so its extras, including
                // isFromRecordingFinish, carry over to the new instance;
                // overridePendingTransition(0, 0) around finish and start suppresses both
                // transitions.
                val intent = intent
                overridePendingTransition(0, 0)
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                finish()
                overridePendingTransition(0, 0)
                startActivity(intent)
            }
        }

        // Each request code is checked in its own block, so a result is acted on by every block
        // whose code and result match.
        if (requestCode == 123) {
            if (resultCode == RESULT_OK) {
                mAdapter?.handleDeletedFiles()
            }
        }
        if (requestCode == 1230) {
            if (resultCode == RESULT_OK) {
                if (mAdapter != null) {
                    val deletedFiles = ArrayList<ItemList>()
                    // An empty list is passed in; handleDeletedFileList gets no items from this
                    // screen.
                    mAdapter!!.handleDeletedFileList(deletedFiles)
                }
            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // This will let the helper handle all the things that are supposed to be called here
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }


    /**
     * Builds a new RecyclerAdapter1 on every call instead of updating the old one, so selection
     * state in the previous adapter is dropped. An empty result shows tvError and hides the list.
     */
    private fun setAdapter() {

        itemLists = recordingDatabaseHelper.getRecordingsByCategory("All", true)

        if (itemLists.size > 0) {

            binding.tvError.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.setLayoutManager(LinearLayoutManager(this@PrivateLockActivity))
            mAdapter = RecyclerAdapter1(
                this@PrivateLockActivity,
                itemLists!!,
                googleDriveEvent, binding.imgPrivateLock!!, null,
                null, null, binding.imgMenu, true,
                "false", true, 1, isFromRecordingFinish
            )
            // The divider is added once; later reloads reuse the same RecyclerView.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(
                    SimpleDividerItemDecoration(
                        this@PrivateLockActivity
                    )
                )
            }
            binding.recyclerView.adapter = mAdapter
            // Updates the total label even though onCreate hides binding.count.
            binding.count.setText(getString(R.string.total) + " " + itemLists!!.size)
            mAdapter!!.notifyDataSetChanged()

            binding.recyclerView.setItemAnimator(DefaultItemAnimator())
        } else {
            binding.tvError.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }

    }

    /**
     * Picks the unit from the base-1024 logarithm. For 1536 bytes, log10(1536)/log10(1024) is
     * about 1.06 and truncates to 1, so 1536 / 1024 = 1.5 gives "1.5 KB"; 500 bytes gives group 0
     * and "500 B". Zero or a negative size returns "0" with no unit.
     */
    private fun getReadableSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (Math.log10(size.toDouble()) / Math.log10(1024.toDouble())).toInt()
        // The pattern "#,##0.#" keeps at most one decimal and groups thousands; 1000 bytes gives
        // group 0 and prints as "1,000 B".
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    /**
     * Queries MediaStore audio rows whose file path starts with the configured recordings folder,
     * newest first, appends each usable row to the current itemLists, and returns that same list.
     */
    private fun getMediaStoreRecordings(): ArrayList<ItemList> {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_ADDED, // Date when the audio was added
            MediaStore.Audio.Media.DURATION, // Duration of the audio track
            MediaStore.Audio.Media.SIZE // Size of the audio file
        )

        // The trailing % in LIKE also matches files inside subfolders of the recordings folder.
        val selection = "${MediaStore.Audio.Media.DATA} like ?"
        val selectionArgs = arrayOf("${config.saveRecordingsFolder}/%")

        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"

        queryCursor(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            sortOrder,
            true
        ) { cursor ->

            val id = cursor.getIntValue(MediaStore.Audio.Media._ID)
            var title = cursor.getStringValue(MediaStore.Audio.Media.DISPLAY_NAME)
            val data = cursor.getStringValue(MediaStore.Audio.Media.DATA)
            val timestamp = cursor.getLongValue(MediaStore.Audio.Media.DATE_ADDED)
            var duration = cursor.getLongValue(MediaStore.Audio.Media.DURATION)
            var size = cursor.getIntValue(MediaStore.Audio.Media.SIZE)
            val currentDate = Date()

            // Falls back to the last path segment when DISPLAY_NAME is empty; a path ending in
            // "/rec1.m4a" gives "rec1.m4a".
            if (TextUtils.isEmpty(title)) {
                title = data.substring(data.lastIndexOf("/") + 1)
            }

            // The size comes first from the MediaStore column, then from the content Uri stream,
            // then from the file on disk; a row that is still 0 after all three is skipped.
            if (size == 0) {
                size = getSizeFromUri(id.toLong())
            }

            if (size == 0) {
                size = File(data).length().toInt()
            }
            if (size == 0) {
                return@queryCursor
            }

            // The duration falls back the same way, first through the content Uri and then through
            // the file path; a final 0 is kept, and the row is not skipped.
            if (duration == 0L) {
                duration = getDurationFromUri(getAudioFileContentUri(id.toLong()))
            }
            if (duration == 0L) {
                duration = getDurationFromPath(data)
            }
            // DATE_ADDED is in seconds, so it is scaled to milliseconds to match the lastModified
            // values used by getLegacyRecordings.
            addDataToList(
                title, timestamp * 1000, data, duration, size,
                id, currentDate
            )

        }

        return itemLists!!

    }

    /**
     * On Android P and later it counts MediaStore rows under the recordings folder. On earlier
     * versions it counts every entry that listFiles returns, audio or not, and returns 0 when the
     * folder cannot be listed.
     */
    private fun getIfUpdatedListCount(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA
            )

            val selection = "${MediaStore.Audio.Media.DATA} like ?"
            val selectionArgs = arrayOf("${config.saveRecordingsFolder}/%")
            val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"
            val cursor: Cursor? = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder
            )

            // use closes the cursor; a null cursor or one with no rows gives 0, otherwise the row
            // count.
            return cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.count
                } else {
                    0
                }
            }
        } else {
            val files = File(config.saveRecordingsFolder).listFiles() ?: return 0

            return files.size
        }

    }

    /**
     * Reads the folder directly, keeps the files that isAudioFast accepts, and appends each
     * non-empty one to itemLists; a folder that cannot be listed returns itemLists unchanged.
     */
    private fun getLegacyRecordings(): ArrayList<ItemList> {
        val files = File(config.saveRecordingsFolder).listFiles() ?: return itemLists
        var audioFiles = ArrayList<File>()
        for (file in files) {
            if (file.isAudioFast()) {
                audioFiles.add(file)
            }
        }

        audioFiles.forEach { file ->
            val title = file.name
            val data = file.absolutePath
            // lastModified is already in milliseconds, so unlike the MediaStore path no scaling is
            // applied.
            val timestamp = file.lastModified()
            val currentDate = Date()
            var size = file.length().toInt()

            if (size == 0) {
                return@forEach
            }

            var duration = getDurationFromPath(file.absolutePath)

            // The id comes from a MediaStore lookup by exact path and is 0 when the file is not
            // indexed; the Long is narrowed to Int.
            addDataToList(
                title, timestamp, data, duration, size,
                getSongIdFromMediaStore(data, this).toInt(), currentDate
            )
        }

        return itemLists
    }

    /**
     * Matches the DATA column against the exact path. If several rows match, the loop keeps the
     * last one's id, and the result stays 0 when none match.
     */
    fun getSongIdFromMediaStore(songPath: String, context: Context): Long {
        var songId: Long = 0
        val contentResolver: ContentResolver = context.contentResolver
        val musicUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Audio.Media.DATA + "=?"
        val selectionArgs = arrayOf(songPath)
        val sortOrder: String = MediaStore.Audio.Media.TITLE + " ASC"
        val cursor: Cursor? = contentResolver.query(
            musicUri,
            arrayOf(MediaStore.Audio.Media._ID),
            selection,
            selectionArgs,
            sortOrder
        )!!
        if (cursor != null) {
            while (cursor.moveToNext()) {
                songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            }
        }
        return songId
    }


    /**
     * Any failure, including a missing duration tag reaching the !!, yields 0, so callers treat
     * the duration as unknown and try their next source.
     */
    private fun getDurationFromUri(uri: Uri): Long {
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(this, uri)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The first item appended to an empty list gets true as its seventh ItemList argument, and
     * every later item gets false. Both purchase branches store the same values, and the first
     * argument is always "00:00".
     */
    private fun addDataToList(
            title: String, timestamp: Long, data: String, duration: Long, size: Int,
            id: Int, currentDate: Date
    ) {
            if (!IsAppPurchased!!) {
                if (itemLists!!.size == 0) {
                    itemLists!!.add(
                        ItemList(
                            "00:00", title, timestamp, data, duration,
                            getReadableSize(size.toLong()), true, id, currentDate
                        )
                    );
                } else {
                    itemLists!!.add(
                        ItemList(
                            "00:00", title, timestamp, data, duration,
                            getReadableSize(size.toLong()), false, id, currentDate
                        )
                    );
                }
            } else {
                if (itemLists!!.size == 0) {
                    itemLists!!.add(
                        ItemList(
                            "00:00", title, timestamp, data, duration,
                            getReadableSize(size.toLong()), true, id, currentDate
                        )
                    );
                } else {
                    itemLists!!.add(
                        ItemList(
                            "00:00", title, timestamp, data, duration,
                            getReadableSize(size.toLong()), false, id, currentDate
                        )
                    );
                }
            }
    }


    /**
     * Opens the content Uri for the MediaStore id and returns available() from the stream, which
     * InputStream defines as an estimate of the bytes readable without blocking; a failure or a
     * null stream gives 0.
     */
    private fun getSizeFromUri(id: Long): Int {
        val uri = getAudioFileContentUri(id)
        return try {
            val inputStream = contentResolver.openInputStream(uri)
            if (inputStream != null) {
                inputStream.available()
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
    }

    /**
     * Assigned in onCreate before any other method reads it; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityRecordingListBinding
    private lateinit var favoritesOperations: FavoritesOperations
    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper
    /**
     * Read from the launch Intent in onCreate; it decides whether back reports RESULT_OK, and it
     * is passed to the adapter.
     */
    var isFromRecordingFinish: Boolean = false
    /**
     * Refreshed in onCreate and in each getListData, and read by the native ad logic and
     * addDataToList.
     */
    var IsAppPurchased: Boolean = false

    /**
     * On Android R and later it hides the navigation bar through the insets controller, and on M
     * through Q it uses the legacy visibility flags. Below M it changes nothing, and any exception
     * is only printed.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.decorView.windowInsetsController?.apply {
                    // Hide the navigation bar
                    hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Keep only the light status bar flag, hide the navigation bar in sticky immersive mode
                window.decorView.systemUiVisibility =
                    ((window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
