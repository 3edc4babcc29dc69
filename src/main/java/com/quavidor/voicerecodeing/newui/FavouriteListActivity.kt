/*
 * Shows the user's favourite recordings in a RecyclerView and keeps that list current while the
 * screen is open. onCreate sets up the header, may show a one-time interstitial, then calls
 * getListData. getListData reads the purchase flag on a worker thread, then on the UI thread
 * clears itemLists and lets setAdapter rebuild it from FavoritesOperations with a new
 * RecyclerAdapter1. The list reloads on bus events while the activity is started, and on onResume
 * when a recordings-folder count differs from the list size. onActivityResult sends returned
 * request codes to the adapter for rename and delete handling.
 */
package com.quavidor.voicerecodeing.newui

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
import com.quavidor.voicerecodeing.utils.AppGlobalBus
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.DB.FavoritesOperations
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getLongValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.queryCursor
import com.squareup.otto.Subscribe
import java.io.File
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.log10
import kotlin.math.pow
import pub.devrel.easypermissions.EasyPermissions

/**
 * EasyPermissions results are forwarded from onRequestPermissionsResult, but the granted and
 * denied callbacks do nothing here.
 */
class FavouriteListActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {


    var songsList: ArrayList<ItemList>? = null
    private lateinit var binding: ActivityRecordingListBinding
    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper

    private var mAdapter: RecyclerAdapter1? = null
    private var favoritesOperations: FavoritesOperations? = null
    /**
     * Backing list for the current adapter. setAdapter replaces it with the list returned by
     * allFavorites, and addDataToList appends to whichever list it currently refers to.
     */
    var itemLists: ArrayList<ItemList> = arrayListOf()
    var itemListFavUnlock: ArrayList<ItemList> = arrayListOf()

    /**
     * Set in onCreate so that the first onResume skips the count check, since onCreate has already
     * loaded the list. Later resumes run the check.
     */
    private var isOnCreateCalled = true

    override fun onResume() {
        // Redraws the existing rows first, so changes made on another screen show before any
        // reload decides to run.
        mAdapter?.apply {
            notifyDataSetChanged()
        }
        isInBackground = false
        // The keep-screen-on preference is read again on every resume, so a change made in
        // settings applies when the user returns.
        if (LoginPreferenceManager.GetbooleanData(
                applicationContext, Constants.ISKEEPSCREENON
            )
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        }
        super.onResume()
        if (!isOnCreateCalled) {
            // Reload only when the counts differ. For example, 5 entries in the recordings folder
            // against 3 favourites triggers getListData. A change that leaves the two counts equal
            // does not trigger a reload.
            if (getIfUpdatedListCount() != itemLists.size) {
                getListData()
            }
        } else {
            isOnCreateCalled = false
        }
    }

    /**
     * True from onPause until the next onResume.
     */
    private var isInBackground = false

    override fun onPause() {
        isInBackground = true
        super.onPause()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecordingListBinding.inflate(layoutInflater)
        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        favoritesOperations = FavoritesOperations(this)
        isOnCreateCalled = true
        // Constants.isSplashAdShown is set before the purchase check, so the interstitial is tried
        // at most once per process. A purchased user also marks it as shown, without seeing it.
        if (!Constants.isSplashAdShown && AdmobAdManager.getInstance().isNetworkAvailable(this) && AdmobAdManager.getInstance().isAdLoad) {
            Constants.isSplashAdShown = true
            if (!LoginPreferenceManager.GetbooleanData1(this, Constants.ISAPPURCHASED)) {
                if (AdmobAdManager.getInstance().isNetworkAvailable(this) && AdmobAdManager.getInstance().interstitialAd != null) {
                    AdmobAdManager.getInstance().interstitialAd.show(this)
                }
            }
        }
        setContentView(binding.root)
        hideSystemNavigation()
        binding.pb.visibility = View.GONE
        fl_adplaceholder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById<ShimmerFrameLayout>(R.id.shimmer_container_native)
        // When this extra is true, leaving via back returns RESULT_OK to the caller.
        isFromRecordingFinish = intent.getBooleanExtra("isFromRecordingFinish", false)
        IsAppPurchased = LoginPreferenceManager.GetbooleanData1(this, Constants.ISAPPURCHASED)

        binding.btnBack.setOnClickListener { onBackPressed() }
        // Hides every header control except the back button and title. The count view is hidden
        // here, although setAdapter still sets its text.
        binding.imgFavlist!!.visibility = View.GONE
        binding.imgPrivateLock.visibility = View.GONE
        binding.spType.visibility = View.GONE
        binding.ivdd.visibility = View.GONE
        binding.imgCategory.visibility = View.GONE
        binding.imgMenu.visibility = View.GONE
        binding.title.text = getString(R.string.favourite)
        binding.count.visibility = View.GONE
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        // The adapter reports uploads through this callback, which only records the file name and
        // path in FILENAME and PATH.
        googleDriveEvent = object : GoogleDriveEvent {
            override fun upload(filename: String, path: String) {
                FILENAME = filename
                PATH = path
            }
        }
        getListData()
    }

