/*
 * Shows a list of recordings, with native-ad rows mixed in, in a RecyclerView, and carries out the
 * row actions: play, trim, volume, share, ringtone, rename, lock, favorite, category removal and
 * deletion. Rows of view type 1 show a recording's name, size, duration, time and category label,
 * while type 2 rows host an ad filled by PreLoadAds. A long press on a row turns on a selection
 * mode kept in isLongClick. In that mode the screen's delete icon removes the selected files on a
 * worker thread, and files it could not remove go to a MediaStore delete request. Changes are
 * written through RecordingDatabaseHelper and FavoritesOperations, and most of them post an Intent
 * named "DELETE ITEMS" on EventBus. On API 30+, a rename that fails is retried through a
 * document-tree URI from the system folder picker, which is saved in LoginPreferenceManager.
 */
package com.quavidor.voicerecodeing.adapters

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.MediaStore
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TableLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.RecyclerView

import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.ads.PreLoadAds
import com.quavidor.voicerecodeing.drive.GoogleDriveEvent
import com.quavidor.voicerecodeing.existing.RingtoneDialogue
import com.quavidor.voicerecodeing.models.DeletedFilesLIst
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.newui.ConfirmEmailActivity
import com.quavidor.voicerecodeing.newui.CreatePasswordActivity
import com.quavidor.voicerecodeing.newui.PlayerActivity
import com.quavidor.voicerecodeing.newui.RecordingListActivity
import com.quavidor.voicerecodeing.newui.RingEditActivity
import com.quavidor.voicerecodeing.newui.RingVolumeActivity
import com.quavidor.voicerecodeing.utils.AppGlobalBus
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.DB.FavoritesOperations
import com.quavidor.voicerecodeing.utils.DB.Lock.DatabaseHelper
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import java.io.File
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.concurrent.FutureTask

import org.greenrobot.eventbus.EventBus

/**
 * There are two constructors. The first wires the screen's toolbar icons and the click on its
 * delete icon. The second takes a DeleteCallback and leaves every icon null, so selection mode is
 * never entered there, because the long-click listener is only attached when img_delete exists.
 */