    private fun getListData() {
        // The list is cleared on the UI thread, where the RecyclerView reads it, and setAdapter
        // rebuilds it there from the favourites store.
        Thread {
            // The purchase flag is refreshed on each load, so the ad branch below sees a purchase
            // made since onCreate.
            IsAppPurchased = LoginPreferenceManager.GetbooleanData1(this@FavouriteListActivity, Constants.ISAPPURCHASED)

            runOnUiThread {
                itemLists.clear()
                setAdapter()
                // The native-ad shimmer is hidden in every branch. Only isNativeAdShowed differs,
                // set when at least one favourite exists and a network is available.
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
        // Unregistering here pairs with the register in onStart, so onListChanged only runs while
        // the activity is started.
        AppGlobalBus.bus?.unregister(this)

    }

    override fun onStart() {
        super.onStart()
        AppGlobalBus.bus?.register(this)

    }

    /**
     * Otto dispatches by parameter type, so any Context posted on AppGlobalBus triggers a full
     * reload.
     */
    @Subscribe
    fun onListChanged(context: Context?) {
        getListData()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
    }

    override fun onBackPressed() {
        // While the adapter is in long-click selection mode, back clears the selection and keeps
        // the screen open. A second back then leaves.
        if (mAdapter?.isLongClick == true) {
            mAdapter?.deselectAll()
        } else {
            if (isFromRecordingFinish) {
                setResult(RESULT_OK)
            }
            finish()

        }
    }

    /**
     * Formats the duration as zero-padded minutes and seconds, with no hour field. For example,
     * 125000 ms gives 02:05 and 3725000 ms gives 62:05. The metadata is read twice, once for
     * seconds and once for minutes.
     */
    private fun getDuration(path: String): String {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val sec =
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong() % (1000 * 60) / 1000

        return String.format(
            "%02d", retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong() / (1000 * 60)
        ) + ":" + String.format(
            "%02d", sec
        )

    }


    private fun getDurationFromPath(path: String): Long {
        // Any failure, including a missing duration entry, yields 0. The listing code treats 0 as
        // unknown and tries the next source.
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(path)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

    }

    /**
     * Container looked up in onCreate. It is not otherwise used in this class.
     */
    var fl_adplaceholder: FrameLayout? = null
    var googleDriveEvent: GoogleDriveEvent? = null
    var IsAppPurchased = false
    var isNativeAdShowed = false
    var FILENAME: String? = null
    var PATH: String? = null


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 2000 with a returned uri is handed to the adapter's renameFile.
        if (requestCode == 2000 && resultCode == RESULT_OK && data?.data != null) {
            val uri = data.data
            mAdapter?.renameFile(uri)
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // On request code 101, the permission flag and the returned tree uri are both stored
            // through Constants. A RESULT_OK without data would fail at data!!.
            Constants.setPermission(this, true)
            Constants.setTreeUri(this, data!!.data.toString())
        }

        if (requestCode == 2063 && resultCode == RESULT_OK) {
            // Relaunches the same intent. Transitions are cleared before and after finish, so the
            // restart appears without animation.
            val intent = getIntent()
            overridePendingTransition(0, 0)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        }

        // Handle result for file deletion
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (mAdapter != null) {
                mAdapter?.handleDeletedFiles()
            }
        }
        // The adapter receives a new, empty list here, not the contents of deletedListData.
        if (requestCode == 1230 && resultCode == RESULT_OK && mAdapter != null) {
            val result = arrayListOf<ItemList>()
            mAdapter?.handleDeletedFileList(result)
        }
    }

    var shimmerFrameLayout: ShimmerFrameLayout? = null

    var deletedListData = arrayListOf<ItemList>()
    var isFromRecordingFinish = false
    /**
     * Replaces itemLists with the favourites list and builds a new adapter on every call, so the
     * previous adapter's state, including any selection, is dropped. An empty result shows tvError
     * and hides the RecyclerView.
     */
    private fun setAdapter() {
        itemLists = favoritesOperations!!.allFavorites
        if (itemLists.size > 0) {
            binding.tvError.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.layoutManager =
                LinearLayoutManager(this)

            this.mAdapter = RecyclerAdapter1(
                this,
                itemLists,
                googleDriveEvent, binding.imgPrivateLock, null, null, null,
                binding.imgMenu, true, "false", false, 1, isFromRecordingFinish
            )

            // One divider serves every reload of the same RecyclerView.
            if (binding.recyclerView.itemDecorationCount == 0) {
                binding.recyclerView.addItemDecoration(SimpleDividerItemDecoration(this))
            }
            binding.recyclerView.adapter = mAdapter

            // Set on every load, even though the count view stays hidden on this screen.
            binding.count.text = getString(R.string.total) + " " + itemLists.size
            mAdapter?.notifyDataSetChanged()

            binding.recyclerView.itemAnimator = DefaultItemAnimator()
        } else {
            binding.tvError.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
        }
    }


    /**
     * Uses powers of 1024. For 1536 bytes, log10(1536)/log10(1024) is about 1.06, which truncates
     * to 1, so 1536/1024 gives 1.5 KB. For 500 bytes the group is 0, giving 500 B. Zero or
     * negative sizes return "0" with no unit.
     */
    private fun getReadableSize(size: Long): String {
        return if (size <= 0) "0" else {
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
        }
    }

    /**
     * Queries MediaStore for audio under the recordings folder, newest first. Missing values are
     * filled from fallbacks before each row goes through addDataToList. Rows are appended to
     * itemLists, and that same list is returned.
     */
    private fun getMediaStoreRecordings(): ArrayList<ItemList> {
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
        )

        // Select files from the recordings folder
        val selection = "${MediaStore.Audio.Media.DATA} like ?"
        // The trailing % makes LIKE match every path under the folder, including files in its
        // subfolders.
        val selectionArgs = arrayOf("${config.saveRecordingsFolder}/%")

        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        queryCursor(uri, projection, selection, selectionArgs, MediaStore.Audio.Media.DATE_ADDED + " DESC", true) { cursor ->
            val id = cursor.getIntValue(MediaStore.Audio.Media._ID)
            var title = cursor.getStringValue(MediaStore.Audio.Media.DISPLAY_NAME)
            val path = cursor.getStringValue(MediaStore.Audio.Media.DATA)
            val dateAdded = cursor.getLongValue(MediaStore.Audio.Media.DATE_ADDED)
            var duration = cursor.getLongValue(MediaStore.Audio.Media.DURATION)
            var size = cursor.getIntValue(MediaStore.Audio.Media.SIZE)
            // Use Date() to reflect the current date for display purposes
            val currentDisplayDate = Date()
            if (TextUtils.isEmpty(title)) {
                // An empty display name falls back to the last path segment. For example,
                // /x/rec/a.m4a becomes a.m4a.
                title = path.substring(path.lastIndexOf("/") + 1)
            }
            // Size fallback order: the MediaStore column, then the bytes available on an opened
            // stream, then File.length. A row still at 0 after all three is skipped.
            if (size == 0) {
                size = getSizeFromUri(id.toLong())
            }
            if (size == 0) {
                size = File(path).length().toInt()
            }


            // Only add the file if the size is not 0
            if (size != 0) {
                // Duration fallback order: the MediaStore column, then the content uri, then the
                // file path. A row whose duration stays 0 is still added.
                if (duration == 0L) {
                    duration = getDurationFromUri(getAudioFileContentUri(id.toLong()))
                }
                if (duration == 0L) {
                    duration = getDurationFromPath(path)
                }
                addDataToList(
                    title,
                    dateAdded * 1000,
                    path,
                    duration,
                    size,
                    id,
                    currentDisplayDate
                )
            }
        }