class RecyclerAdapter1 : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    lateinit var context: Context
    /**
     * Request code used when locking has to start CreatePasswordActivity because no password is
     * stored yet.
     */
    val LOCK_STATTUS_UPDATED: Int = 100
    val FAV_STATTUS_UPDATED: Int = 111
    /**
     * The rows being bound, recordings and ads alike (isAd). Adapter positions index straight into
     * this list, so every removal must be followed by a matching notify call.
     */
    var objects: ArrayList<ItemList> = ArrayList<ItemList>()
    var objects1: ArrayList<ItemList> = ArrayList<ItemList>()
    /**
     * Request code for the system folder picker opened by askPermission.
     */
    private val REQUEST_FOLDER_ACCESS = 2000

    /**
     * Formats for the date column. Constructor1 uses "dd MMM" and "dd MMM yyyy", and constructor2
     * uses "dd/MM/yyyy" for both.
     */
    lateinit var sdf: SimpleDateFormat
    lateinit var sdfYear: SimpleDateFormat
    var googleDriveEvent: GoogleDriveEvent? = null

    /**
     * Target and source of the most recent rename. They are kept as fields so that renameFile can
     * finish the same rename after requestForPermission has gone through a document tree.
     */
    private var newFile: File? = null
    private var lastRenameFile: File? = null

    /**
     * Index of the row last marked as playing, or -1. Entering selection mode clears that row's
     * isPlaying flag, and handleDeletedFiles moves it to the row above a deleted one.
     */
    var lastSelected: Int = -1
    var type: Type? = null

    var img_lock: ImageView? = null
    var img_delete: ImageView? = null
    var img_fav: ImageView? = null
    var img_category: ImageView? = null
    var img_menu: ImageView? = null

    /**
     * Set when the list shows favorites. The popup menu then offers remove and hides fav, rename
     * and lock, unless isFromLock brings rename and lock back.
     */
    var isFav: Boolean = false
    var isFromLock: Boolean = false
    /**
     * With 0, the lock icon is shown outside selection mode and the remove-category option can
     * appear. Any other value hides remove-category.
     */
    var typeList: Int = 0
    /**
     * Category index picked in the screen's spinner. It colors labels while isAll is "None", and a
     * nonzero value shows remove-category when typeList is 0.
     */
    private var selectedSpinnerPosition = 0
    /**
     * Only the value "None" turns on the first-row highlight and the spinner-based label color in
     * onBindViewHolder.
     */
    private var isAll: String = "None"

    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper
    private lateinit var databaseHelper: DatabaseHelper
    /**
     * Category names in their stored order, loaded only by constructor1. findCategoryPos turns a
     * name into its index here, and that index picks a color in setItemColor.
     */
    private var allLablesList: ArrayList<String>? = null
    private lateinit var categoryDatabaseHandler: DatabaseHandler
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Slide animations used by BottomToTopAnimation and TopToBottomAnimation. They are loaded once
     * per adapter.
     */
    lateinit var bottomUp: Animation
    lateinit var bottomDown: Animation
    /**
     * Called when a removal leaves the list empty. Only constructor2 sets it.
     */
    var deleteCallback: DeleteCallback? = null
    /**
     * Set by showDeleteDialog before the file is deleted. handleDeletedFiles reads these two to
     * finish removing that row.
     */
    var currentDeletedItems: ItemList? = null
    var currentDeletedPosition: Int = -1
    /**
     * Selected items whose files the worker in deleteSelectedFiles could not delete. They are
     * rebuilt on each run, and unDeletedItems1 is the list posted as DeletedFilesLIst.
     */
    var unDeletedItems: ArrayList<ItemList> = ArrayList()
    var unDeletedItems1: ArrayList<ItemList> = ArrayList()

    /**
     * When true, the first row plays a zoom animation on its next bind, and the flag is then
     * cleared. setFromRecording sets it again.
     */
    var isFromRecordingFinish: Boolean = false
    /**
     * Selection mode. While true, tapping a row toggles its selection instead of opening the
     * player, and the toolbar icons switch to the delete icon.
     */
    var isLongClick: Boolean = false
    /**
     * Only written, through setIsCDO.
     */
    private var isCdo: Boolean = false

    lateinit var rec: RecordingListActivity

    lateinit var etType: EditText
    /**
     * Text from the rename dialog at the moment Save is pressed.
     */
    var etValue: String? = null

    /**
     * Result of Settings.System.canWrite from the last ringtone request.
     */
    var permission: Boolean = false

    /* constructor1*/
    constructor(
        context: Activity,
        objects: ArrayList<ItemList>,
        googleDriveEvent: GoogleDriveEvent?,
        img_lock: ImageView?,
        img_delete: ImageView?,
        img_fav: ImageView? = null,
        img_category: ImageView? = null,
        img_menu: ImageView? = null,
        isFav: Boolean,
        isAll: String,
        isFromLock: Boolean,
        typeList: Int,
        isFromRecordingFinish: Boolean,
    ) {
        // Constructor1 copies the caller's rows into its own list, so removals made here leave the
        // caller's list as it was. Constructor2, below, keeps the caller's list itself.
        this.objects.clear()
        this.objects.addAll(objects)
        this.context = context
        this.img_lock = img_lock
        this.img_delete = img_delete
        this.img_fav = img_fav
        this.img_category = img_category
        this.img_menu = img_menu
        this.isFav = isFav
        this.isFromLock = isFromLock
        this.typeList = typeList
        this.isAll = isAll
        this.isFromRecordingFinish = isFromRecordingFinish
        recordingDatabaseHelper = RecordingDatabaseHelper(context)
        databaseHelper = DatabaseHelper(context)
        categoryDatabaseHandler = DatabaseHandler(context)
        // Category names are read once at construction. Categories added later don't reach
        // findCategoryPos until a new adapter is built.
        allLablesList = categoryDatabaseHandler.getAllLabels(true)

        sdf = SimpleDateFormat("dd MMM", Locale.US)
        sdfYear = SimpleDateFormat("dd MMM yyyy", Locale.US)
        bottomUp = AnimationUtils.loadAnimation(context, R.anim.bottom_up)
        bottomDown = AnimationUtils.loadAnimation(context, R.anim.bottom_down)

        this.googleDriveEvent = googleDriveEvent
        // isPresentinternet lives in the companion object, so every adapter shares it, and each
        // new adapter overwrites it. isNetworkAvailable reads the context field, which is set a
        // few lines above.
        isPresentinternet = isNetworkAvailable(context)
        rec = RecordingListActivity()

        // The click is only wired when the screen passes a delete icon. checkStoragePermission
        // tests the two legacy storage permissions, and when either one is missing, Dexter asks
        // for the set that matches the SDK level before deleteSelectedFiles runs.
        if (img_delete != null) {
            img_delete.setOnClickListener {
                if (checkStoragePermission()) {
                    deleteSelectedFiles()
                } else {
                    val storagePermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(Manifest.permission.READ_MEDIA_AUDIO)
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    }
                    Dexter.withContext(context)
                        .withPermissions(*storagePermissions)
                        .withListener(object : MultiplePermissionsListener {
                            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                // The delete only goes ahead when every requested permission was
                                // granted. On a denial the click does nothing.
                                if (report?.areAllPermissionsGranted() == true) {
                                    deleteSelectedFiles()
                                }
                            }

                            override fun onPermissionRationaleShouldBeShown(
                                permissions: MutableList<PermissionRequest>?,
                                token: PermissionToken?
                            ) {
                                // Lets the system permission dialog appear without any rationale
                                // of its own.
                                token?.continuePermissionRequest()
                            }
                        })
                        .check()
                }
            }
        }

    }

    /* constructor2*/
    constructor(context: AppCompatActivity, objects: ArrayList<ItemList>, deleteCallback: DeleteCallback) {

        // Constructor2 builds the same database helpers but loads no category names, so
        // allLablesList stays null and findCategoryPos returns 0 for every category.
        recordingDatabaseHelper = RecordingDatabaseHelper(context)
        databaseHelper = DatabaseHelper(context)
        categoryDatabaseHandler = DatabaseHandler(context)

        sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        sdfYear = SimpleDateFormat("dd/MM/yyyy", Locale.US)
        // The caller's list is kept rather than copied, so rows removed by this adapter also
        // disappear from the caller's list.
        this.objects = objects
        this.context = context
        bottomUp = AnimationUtils.loadAnimation(context, R.anim.bottom_up)
        bottomDown = AnimationUtils.loadAnimation(this.context, R.anim.bottom_down)

        isPresentinternet = isNetworkAvailable(context)
        rec = RecordingListActivity()
        this.deleteCallback = deleteCallback
    }


    /*------------------------------------------------------------------------------------------*/
    private fun checkStoragePermission(): Boolean {
        // Returns true only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are
        // granted.
        val read = ContextCompat.checkSelfPermission(this.context, Manifest.permission.READ_EXTERNAL_STORAGE)
        val write = ContextCompat.checkSelfPermission(this.context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

        return (read == PackageManager.PERMISSION_GRANTED
                && write == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Up to API 23 the check is whether the active network is connected. From API 24 on, it is
     * true only when the active network has a cellular, Wi-Fi or VPN transport, and any other
     * transport, or no active network, gives false.
     */
    private fun isNetworkAvailable(activity: Activity): Boolean {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = manager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        } else {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = manager.getNetworkCapabilities(manager.activeNetwork)
            if (network != null) {
                if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deleteSelectedFiles() {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.delete_dialogue)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val win = dialog.window
        val winParma = win!!.attributes
        winParma.gravity = Gravity.CENTER
        dialog.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.btn_delete)!!.setOnClickListener {
            // File deletion, media scans and database calls run on this worker thread. Every
            // change to objects and every notify call is sent to the main thread.
            Thread {
                dialog.dismiss()
                val operations = FavoritesOperations(context)
                val unDeleteList: ArrayList<String> = ArrayList()
                // Both leftover lists start empty on each run, so DeletedFilesLIst only carries
                // files from this confirmation.
                unDeletedItems = ArrayList()
                unDeletedItems1 = ArrayList()
                var i = 0
                // A while loop with a manual index is used because rows are removed during the
                // walk, as the comment at the removal explains.
                while (i < objects.size) {
                    if (objects[i].isSelected) {
                        val file = File(objects[i].path)
                        if (file.exists()) {
                            if (file.delete()) {
                                var isScanned = false
                                // The path is scanned after the delete so the media store drops
                                // its entry for it. The worker spins until the scan callback sets
                                // isScanned.
                                MediaScannerConnection.scanFile(
                                    context,
                                    arrayOf(file.absolutePath),
                                    null
                                ) { s, uri ->
                                    isScanned = true
                                }
                                while (!isScanned) {
                                    Log.e("isScanned:", "" + isScanned)
                                }
                                // Favorites and recordings rows are first deleted by id. If the
                                // favorites delete reported success, both tables also have the
                                // song removed, favorites by path and recordings by file name;
                                // otherwise only the recordings table does.
                                val itemDelete =
                                    operations.itemDelete(objects[i].id!!.toString())
                                recordingDatabaseHelper.itemDelete(objects[i].id!!.toString())
                                if (itemDelete) {
                                    operations.removeSong(objects[i].path)
                                    recordingDatabaseHelper.removeSong(objects[i].filename)
                                } else {
                                    recordingDatabaseHelper.removeSong(objects[i].filename)
                                }
                                // Removing at i shifts the next row down into slot i, so i is
                                // stepped back and the i++ below visits it again. For example,
                                // with rows A and B both selected, A is removed at i = 0, i
                                // becomes -1 and then 0, and B is checked next.
                                // The index is copied because i keeps changing.
                                val removedPosition = i
                                // The list is bound on the main thread, so the removal and its
                                // notification run there; this worker thread waits for them, so
                                // its index stays in step with the list.
                                val removal = FutureTask<Unit> {
                                    objects.removeAt(removedPosition)
                                    notifyItemRemoved(removedPosition)
                                }
                                Handler(Looper.getMainLooper()).post(removal)
                                // get() blocks the worker until the main thread has run the
                                // removal. If the task threw, get() rethrows that failure wrapped
                                // in an ExecutionException.
                                removal.get()
                                i--
                            } else if (file.exists()) {
                                unDeleteList.add(file.absolutePath)
                                unDeletedItems1.add(objects[i])
                                unDeletedItems.add(objects[i])
                            }
                        } else {

                            /* scan the missing file so the media store knows it is gone */
                            var isScanned = false
                            // A selected file that is already missing is also scanned, and the
                            // worker waits the same way. Its path is then queued like an
                            // undeletable file.
                            MediaScannerConnection.scanFile(
                                context,
                                arrayOf(file.absolutePath),
                                null
                            ) { s, uri ->
                                isScanned = true
                            }
                            while (true) {
                                if (isScanned) {
                                    break
                                }
                                Log.e("isScanned:", "" + isScanned)
                            }

                            unDeleteList.add(file.absolutePath)
                            unDeletedItems1.add(objects[i])
                            unDeletedItems.add(objects[i])

                        }
                    }
                    i++
                }

                // If any path is left, deleteWithPermission takes over and the UI reset below
                // doesn't run here. If none is left, the reset runs on the main thread.
                if (unDeleteList.size != 0) {
                    deleteWithPermission(unDeleteList)
                } else {
                    Handler(Looper.getMainLooper()).post {
                        isLongClick = false
                        img_fav?.visibility = View.GONE
                        // If the only row left is an ad, it is cleared so the list counts as empty
                        // for the callback check below.
                        if (objects.size == 1) {
                            if (objects[0].isAd) {
                                objects.clear()
                            }
                        }
                        img_delete?.visibility = View.GONE
                        notifyDataSetChanged()

                        /*call swap method*/
                        swapAdpos()
                        // Other screens are told to reload their lists.
                        EventBus.getDefault().post(Intent("DELETE ITEMS"))

                        if (deleteCallback != null) {
                            // The callback only fires when the removals left no rows at all.
                            if (objects.size == 0) deleteCallback!!.deleteCall()
                        }
                    }
                }

            }.start()
        }
        val wind = dialog.window
        // The centered gravity set earlier is applied again, and the window wraps its content.
        wind!!.attributes = winParma
        wind.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.show()
    }

    /* Raise a permission request for delete selected files */
    private fun deleteWithPermission(unDeletedFiles: ArrayList<String>) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {

                val contentUriList = ArrayList<Uri>()
                var isScanning = false
                unDeletedFiles.forEach {
                    val audioContentUri = getAudioContentUri(context, File(it))

                    if (audioContentUri != null) {
                        contentUriList.add(audioContentUri)
                    } else {
                        // The flag is raised before the scan starts, so the loop below waits for
                        // this file's callback. A scan that returns a null URI leaves the file out
                        // of the request.
                        isScanning = true
                        MediaScannerConnection.scanFile(context, arrayOf(it), null) { s, uri ->
                            if (uri != null) {
                                contentUriList.add(uri)
                            }
                            isScanning = false
                        }
                        while (isScanning) {
                            /* wait until the scanner has finished with this file */
                            Log.e("scanned", "deleteWithPermission: >>>")
                        }
                    }
                }

                Log.e("jhgusvsgjsh", "::::AASS::::" + unDeletedItems.size + ":::" + unDeletedItems1.size + ":::")
                // The event is posted before the user has answered the system confirmation, so
                // receivers get the items that are still waiting to be deleted.
                EventBus.getDefault().post(DeletedFilesLIst(unDeletedItems1))
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // createDeleteRequest builds a PendingIntent whose confirmation dialog covers
                    // every URI in contentUriList at once.
                    val pendingIntent =
                        MediaStore.createDeleteRequest(context.contentResolver, contentUriList)
                    try {
                        (context as Activity).startIntentSenderForResult(
                            pendingIntent.intentSender,
                            1230,
                            Intent(),
                            0,
                            0,
                            0
                        )
                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure here, including a failed cast of context to Activity, is only printed,
            // and the rows stay in the list.
            e.printStackTrace()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun swapAdpos() {
        val adPos = getAdPos()
        if (adPos != -1) {
            Collections.swap(objects, adPos, 1)  //move the ad to position 1
            notifyItemMoved(adPos, 1)
        }
    }

    /**get ad position*/
    fun getAdPos(): Int {
        for (i in 0 until objects.size) {
            if (objects[i].isAd) {
                return i
            }
        }
        return -1
    }

    /**
     * getItemViewType only returns 1 or 2, so one of the branches always assigns holder before the
     * !! below.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        var holder: RecyclerView.ViewHolder? = null

        when (viewType) {
            1 -> {
                // Inflate your regular view holder layout
                val view = inflater.inflate(R.layout.app_adapter_1, parent, false)
                holder = ViewHolder(view)
            }

            2 -> {
                // Inflate your advertisement view holder layout
                val view = inflater.inflate(R.layout.advertisement, parent, false)
                holder = AdViewHolder(view, context)
            }
        }

        return holder!!
    }

    @SuppressLint("NotifyDataSetChanged")
    fun onSpinnerItemSelected(position: Int) {
        this.selectedSpinnerPosition = position
        notifyDataSetChanged()
    }

    /**
     * Writes the item's current lock flag to the recordings database. The list row is refreshed
     * separately.
     */
    private fun updateItemLockStatus(item: ItemList) {
        recordingDatabaseHelper.updateItem(item)
    }

    /**
     * Writes the item's current favorite flag to the recordings database.
     */
    private fun updateItemFavStatus(item: ItemList) {
        recordingDatabaseHelper.updateItemFav(item)
    }


    @SuppressLint("CutPasteId", "NotifyDataSetChanged")
    override fun onBindViewHolder(holders: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        if (holders.itemViewType == 1) {
            val holder = holders as ViewHolder
            // The "MyPrefs" preferences are fetched again on every bind. Only the highlight step
            // below uses them.
            sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
            holder.img_more.visibility = View.VISIBLE

            try {
                val isAllSelected = isAll == "None"
                // The highlight runs only on the first row, outside favorites and selection mode,
                // when isAll is "None" and a recording has just finished. The flag is cleared
                // afterwards, so it plays once per setFromRecording(true).
                if (!isFav && holder.absoluteAdapterPosition == 0 && !isLongClick && isAllSelected && isFromRecordingFinish) {

                    val zoomOutAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out_1)
                    val zoomInAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_in_1)
                    val delayAnimation = AnimationUtils.loadAnimation(context, R.anim.zoom_out)
                    // zoom_in_1 runs first, and its listener starts the zoom_out animation when it
                    // ends. The chain stops there because zoom_out has no listener, and
                    // zoomOutAnimation itself is never started.
                    zoomInAnimation.setAnimationListener(
                        ZoomInAnimationListener(
                            holder,
                            delayAnimation
                        )
                    )
                    zoomOutAnimation.setAnimationListener(
                        ZoomOutAnimationListener(
                            holder,
                            zoomInAnimation
                        )
                    )
                    holder.itemView?.startAnimation(zoomInAnimation)
                    // commit() writes "isItemHighlighted" as false synchronously before binding
                    // goes on.
                    sharedPreferences?.edit()?.apply {
                        putBoolean("isItemHighlighted", false)
                        commit()
                    }
                    isFromRecordingFinish = false
                }

                /* Get private data for respective position.*/
                val item = objects[holder.absoluteAdapterPosition]
                // A null endingduration leaves the duration text empty. Otherwise getDuration
                // turns the milliseconds into mm:ss or hh:mm:ss.
                holder.tvplayingendduration.text = item.endingduration?.let { getDuration(it) }

                // A null createdDate makes the !! below throw, and the outer catch then skips the
                // rest of this row's binding.
                val date: Date? = item.createdDate?.let { Date(it) }
                if (Calendar.getInstance()[Calendar.YEAR] != Calendar.getInstance()[Calendar.YEAR]) {
                    holder.tvplayingfilecurrentdate.text = sdfYear.format(date!!)
                } else {
                    holder.tvplayingfilecurrentdate.text = sdf.format(date!!)
                }

                /*Get private data in respective text views*/
                holder.tvplayingfilename.text = item.filename
                holder.tvplayingfilesize.text = item.fielsize


//                category display

                val categoryName = recordingDatabaseHelper.getCategoryFromFileName(item.filename)
                holder.tvCategory.text = categoryName

                //lock icon
                holder.ivItemLock.visibility = View.GONE

                // The lock badge appears only when the lock-recording preference is on and the
                // item is locked. It is hidden first so a recycled view doesn't keep a stale
                // badge.
                if (LoginPreferenceManager.GetbooleanDataLockRec(context, Constants.ISLOCKRECORDING)) {
                    if (item.isLocked == 1) {
                        holder.ivItemLock.visibility = View.VISIBLE
                        holder.ivItemLock.setImageResource(R.drawable.ic_lock)
                    }
                }

                // This color is replaced by the category branches below for every visible label.
                // For example, with spinner 0 and category "meeting", color_1 is set here and then
                // color_3 below.
                if (isAll == "None") {
                    setItemColor(selectedSpinnerPosition, holder)
                }




                // Placeholder names hide the label, and four named categories get fixed colors.
                // Any other name uses its index in allLablesList: with labels [A, B, Custom],
                // "Custom" gives 2 and therefore color_3. An unknown name gives the list size, and
                // indexes from 10 up leave the colors set earlier.
                if (categoryName.equals("Select Category", ignoreCase = true) ||
                    categoryName.equals("None", ignoreCase = true) || categoryName == ""
                ) {
                    holder.rlLabel.visibility = View.GONE
                } else if (categoryName.equals("conversation", ignoreCase = true)) {
                    holder.rlLabel.visibility = View.VISIBLE
                    holder.rlLabel.setBackgroundResource(R.color.category_item_color_2)
                    holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_2_text))
                } else if (categoryName.equals("meeting", ignoreCase = true)) {
                    holder.rlLabel.visibility = View.VISIBLE
                    holder.rlLabel.setBackgroundResource(R.color.category_item_color_3)
                    holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_3_text))
                } else if (categoryName.equals("important", ignoreCase = true)) {
                    holder.rlLabel.visibility = View.VISIBLE
                    holder.rlLabel.setBackgroundResource(R.color.category_item_color_4)
                    holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_4_text))
                } else if (categoryName.equals("phone", ignoreCase = true)) {
                    holder.rlLabel.visibility = View.VISIBLE
                    holder.rlLabel.setBackgroundResource(R.color.category_item_color_5)
                    holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_5_text))
                } else {
                    holder.rlLabel.visibility = View.VISIBLE

                    setItemColor(findCategoryPos(categoryName), holder)
                }


                //creationTime
                val file = File(item.path)
                val creationTime = file.lastModified()
                holder.tvplayingtime.text = formatCreationTime(Date(creationTime))


                // The checkbox image follows isSelected on every bind, so recycled views don't
                // keep another row's state.
                if (objects[holder.absoluteAdapterPosition].isSelected) {
                    holder.img_select.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.iv_selected
                        )
                    )
                } else {
                    holder.img_select.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.iv_unselect
                        )
                    )
                }


                // These are the screen's shared toolbar icons, so binding any row applies the
                // current selection mode to them again.
                if (img_delete != null) {
                    if (isLongClick) {
                        img_lock?.visibility = View.GONE
                        img_fav?.visibility = View.GONE
                        img_category?.visibility = View.GONE
                        img_menu?.visibility = View.GONE
                        holder.img_select.visibility = View.VISIBLE
                        img_delete!!.visibility = View.VISIBLE
                        holder.img_current_playing.visibility = View.GONE
                        holder.img_more.visibility = View.GONE
                        holder.ivTrim.visibility = View.GONE
                    } else {
                        holder.img_select.visibility = View.GONE
                        img_delete!!.visibility = View.GONE
                        img_category?.visibility = View.VISIBLE
                        img_menu?.visibility = View.VISIBLE
                        // The lock icon comes back only for typeList 0.
                        if (typeList == 0) {
                            img_lock?.visibility = View.VISIBLE
                        }
                        if (item.isPlaying) {
                            holder.img_current_playing.visibility = View.GONE
                        } else {
                            holder.img_current_playing.visibility = View.GONE
                        }
                        holder.img_more.visibility = View.VISIBLE
                    }

                }

                try {
                    // Selection mode can only start when the screen supplied a delete icon.
                    if (img_delete != null) {
                        holder.recentRecordingLayout.setOnLongClickListener { v ->

                            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                                return@setOnLongClickListener false
                            }

                            var selected: ItemList =
                                objects[holder.absoluteAdapterPosition]


                            // The first long press enters selection mode, clears the playing mark
                            // on lastSelected and rebinds every row so the checkboxes appear.
                            if (!isLongClick) {
                                img_fav?.visibility = View.GONE
                                img_category?.visibility = View.GONE
                                isLongClick = true
                                img_fav?.visibility = View.GONE
                                img_category?.visibility = View.GONE


                                if (lastSelected != -1) {

                                    objects[lastSelected].isPlaying = false

                                }
                                notifyDataSetChanged()
                            }

                            // The long-pressed row is toggled. If that leaves nothing selected,
                            // selection mode ends at once and the icons are hidden.
                            selected.isSelected = !selected.isSelected

                            if (selectedCount() == 0) {
                                isLongClick = false
                                img_fav?.visibility = View.GONE
                                img_delete?.visibility = View.GONE
                                notifyDataSetChanged()
                            }

                            false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                holder.recentRecordingLayout.setOnClickListener { view ->


                    Log.d("lockStatus", "onBindViewHolder: >>>" + item.isLocked)
                    // These guards skip taps on rows that are being removed or that sit past the
                    // end of a list that just shrank.
                    if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                        return@setOnClickListener
                    }
                    if (holder.absoluteAdapterPosition >= objects.size) {
                        return@setOnClickListener
                    }

                    val currentItem = objects[holder.absoluteAdapterPosition]

                    // In selection mode a tap toggles the row. notifyItemChanged rebinds only that
                    // row so its checkbox updates.
                    if (isLongClick) {
                        img_menu?.visibility = View.GONE
                        img_fav?.visibility = View.GONE
                        img_category?.visibility = View.GONE
                        currentItem.isSelected = !currentItem.isSelected
                        notifyItemChanged(holder.absoluteAdapterPosition)  // for check box changes using  onBindviewholder refresh
                        if (selectedCount() == 0) {
                            isLongClick = false
                            img_fav?.visibility = View.GONE
                            img_delete?.visibility = View.GONE
                            notifyDataSetChanged()
                        }
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // The player gets the whole list, ad rows included, together with the
                        // adapter position, which indexes that same list.
                        if (LoginPreferenceManager.GetbooleanDataLockRec(context, Constants.ISLOCKRECORDING) &&
                            currentItem.isLocked == 1
                        ) {
                            val intent = Intent(context, PlayerActivity::class.java)
                            intent.putExtra(
                                "playList",
                                objects
                            )
                            intent.putExtra(
                                "playPosition",
                                holder.absoluteAdapterPosition
                            )
                            (context as Activity).startActivityForResult(
                                intent,
                                2063
                            )
                        } else if (currentItem.isLocked == 1 && isFav) {
                            Toast.makeText(context, "fav_lock", Toast.LENGTH_SHORT)
                        } else {
                            Toast.makeText(
                                context,
                                "fav_unlock",
                                Toast.LENGTH_SHORT
                            )
                            val intent = Intent(context, PlayerActivity::class.java)
                            intent.putExtra(
                                "playList",
                                objects
                            )
                            intent.putExtra(
                                "playPosition",
                                holder.absoluteAdapterPosition
                            )
                            (context as Activity).startActivityForResult(
                                intent,
                                2063
                            )
                        }
                    } else {
                        // When RECORD_AUDIO is missing, the player opens only after Dexter reports
                        // that it was granted.
                        Dexter.withContext(context)
                            .withPermissions(Manifest.permission.RECORD_AUDIO)
                            .withListener(object : MultiplePermissionsListener {
                                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                                    if (report?.areAllPermissionsGranted() == true) {
                                        val intent = Intent(context, PlayerActivity::class.java)
                                        intent.putExtra("playList", objects)
                                        intent.putExtra("playPosition", holder.absoluteAdapterPosition)
                                        (context as Activity).startActivityForResult(intent, 2063)
                                    }
                                }

                                override fun onPermissionRationaleShouldBeShown(
                                    permissions: MutableList<PermissionRequest>?,
                                    token: PermissionToken?
                                ) {
                                    token?.continuePermissionRequest()
                                }
                            })
                            .check()
                    }
                }

                holder.img_fav.setOnClickListener {
                    // Shows the row's file path.
                    Toast.makeText(context, "Saved:" + item.path, Toast.LENGTH_SHORT).show()
                }

                // Opens the bottom menu for this row. Which entries are visible depends on isFav,
                // isFromLock, typeList and the spinner position.
                holder.img_more.setOnClickListener {


                    val dialog = Dialog(context)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    val window: Window? = dialog.window
                    window?.setGravity(Gravity.BOTTOM)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialog.setContentView(R.layout.activity_recording_menu_option)

                    val llPlay = dialog.findViewById<LinearLayout>(R.id.ll_popup_play)!!
                    val llTrim = dialog.findViewById<LinearLayout>(R.id.ll_popup_trim)!!
                    val llVolume = dialog.findViewById<LinearLayout>(R.id.ll_popup_volume)!!
                    val llUnlock = dialog.findViewById<LinearLayout>(R.id.ll_popup_unlock)!!
                    val llShare = dialog.findViewById<LinearLayout>(R.id.ll_popup_share)!!
                    val llSet = dialog.findViewById<LinearLayout>(R.id.ll_popup_set)!!
                    val llRename = dialog.findViewById<LinearLayout>(R.id.ll_popup_rename)!!
                    val llDelete = dialog.findViewById<LinearLayout>(R.id.ll_popup_delete)!!
                    val llDrive = dialog.findViewById<LinearLayout>(R.id.ll_popup_Drive)!!
                    val llFav = dialog.findViewById<LinearLayout>(R.id.ll_popup_fav)!!
                    val ivUnLock = dialog.findViewById<ImageView>(R.id.ivUnLock)!!
                    val tvUnLock = dialog.findViewById<TextView>(R.id.tvUnLock)!!
                    val llRemoveCategory =
                        dialog.findViewById<LinearLayout>(R.id.ll_popup_remove_category)!!
                    val llRemove = dialog.findViewById<LinearLayout>(R.id.ll_popup_remove)!!

                    // The lock entry shows the action that tapping it would perform on the item's
                    // current state.
                    if (item.isLocked == 0) {
                        ivUnLock.setImageResource(R.drawable.ic_menu_lock)
                        tvUnLock.text = context.getString(R.string.lock)
                    } else {
                        ivUnLock.setImageResource(R.drawable.ic_menu_unlock)
                        tvUnLock.text = context.getString(R.string.unlock)
                    }

                    // Opens the rename dialog filled with the current name minus its last
                    // extension, with the cursor at the end.
                    llRename.setOnClickListener {
                        val renameDialog = Dialog(context)
                        renameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

                        val window2: Window? = renameDialog.window
                        window2?.setGravity(Gravity.BOTTOM)
                        renameDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        renameDialog.setContentView(R.layout.dialog_rename)

                        val btnSave = renameDialog.findViewById<RelativeLayout>(R.id.btn_save)!!
                        val btncancel = renameDialog.findViewById<RelativeLayout>(R.id.btn_cancel)!!
                        val etName = renameDialog.findViewById<EditText>(R.id.etType)!!

                        val name = item.filename
                        val path = item.path
                        File(path)
                        val baseName = removeFileExtension(name)
                        etName.setText(baseName)
                        etName.setSelection(baseName?.length ?: 0)

                        btncancel.setOnClickListener { v1 -> renameDialog.dismiss() }
                        btnSave.setOnClickListener { view ->

                            etValue = etName.text.toString()
                            // Rejects an empty name, a single space and any name that begins with
                            // a space or a dot. For example " a" and ".m4a" are refused, while "a
                            // b" is accepted.
                            if (etValue == "" || etValue == " " ||
                                etValue!!.startsWith(" ") || etValue!!.startsWith(".")
                            ) {
                                Toast.makeText(context, "file name is not valid", Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            }
                            /*----------------------------*/

                            lastRenameFile = File(path)
                            // The extension is forced to m4a, so "memo" becomes "memo.m4a" and
                            // "memo.m4a" is kept as is. The new file stays in the old file's folder.
                            if (etName.getText().toString().endsWith(".m4a")) {
                                newFile = File(lastRenameFile?.parentFile, etName.getText().toString())
                            } else {
                                newFile = File(lastRenameFile?.parentFile, etName.getText().toString() + ".m4a")
                            }
                            // A name the recording database already has is refused before anything
                            // is renamed. On failure the branches below retry the rename.
                            if (recordingDatabaseHelper.isFilenameExists(newFile!!.name)) {
                                Toast.makeText(context, context.getString(R.string.file_already_existed_error), Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // On success the database row follows the file, and other screens
                            // reload.
                            val renamed = lastRenameFile?.renameTo(newFile)
                            if (renamed == true) {
                                recordingDatabaseHelper.renameFile(lastRenameFile!!, newFile!!)
                                EventBus.getDefault().post(Intent("DELETE ITEMS"))
                            } else {
                                // On API 30+ a failed rename is retried through the saved document
                                // tree by requestForPermission. Below that, the same target path
                                // is rebuilt, checked against the database again and renamed once
                                // more, and "DELETE ITEMS" is posted whatever the result.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    requestForPermission()
                                } else {

                                    val newName =
                                        lastRenameFile?.getParentFile()?.getPath() + File.separator + newFile?.name
                                    val renaamedFile = File(newName)
                                    if (recordingDatabaseHelper.isFilenameExists(renaamedFile.name)) {
                                        Toast.makeText(
                                            context, context.getString(R.string.file_already_existed_error), Toast.LENGTH_SHORT
                                        ).show()
                                        return@setOnClickListener
                                    }
                                    if (lastRenameFile != null && lastRenameFile!!.renameTo(
                                            renaamedFile
                                        )
                                    ) {
                                        if (lastRenameFile != null) recordingDatabaseHelper.renameFile(
                                            lastRenameFile!!, renaamedFile
                                        )
                                        Toast.makeText(context, "rename.....", Toast.LENGTH_SHORT)
                                            .show()
                                    }


                                    EventBus.getDefault().post(Intent("DELETE ITEMS"))

                                }
                            }

                            // The dialog closes on every path that gets this far. On API 30+ the
                            // rename may still be waiting on the folder picker at that point.
                            renameDialog.dismiss()
                        }
                        renameDialog.show()
                        dialog.dismiss()
                    }

                    // If no password is stored ("0" in "PREFS"), CreatePasswordActivity is started
                    // with the item. If the security-question flag is set, the lock is toggled and
                    // saved at once. If password confirmation is done, ConfirmEmailActivity is
                    // started and the lock is toggled immediately, without waiting for that
                    // screen. Otherwise only the password screen is opened.
                    llUnlock.setOnClickListener {
                        llUnlock.visibility = View.VISIBLE
                        val sharedPreferencess = context.getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                        val password = sharedPreferencess.getString("password", "0")
                        if (password == "0") {
                            val intent = Intent(context, CreatePasswordActivity::class.java)
                            intent.putExtra("isFromCreatPaasword", true)
                            intent.putExtra("isLock", item.isLocked)
                            intent.putExtra("itemId", item.id as java.io.Serializable?)
                            intent.putExtra("itemData", item)

                            (context as Activity).startActivityForResult(
                                intent,
                                LOCK_STATTUS_UPDATED
                            )
                        } else if (LoginPreferenceManager.GetbooleanDataSecurity_Que(context, Constants.ISSECURITYQUE)) {
                            if (item.isLocked == 0) {
                                item.isLocked = 1
                            } else {
                                item.isLocked = 0
                            }
                            updateItemLockStatus(item)
                            EventBus.getDefault().post(Intent("DELETE ITEMS"))
                        } else if (LoginPreferenceManager.GetbooleanDataConfirmPasswordDone(context, Constants.CONFIRMPASSDONE)) {
                            val intent = Intent(context, ConfirmEmailActivity::class.java)
                            context.startActivity(intent)
                            if (item.isLocked == 0) {
                                item.isLocked = 1
                            } else {
                                item.isLocked = 0
                            }
                            updateItemLockStatus(item)
                            EventBus.getDefault().post(Intent("DELETE ITEMS"))
                        } else {
                            val intent = Intent(context, CreatePasswordActivity::class.java)
                            intent.putExtra("isFromCreatPaasword", true)
                            context.startActivity(intent)
                        }
                        dialog.dismiss()
                    }
                    // With typeList 0 and spinner index 0, the remove-category entry keeps the
                    // visibility it has in the layout.
                    if (typeList == 0) {
                        if (selectedSpinnerPosition != 0) {
                            llRemoveCategory.visibility = View.VISIBLE
                        }
                    } else {
                        llRemoveCategory.visibility = View.GONE
                    }



                    // Favorites offer remove-from-favorites and delete but hide fav, rename and
                    // lock. The favorites view under the lock screen swaps remove back out for
                    // rename and lock.
                    if (isFav) {
                        llRemove.visibility = View.VISIBLE
                        llFav.visibility = View.GONE
                        llDelete.visibility = View.VISIBLE
                        llRename.visibility = View.GONE
                        llUnlock.visibility = View.GONE
                        if (isFromLock) {
                            llRemove.visibility = View.GONE
                            llRename.visibility = View.VISIBLE
                            llUnlock.visibility = View.VISIBLE
                        }
                    } else {
                        llRemove.visibility = View.GONE
                    }

                    // Opens the player at this row. Any failure is ignored and the menu stays
                    // open.
                    llPlay.setOnClickListener { view ->
                        try {
                            val intent = Intent(context, PlayerActivity::class.java)
                            intent.putExtra("playList", objects)
                            intent.putExtra(
                                "playPosition",
                                holder.absoluteAdapterPosition
                            )
                            (context as Activity).startActivityForResult(
                                intent,
                                2063
                            )
                            dialog.dismiss()
                        } catch (e: Exception) {
                        }
                    }

                    // Trim Audio
                    llTrim.setOnClickListener { view ->
                        val playDataAudio =
                            objects[holder.absoluteAdapterPosition]
                        if (!(playDataAudio.path!!.endsWith("m4a") ||
                                    playDataAudio.path!!.endsWith("mp3"))
                        ) {
                            Toast.makeText(context, context.getString(R.string.audio_type_required), Toast.LENGTH_SHORT).show()
                            dialog.dismiss()
                            return@setOnClickListener
                        }
                        if (item.isLocked == 1) {
                            try {
                                val adapterPosition = holder.absoluteAdapterPosition
                                if (adapterPosition != RecyclerView.NO_POSITION) {
                                    val intent = Intent(context, RingEditActivity::class.java)
                                    intent.putExtra("playItem", playDataAudio)
                                    intent.putExtra(
                                        "path",
                                        objects[holder.absoluteAdapterPosition].path
                                    )
                                    (context as Activity).startActivityForResult(
                                        intent,
                                        2063
                                    )
                                }
                            } catch (e: Exception) {
                            }
                        } else {
                            val intent = Intent(context, RingEditActivity::class.java)
                            intent.putExtra("playItem", playDataAudio)
                            intent.putExtra("path", objects[holder.absoluteAdapterPosition].path)
                            (context as Activity).startActivityForResult(
                                intent,
                                2063
                            )
                        }
                        dialog.dismiss()
                    }

                    // Volume Audio
                    llVolume.setOnClickListener {
                        try {
                            val playAudio = objects[holder.absoluteAdapterPosition]

                            if (item.isLocked == 1) {
                                val intent = Intent(context, RingVolumeActivity::class.java)
                                intent.putExtra("playItem", playAudio)
                                (context as Activity).startActivityForResult(
                                    intent,
                                    2063
                                )
                                dialog.dismiss()
                            } else {
                                val intent = Intent(context, RingVolumeActivity::class.java)
                                intent.putExtra("playItem", playAudio)
                                (context as Activity).startActivityForResult(
                                    intent,
                                    2063
                                )
                                dialog.dismiss()
                            }
                        } catch (e: Exception) {
                        }
                    }

                    //Share
                    llShare.setOnClickListener { view ->
                        try {
                            if (holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
                                ShareAudioFile(objects[holder.absoluteAdapterPosition].path!!)
                            }
                        } catch (e: Exception) {
                        }
                        dialog.dismiss()
                    }

                    // RingTone Dialogue
                    llSet.setOnClickListener {
                        try {
                            if (item.filename == null) {
                                Toast.makeText(
                                    context,
                                    context.resources.getString(R.string.msg_fileNotfound),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else {
                                // Check for marshmallow+
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                    permission = Settings.System.canWrite(context)
                                    if (!permission) {
                                        // If do not have then open the Can modify system settings panel.
                                        val intent =
                                            Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS)
                                        intent.setData(Uri.parse("package:" + context.packageName))
                                        context.startActivity(intent)
                                    } else {
                                        val audio_file =
                                            objects[holder.absoluteAdapterPosition].filename
                                        if (audio_file != null) {
                                            val ringOpenDialog =
                                                RingtoneDialogue(
                                                    context as Activity,
                                                    audio_file
                                                )
                                            ringOpenDialog.openRingtoneDialogue()
                                        }
                                    }

                                } else {
                                    val audio_file =
                                        objects[holder.absoluteAdapterPosition].filename
                                    if (audio_file != null) {
                                        val ringOpenDialog =
                                            RingtoneDialogue(
                                                context as Activity,
                                                audio_file
                                            )
                                        ringOpenDialog.openRingtoneDialogue()
                                    }

                                }

                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        dialog.dismiss()

                    }
                    // Deletes just this row after its own confirmation, using the row's current
                    // position.
                    llDelete.setOnClickListener {
                        try {
                            showDeleteDialog(
                                objects[holder.absoluteAdapterPosition],
                                holder.absoluteAdapterPosition
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        dialog.dismiss()
                    }

                    // Go for Drive
                    llDrive.setOnClickListener {
                        try {
                            val packageManager = context.packageManager

                            // Check if Google Drive app is installed
                            val isGoogleDriveInstalled = isPackageInstalled("com.google.android.apps.docs", packageManager)

                            if (isGoogleDriveInstalled) {
                                // Create an intent with the extracted URI
                                val uri = FileProvider.getUriForFile(
                                    context,
                                    context.packageName + ".provider",
                                    File(objects[holder.absoluteAdapterPosition].path)
                                )

                                val intent = Intent(Intent.ACTION_SEND)
                                intent.putExtra(Intent.EXTRA_STREAM, uri)
                                intent.type = "audio/*"
                                intent.setPackage("com.google.android.apps.docs")
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                                // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the
                                // content URI.
                                context.startActivity(Intent.createChooser(intent, context.getString(R.string.audio_share)))
                            }
                        } catch (e: Exception) {
                            Log.e("DriveError", "onClick: ${e.message}")
                        }
                        dialog.dismiss()

                    }

                    // The toast appears whether or not addSongFav threw.
                    llFav.setOnClickListener {

                        sdf.format(Date(item.createdDate!!))
                        try {
                            FavoritesOperations(context).addSongFav(item)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        Toast.makeText(
                            context, context.resources.getString(R.string.toast_add_recording), Toast.LENGTH_SHORT
                        ).show()
                        dialog.dismiss()
                    }

                    // Removes the recording's row from the recordings table by file name, then
                    // removes the row from the list. A lone ad left behind is removed too, and any
                    // remaining ad is moved back to index 1.
                    llRemoveCategory.setOnClickListener {

                        val rdm = RecordingDatabaseHelper(context)
                        rdm.removeSong(item.filename)
                        // The row's current position, as rows above it may have been removed
                        // since it was bound.
                        val removedPosition = holder.absoluteAdapterPosition
                        objects.removeAt(removedPosition)
                        notifyItemRemoved(removedPosition)
                        if (objects.size == 1) {
                            if (objects[0].isAd) {
                                objects.removeAt(0)
                                notifyItemRemoved(0)
                            }
                        }
                        /*call swap method*/
                        swapAdpos()
                        img_delete?.visibility = View.GONE

                        EventBus.getDefault().post(Intent("DELETE ITEMS"))

                        /** notify the caller once the list is empty */
                        if (deleteCallback != null && objects.size == 0) {
                            deleteCallback!!.deleteCall()
                        }

                        dialog.dismiss()
                    }

                    // Removes the song from favorites by path and drops the row, using the
                    // position captured when this row was bound.
                    llRemove.setOnClickListener {

                        val favDB = FavoritesOperations(context)
                        favDB.removeSong(item.path)
                        objects.removeAt(position)
                        notifyItemRemoved(position)
                        notifyDataSetChanged()

                        if (objects.size == 1) {
                            if (objects[0].isAd) {
                                objects.removeAt(0)
                                notifyItemRemoved(0)
                            }
                        }
                        /*call swap method*/
                        swapAdpos()
                        img_delete?.visibility = View.GONE

                        EventBus.getDefault().post(Intent("DELETE ITEMS"))

                        /** notify the caller once the list is empty */
                        if (deleteCallback != null && objects.size == 0) {
                            deleteCallback!!.deleteCall()
                        }

                        dialog.dismiss()
                    }
                    // The menu is only shown while the activity is not finishing. The flags that
                    // follow hide the navigation bar in sticky immersive mode and make the window
                    // focusable.
                    if (!(context as Activity).isFinishing) {
                        dialog.show()
                    }
                    dialog.window?.decorView?.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

                }

            } catch (e: Exception) {
                // Any binding failure is only logged, and e.message must be non-null for this line
                // to run.
                Log.e("TAG", e.message!!)
            }

            // Trim Audio
            holder.ivTrim.setOnClickListener {
                val playAudio =
                    objects[holder.absoluteAdapterPosition]
                if (!(playAudio.path!!.endsWith("m4a") ||
                            playAudio.path!!.endsWith("mp3"))
                ) {
                    Toast.makeText(context, context.getString(R.string.audio_type_required), Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val intent = Intent(context, RingEditActivity::class.java)
                intent.putExtra("playItem", playAudio)
                intent.putExtra("path", objects[holder.absoluteAdapterPosition].path)
                (context as Activity).startActivityForResult(
                    intent,
                    2063
                )
            }
        } else {
            // Ad rows ask PreLoadAds to fill their frame on every bind.
            PreLoadAds.getInstance().ShowNativeAdRecordingList(
                (holders as AdViewHolder).adFrameLayout,
                context as Activity
            )
        }
    }

    /**
     * Ad rows are type 2 and recordings are type 1. onCreateViewHolder handles exactly these two.
     */
    override fun getItemViewType(position: Int): Int {
        return if (objects[position].isAd) {
            2
        } else {
            1
        }
    }

    /**
     * Counts selected recording rows and skips ads. A result of 0 ends selection mode in the click
     * handlers.
     */
    private fun selectedCount(): Int {
        var i = 0
        for (item in objects) {
            if (!item.isAd) {
                if (item.isSelected) {
                    i = i + 1
                }
            }
        }
        return i
    }

    override fun getItemCount(): Int {
        return objects.size
    }

    /**
     * Looks each row view up once. The !! makes inflation fail at once if the layout is missing an
     * id.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tblmusicplayer: TableLayout? = null
        var img_more: ImageView
        var img_fav: ImageView
        var img_current_playing: ImageView
        var img_select: ImageView
        var ivTrim: ImageView
        var ivItemLock: ImageView
        var tvplayingendduration: TextView
        var tvplayingtime: TextView
        var tvplayingfilecurrentdate: TextView
        var tvplayingfilename: TextView
        var tvCategory: TextView
        var tvplayingfilesize: TextView
        var recentRecordingLayout: LinearLayout
        var rlLabel: LinearLayout

        init {
            recentRecordingLayout = itemView.findViewById(R.id.recentRecordingLayout)!!
            rlLabel = itemView.findViewById(R.id.btn_create_save)!!
            tvplayingendduration = itemView.findViewById(R.id.tv_playing_endduration)!!
            tvplayingtime = itemView.findViewById(R.id.tv_playing_time)!!
            img_current_playing = itemView.findViewById(R.id.img_current_playing)!!
            ivTrim = itemView.findViewById(R.id.ivTrim)!!
            tvplayingfilecurrentdate = itemView.findViewById(R.id.tv_playingfile_currentdate)!!
            tvplayingfilename = itemView.findViewById(R.id.tv_playing_filename)!!
            tvplayingfilesize = itemView.findViewById(R.id.tv_playing_filesize)!!
            img_more = itemView.findViewById(R.id.img_more)!!
            img_fav = itemView.findViewById(R.id.img_fav)!!
            img_select = itemView.findViewById(R.id.img_select)!!
            ivItemLock = itemView.findViewById(R.id.ivItemLock)!!
            tvCategory = itemView.findViewById(R.id.tvCategory)!!
        }
    }

    //ZoomIn ZoomOut in Recent list single item for first item
    private class ZoomOutAnimationListener(
        private val holder: ViewHolder,
        private val zoomIn: Animation,
    ) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            holder?.itemView?.startAnimation(zoomIn)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * When the zoom-in animation ends, the animation it was given starts. In onBindViewHolder that
     * animation is zoom_out, which ends the chain.
     */
    private class ZoomInAnimationListener(
        private val holder: ViewHolder,
        private val zoomOut: Animation,
    ) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            holder?.itemView?.startAnimation(zoomOut)
        }

        override fun onAnimationRepeat(animation: Animation) {}
    }

    /**
     * Starts a media scan of the path and doesn't wait for it. The result is ignored.
     */
    private fun deleteScanner(file: File) {

        MediaScannerConnection.scanFile(
            context,
            arrayOf(file.absolutePath),
            null,

            ) { s, uri -> }

    }


    /**
     * Looks up a path in the external Files table. If several rows match, the last one's id wins,
     * and 0 is returned when none does.
     */
    fun getFilePathToMediaID(songPath: String, context: Context): Long {
        var id: Long = 0
        val cr: ContentResolver = context.getContentResolver()
        val uri: Uri = MediaStore.Files.getContentUri("external")
        val selection = MediaStore.Audio.Media.DATA
        val selectionArgs = arrayOf(songPath)
        val projection = arrayOf(MediaStore.Audio.Media._ID)
        val cursor: Cursor? = cr.query(uri, projection, "$selection=?", selectionArgs, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idIndex: Int = cursor.getColumnIndex(MediaStore.Audio.Media._ID)
                val idStr: String = cursor.getString(idIndex)
                id = idStr.toLong()
            }
        }
        return id
    }

    /**
     * On API 30+ asks the user to confirm deleting the given URIs, with request code 500. A
     * failure to launch is ignored.
     */
    private fun requestDeletePermission(uriList: ArrayList<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val pi: PendingIntent = MediaStore.createDeleteRequest(context.contentResolver, uriList)
            try {
                (context as Activity).startIntentSenderForResult(
                    pi.intentSender, 500,
                    null, 0, 0, 0
                )
            } catch (e: IntentSender.SendIntentException) {
            }
        }
    }

    /**
     * The view is hidden as soon as bottomUp starts, so the slide plays on a view that is already
     * gone.
     */
    fun BottomToTopAnimation(tblmusicplayer: ViewGroup) {
        tblmusicplayer.startAnimation(bottomUp)
        tblmusicplayer.visibility = View.GONE
    }

    fun TopToBottomAnimation(tblmusicplayer: ViewGroup) {
        // The view is made visible when bottomDown starts rather than before startAnimation.
        bottomDown.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                tblmusicplayer.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {}

            override fun onAnimationRepeat(animation: Animation) {}
        })
        tblmusicplayer.startAnimation(bottomDown)
    }

    //Audio Share
    fun ShareAudioFile(path: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        val audioUri = FileProvider.getUriForFile(
            context,
            context.packageName + ".provider",
            File(path)
        )
        shareIntent.putExtra(Intent.EXTRA_STREAM, audioUri)
        shareIntent.type = "audio/*"
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(
            Intent.createChooser(
                shareIntent,
                context.getString(R.string.audio_share)
            )
        )
    }

    /**
     * Returns true when the package manager knows the package name, and false on
     * NameNotFoundException.
     */
    private fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
        return try {
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
    update lock or unlock item in list for lock*/
    fun updateItem(lockStatus: Int?, itemId: Int?) {

        val selectedItems = ArrayList<ItemList>()

        // Collect selected items based on criteria
        for (item in objects) {
            if (item.id == itemId) {
                selectedItems.add(item)
            }
        }

        // Process the selected items
        for (selectedItem in selectedItems) {
            val index = objects.indexOf(selectedItem)
            if (lockStatus == null || lockStatus != 0) {
                selectedItem.isLocked = 0
            } else {
                selectedItem.isLocked = 1
            }
            if (index != -1) {
                notifyItemChanged(index)
            }
            updateItemLockStatus(selectedItem)
            EventBus.getDefault().post(Intent("DELETE ITEMS"))
        }
    }


    /**
    update favorite or unfavorite item in list*/
    fun updateItemFav(favStatus: Int?, itemId: Int?) {

        val selectedItems = ArrayList<ItemList>()

        // Collect selected items based on criteria
        for (item in objects) {
            if (item.id == itemId) {
                selectedItems.add(item)
            }
        }

        // Process the selected items
        for (selectedItem in selectedItems) {
            val index = objects.indexOf(selectedItem)
            if (favStatus == null || favStatus != 0) {
                selectedItem.isFav = 0
            } else {
                selectedItem.isFav = 1
            }
            if (index != -1) {
                notifyItemChanged(index)
            }
            updateItemFavStatus(selectedItem)
        }
    }

    /**
     * Makes sure Music/VoiceRecorder exists and opens the folder picker for it. The picker is
     * skipped when the saved tree URI already ends with "VoiceRecorder". If the folder is missing
     * and mkdir fails, nothing happens.
     */
    private fun request() {
        val audioDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
        val audioFileDirectory = File("$audioDirectory/VoiceRecorder") // Create a File object

        // Check if the AUDIO_DIR directory exists
        if (audioFileDirectory.exists() && audioFileDirectory.isDirectory) {
            Log.e("come", " at if ==> " + audioFileDirectory)

            if (LoginPreferenceManager.getHideUri(context) != null) {
                if (LoginPreferenceManager.getHideUri(context)?.trim()?.toString() != "") {
                    if (LoginPreferenceManager.getHideUri(context)?.endsWith("VoiceRecorder") == true) return
                }
            }

            askPermission(context as Activity, Environment.DIRECTORY_MUSIC + "/VoiceRecorder/")

        } else {
            val isCreated = audioFileDirectory.mkdir()
            Log.e("come", " at else ==> $isCreated")

            if (isCreated && audioFileDirectory.exists() && audioFileDirectory.isDirectory) {

                Log.e("come", " at else if ==> $audioFileDirectory")

                if (LoginPreferenceManager.getHideUri(context) != null && LoginPreferenceManager.getHideUri(context) != "") {
                    if (LoginPreferenceManager.getHideUri(context)?.endsWith("VoiceRecorder") == true) return
                }

                askPermission(context as Activity, Environment.DIRECTORY_MUSIC + "/VoiceRecorder/")

            }
        }
    }

    /**
     * Opens the system folder picker for targetDirectory. The result comes back with
     * REQUEST_FOLDER_ACCESS.
     */
    fun askPermission(context: Activity, targetDirectory: String) {
        val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
        // createOpenDocumentTreeIntent exists from API 29. Its only caller is request, which is
        // reached through requestForPermission, and that runs only on API 30+.
        val intent = storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
        var uri = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI")
        val fileUriString = LoginPreferenceManager.getHideUri(context)

        // With no saved URI, the picker's default URI gets "/root/" replaced by "/document/", then
        // "%3A" and the target with every "/" written as "%2F". For example "Music/VoiceRecorder/"
        // becomes "%3AMusic%2FVoiceRecorder%2F".
        uri = if (fileUriString?.trim {
                it <= ' '
            }?.isEmpty() == true) {
            Uri.parse("${uri.toString().replace("/root/", "/document/")}%3A${
                targetDirectory.replace("/", "%2F")
            }".also {
                Log.e("uri", "3 ==> $it")
            })
        } else Uri.parse(fileUriString)
        intent.putExtra("android.provider.extra.INITIAL_URI", uri)
        try {
            context.startActivityForResult(intent, REQUEST_FOLDER_ACCESS)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        Log.e("come", "==> at askPermission")
    }

    /**
     * On API 30+ it retries the pending rename through the saved document tree. A blank saved URI,
     * or any failure to take permission on it, clears the saved value and opens the folder picker
     * through request.
     */
    fun requestForPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val fileUriString = LoginPreferenceManager.getHideUri(context)!!
            if (fileUriString.trim { it <= ' ' } == "") {
                LoginPreferenceManager.putHideUri(context, "")
                request()
                return
            }
            try {
                context.contentResolver.takePersistableUriPermission(
                    Uri.parse(fileUriString),
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                val treeUri = Uri.parse(fileUriString)
                renameFile(treeUri)
            } catch (e: SecurityException) {
                Log.i("PermissionActivity", "onPermissionGranted: error :- " + e.message)
                e.printStackTrace()
                LoginPreferenceManager.putHideUri(context, "")
                request()
            } catch (e: Exception) {
                LoginPreferenceManager.putHideUri(context, "")
                request()
            }
        }
    }

    /**
     * Finds the old file by name among the direct children of the picked tree and renames it
     * there. The database follows only when that rename worked. The tree URI is saved after a
     * success so later renames can reuse it, and every exception is swallowed.
     */
    fun renameFile(treeUri: Uri?) {
        try {
            val contentResolver: ContentResolver = context.contentResolver
            contentResolver.takePersistableUriPermission(
                treeUri!!,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            val pickedDir = DocumentFile.fromTreeUri(context, treeUri)

            val fileName = lastRenameFile?.name
            val pickedFile = if (fileName != null) pickedDir?.findFile(fileName) else null

            val newName = lastRenameFile?.getParentFile()?.getPath() + File.separator + newFile?.name
            val renameFile = File(newName)

            // The target name is checked against the database again, since the picker step may
            // have let time pass since the dialog checked it.
            if (recordingDatabaseHelper.isFilenameExists(renameFile.name)) {
                Toast.makeText(
                    context,
                    context.getString(R.string.file_already_existed_error),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // The database follows only a rename that went through.
            if (pickedFile?.renameTo(renameFile.name) != true) {
                Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show()
                return
            }
            if (lastRenameFile != null)
                recordingDatabaseHelper.renameFile(lastRenameFile!!, renameFile)
            Toast.makeText(context, context.getString(R.string.button_text_done), Toast.LENGTH_SHORT).show()
            EventBus.getDefault().post(Intent("DELETE ITEMS"))
            LoginPreferenceManager.putHideUri(context, treeUri.toString())
        } catch (e: Exception) {
        }
    }

    /**
     * Updates the media store's display name for the URI and signals the change to observers.
     * Errors are only printed.
     */
    private fun renameInMediaStore(uri: Uri, newName: String) {
        try {
            // Get the ContentResolver from the context
            val contentResolver: ContentResolver = context.contentResolver

            // Create a ContentValues object and put the new file name into it
            val values = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, newName)
            }

            // Update the file using the ContentResolver
            contentResolver.update(uri, values, null, null)

            // Notify change to trigger recognition of the renamed file
            contentResolver.notifyChange(uri, null)

            Toast.makeText(context, "File renamed successfully", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Updates the display name only when a URI is given.
     */
    fun updateDisplayName(contentResolver: ContentResolver, fileUri: Uri?, newFileName: String?) {
        // The content values to be updated
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)

        if (fileUri != null) {
            contentResolver.update(
                fileUri,
                values,
                null,
                null
            )
        }
    }

    fun setIsCDO(b: Boolean) {
        isCdo = b
    }

    /*callback raised when the list becomes empty*/
    interface DeleteCallback {
        fun deleteCall()
    }

    /**
     * Turns milliseconds into hh:mm:ss, or mm:ss when under an hour. For example 3,725,000 ms is
     * 3725 s, which gives 1 h 2 min 5 s and "01:02:05", while 65,000 ms gives "01:05".
     */
    fun getDuration(dur: Long): String {
        var dur = dur
        dur /= 1000
        val hours = dur / 3600
        val minutes = dur % 3600 / 60
        var seconds = dur % 60
        return if (hours > 0) String.format("%02d:%02d:%02d", hours, minutes, seconds) else String.format(
            "%02d:%02d", minutes, seconds
        )
    }

    /**
     * Holds the frame that PreLoadAds fills with a native ad.
     */
    class AdViewHolder(itemView: View, context: Context) :
        RecyclerView.ViewHolder(itemView) {

        lateinit var adFrameLayout: FrameLayout

        init {
            adFrameLayout = itemView.findViewById(R.id.nativeframe)!!
        }
    }


    /*
    * update == true marks the item with the same path as playing,
    * false marks it as not playing*/
    fun selectUnselectItem(update: Boolean, fileModel: ItemList) {

        for (i in objects.indices) {
            if (objects[i].isAd) {
                continue
            }
            if (fileModel.path.equals(objects[i].path, true)) {
                if (update != objects[i].isPlaying) {
                    objects[i].isPlaying = update
                    notifyItemChanged(i)
                }
                break
            }
        }
    }

    /**
     * Finishes a single delete started by showDeleteDialog, so currentDeletedPosition and
     * currentDeletedItems must already be set. On the main thread it marks the row above as
     * playing, clears both database entries, removes the row and then tidies up the ad in the same
     * way as the other removal paths.
     */
    fun handleDeletedFiles() {
        try {
            Handler(Looper.getMainLooper()).post {
                if (currentDeletedPosition > 0) {
                    lastSelected = currentDeletedPosition - 1
                    objects[currentDeletedPosition - 1].isPlaying = true
                }
                val operations = FavoritesOperations(context)
                val recordingDatabaseHelper = RecordingDatabaseHelper(context)
                currentDeletedItems?.let {
                    val itemDelete =
                        operations.itemDelete(it.id!!.toString())
                    val itemRecordDelete =
                        recordingDatabaseHelper.itemDelete(it.filename!!.toString())

                    if (itemDelete) {
                        operations.removeSong(it.path)
                    } else if (itemRecordDelete) {
                        recordingDatabaseHelper.removeSong(it.filename)
                    }
                }
                objects.removeAt(currentDeletedPosition)
                notifyItemRemoved(currentDeletedPosition)
                if (objects.size == 1) {
                    if (objects[0].isAd) {
                        objects.removeAt(0)
                        notifyItemRemoved(0)
                    }
                }
                /*call swap method*/
                swapAdpos()
                img_delete?.visibility = View.GONE
                // Posts the context itself on AppGlobalBus as well as the "DELETE ITEMS" intent.
                AppGlobalBus.bus?.post(context)
                EventBus.getDefault().post(Intent("DELETE ITEMS"))

                /** notify the caller once the list is empty */
                if (deleteCallback != null && objects.size == 0) {
                    deleteCallback!!.deleteCall()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes rows for items that were deleted elsewhere, matching by file name and ignoring case.
     * The i-th matched row is paired with the i-th entry of deletedListData for the database
     * cleanup, so each entry is expected to match exactly one row, in the same order.
     */
    fun handleDeletedFileList(deletedListData: ArrayList<ItemList>) {
        Handler(Looper.getMainLooper()).post {
            val operations = FavoritesOperations(context)
            Log.e("jhgusvsgjsh", ":::" + deletedListData.size + ":::")
            val itemsToRemove: ArrayList<ItemList> = ArrayList()
            var deletedIndex = 0
            var itemsToRemovePosition = 0

            deletedListData.forEach {
                deleteScanner(File(it.path))
                objects.forEachIndexed { index, _ ->
                    if (it.filename.equals(objects[index].filename, true)) {
                        itemsToRemove.add(objects[index])
                    }
                }
            }

            itemsToRemove.forEach { item ->
                itemsToRemovePosition = objects.indexOf(item)
                val itemDelete =
                    operations.itemDelete(deletedListData[deletedIndex].id!!.toString())
                recordingDatabaseHelper.removeSong(deletedListData[deletedIndex].filename!!.toString())
                if (itemDelete) {
                    operations.removeSong(deletedListData[deletedIndex].path)
                }
                objects.remove(item)
                if (itemsToRemovePosition != -1) {
                    /* call if data remove sucessfully in list */
                    notifyItemRemoved(itemsToRemovePosition)
                }
                deletedIndex++
            }
            // Ends selection mode and shows the favorite and lock icons again.
            isLongClick = false
            img_fav?.visibility = View.VISIBLE
            img_lock?.visibility = View.VISIBLE
        }
    }

    /**
     * Deletes one row's file after a confirmation titled with its file name. A missing file just
     * closes the dialog, and a failed delete shows a toast and keeps the row.
     */
    private fun showDeleteDialog(itemList: ItemList, position: Int) {

        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.delete_dialogue)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val win = dialog.window
        val winParma = win!!.attributes
        winParma.gravity = Gravity.CENTER
        val title: TextView = dialog.findViewById(R.id.title)!!
        title.text = "" + itemList.filename

        dialog.findViewById<View>(R.id.btn_cancel)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<View>(R.id.btn_delete)!!.setOnClickListener {
            dialog.dismiss()
            val file = File(itemList.path)
            // Only a file that still exists is deleted, and its rows are removed from both
            // databases, favorites by full path and recordings by file name, only once the file
            // is gone.
            if (file.exists()) {
                // Recorded before the delete is attempted, so handleDeletedFiles can finish this
                // row even if this path doesn't.
                currentDeletedPosition = position
                currentDeletedItems = itemList
                if (file.delete()) {
                    val operations = FavoritesOperations(context)
                    val recordingDatabaseHelper = RecordingDatabaseHelper(context)
                    operations.removeSong(
                        file.path
                    )
                    recordingDatabaseHelper.removeSong(file.name)
                    objects.removeAt(position)
                    notifyItemRemoved(position)

                    if (objects.size == 1) {
                        if (objects[0].isAd) {
                            objects.removeAt(0)
                            notifyItemRemoved(0)
                        }
                    }
                    /*call swap method*/
                    swapAdpos()
                    img_delete?.visibility = View.GONE
                    EventBus.getDefault().post(Intent("DELETE ITEMS"))

                    /** notify the caller once the list is empty */
                    if (deleteCallback != null && objects.size == 0) {
                        deleteCallback!!.deleteCall()
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.failed), Toast.LENGTH_SHORT).show()
                }
            }
        }
        val wind = dialog.window
        wind!!.attributes = winParma
        wind.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * Turns the first-row highlight back on for the next bind of row 0.
     */
    fun setFromRecording(fromRecording: Boolean) {
        this.isFromRecordingFinish = fromRecording
    }

    @SuppressLint("NotifyDataSetChanged")
    fun deselectAll() {
        isLongClick = false
        img_fav?.visibility = View.GONE
        img_delete?.visibility = View.GONE
        for (i in objects.indices) {
            if (!objects[i].isAd) {
                if (objects[i].isSelected) {
                    objects[i].isSelected = false
                }
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData() {
        objects.clear()
        notifyDataSetChanged()
    }

    /**
     * Maps indexes 0 to 9 to label colors. Note the order at the end: 7 uses color_9, 8 uses
     * color_10 and 9 uses color_8. Any other index leaves the label's colors as they were.
     */
    private fun setItemColor(selectedSpinnerPosition: Int, holder: ViewHolder) {
        when (selectedSpinnerPosition) {
            0 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_1)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_1_text))
            }

            1 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_2)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_2_text))
            }

            2 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_3)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_3_text))
            }

            3 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_4)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_4_text))
            }

            4 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_5)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_5_text))
            }

            5 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_6)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_6_text))
            }

            6 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_7)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_7_text))
            }

            7 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_9)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_9_text))
            }

            8 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_10)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_10_text))
            }

            9 -> {
                holder.rlLabel.setBackgroundResource(R.color.category_item_color_8)
                holder.tvCategory.setTextColor(context.resources.getColor(R.color.category_item_color_8_text))
            }
        }
    }

    /**
     * Returns the category's index in allLablesList, or the list size when it is not found. A null
     * list gives 0.
     */
    private fun findCategoryPos(category: String): Int {

        var pos = 0

        allLablesList?.forEach { s ->
            if (category == s) {
                return pos
            }
            pos++
        }

        return pos
    }

    private fun getFileTitle(path: String): String? {
        val file = File(path)
        return file.name
    }

    /**
     * Cuts at the last dot: "memo.take2.m4a" gives "memo.take2", ".m4a" gives "", and "memo" or
     * null come back unchanged.
     */
    private fun removeFileExtension(filename: String?): String? {
        if (filename != null && filename.lastIndexOf(".") != -1) {
            return filename.substring(0, filename.lastIndexOf("."))
        }
        return filename
    }

    private fun formatCreationTime(creationTime: Date): String? {
        // A new formatter in the device locale is made on each call, giving for example "03:07
        // PM".
        val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
        return timeFormat.format(creationTime)
    }

    companion object {
        var isPresentinternet: Boolean = false

        //Audio file to content Uri
        fun getAudioContentUri(context: Context, audioFile: File): Uri? {
            val filePath = audioFile.absolutePath
            val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Audio.Media._ID),
                MediaStore.Audio.Media.DATA + "=? ",
                arrayOf(filePath), null
            )
            return if (cursor != null && cursor.moveToFirst()) {
                val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
                val baseUri = Uri.parse("content://media/external/audio/media")
                Uri.withAppendedPath(baseUri, "" + id)
            } else {
                if (audioFile.exists()) {
                    val values = ContentValues()
                    values.put(MediaStore.Audio.Media.DATA, filePath)
                    context.contentResolver.insert(
                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                } else {
                    null
                }
            }
        }

        /**
         * Deletes the Files row for the path, and a second time if the file still exists. It
         * returns true only when the file is gone afterwards, whatever the delete calls reported.
         */
        fun delete(context: Context, file: File): Boolean {
            val where = MediaStore.MediaColumns.DATA + "=?"
            val selectionArgs = arrayOf(file.absolutePath)
            val contentResolver = context.contentResolver
            val filesUri = MediaStore.Files.getContentUri("external")
            contentResolver.delete(filesUri, where, selectionArgs)
            if (file.exists()) {
                contentResolver.delete(filesUri, where, selectionArgs)
            }
            return !file.exists()
        }
    }
}