        return itemLists
    }

    /**
     * Counts entries in the recordings folder for the resume check. On Android P and newer it uses
     * a MediaStore query; on older versions it counts every directory entry, including non-audio
     * files and subfolders. A missing folder counts as 0.
     */
    private fun getIfUpdatedListCount(): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA
            )

            // Select files from the recordings folder
            val selection = "${MediaStore.Audio.Media.DATA} like ?"
            val selectionArgs = arrayOf("${config.saveRecordingsFolder}/%")

            val cursor = contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                MediaStore.Audio.Media.DATE_ADDED + " DESC"
            )

            // use closes the cursor. A null or empty cursor yields 0, otherwise the total row
            // count.
            return cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    cursor.count
                } else 0
            }
        } else {
            // Fallback to legacy method using File API for older Android versions
            val recordingsDir = File(config.saveRecordingsFolder)
            val files = recordingsDir.listFiles()
            return files?.size ?: 0
        }
    }

    /**
     * Lists audio files directly from the recordings folder. lastModified is already in
     * milliseconds. If the folder cannot be listed, itemLists is returned unchanged.
     */
    private fun getLegacyRecordings(): ArrayList<ItemList> {
        val recordingsDir = File(config.saveRecordingsFolder)
        val files = recordingsDir.listFiles() ?: return itemLists

        // Filter audio files using isAudioFast()
        val audioFiles = files.filter { it.isAudioFast() }

        for (file in audioFiles) {
            val title = file.name
            val path = file.absolutePath
            val lastModified = file.lastModified()
            val size = file.length().toInt()
            val currentDisplayDate = Date()

            // Only add the file if the size is not 0
            if (size != 0) {
                val duration = getDurationFromPath(file.absolutePath)
                addDataToList(
                    title,
                    lastModified,
                    path,
                    duration,
                    size,
                    getSongIdFromMediaStore(path, this).toInt(),
                    currentDisplayDate
                )
            }
        }

        return itemLists
    }

    /**
     * Matches the exact DATA path. If several rows match, the last one read wins; if none match,
     * the result is 0.
     */
    fun getSongIdFromMediaStore(songPath: String, context: Context): Long {
        val contentResolver: ContentResolver = context.contentResolver
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val selection: String = MediaStore.Audio.Media.DATA + "=?"
        val selectionArgs = arrayOf(songPath)
        val cursor: Cursor? = contentResolver.query(
            uri,
            arrayOf(MediaStore.Audio.Media._ID),
            selection,
            selectionArgs,
            MediaStore.Audio.Media.TITLE + " ASC"
        )
        var songId: Long = 0

        cursor!!.apply {
            while (moveToNext()) {
                songId = getString(getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            }
        }

        return songId
    }

    // Function to get duration from URI
    private fun getDurationFromUri(uri: Uri): Long {
        // Both a missing duration entry and any exception give 0L, so callers can fall through to
        // the path-based lookup.
        return try {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(this, uri)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            durationStr?.toLong() ?: 0L
        } catch (e: Exception) {
            0L  // Return 0 if duration cannot be retrieved
        }
    }

    /**
     * The first item added to an empty itemLists gets true and every later item gets false. The
     * purchased and unpurchased branches build identical items. Each item starts with the fixed
     * text "00:00" and a size formatted by getReadableSize.
     */
    private fun addDataToList(title: String, dateAdded: Long, path: String, duration: Long, size: Int, id: Int, currentDisplayDate: Date) {
        // Add data to the list based on purchase status and size of the list
        if (!IsAppPurchased) {
            if (itemLists.size == 0) {
                itemLists.add(
                    ItemList(
                        "00:00", title, dateAdded, path, duration, getReadableSize(size.toLong()),
                        true, id,
                         currentDisplayDate
                    )
                )
            } else {
                itemLists.add(
                    ItemList(
                        "00:00", title, dateAdded, path, duration, getReadableSize(size.toLong()),
                        false, id,
                        currentDisplayDate
                    )
                )
            }
        } else {
            if (itemLists.size == 0) {
                itemLists.add(
                    ItemList(
                        "00:00", title, dateAdded, path, duration, getReadableSize(size.toLong()),
                        true, id,
                         currentDisplayDate
                    )
                )
            } else {
                itemLists.add(
                    ItemList(
                        "00:00", title, dateAdded, path, duration, getReadableSize(size.toLong()),
                        false, id,
                        currentDisplayDate
                    )
                )
            }
        }
    }

    /**
     * available() counts the bytes readable without blocking, not necessarily the file length. A
     * null stream or any exception gives 0, which sends the caller on to File.length.
     */
    private fun getSizeFromUri(id: Long): Int {
        val uri = getAudioFileContentUri(id)
        return try {
            val inputStream = contentResolver.openInputStream(uri)
            inputStream?.available() ?: 0 // Get available bytes if inputStream is not null, else 0
        } catch (e: Exception) {
            0
        }
    }

    private fun hideSystemNavigation() {
        try {
            // On Android R and newer the insets controller hides the navigation bar. From M to Q
            // the visibility flags are used instead. Below M nothing changes, and any exception is
            // only printed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                // Keep only the light status bar flag, then hide the navigation bar in sticky immersive mode
                window.decorView.systemUiVisibility =
                    (window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


}
