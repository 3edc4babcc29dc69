/*
 * Runs the main screen of a voice recorder. It starts, pauses, resumes, cancels and saves takes by
 * sending intents to RecorderService, and draws the live waveform from amplitude events it
 * receives over EventBus. The status field holds the take's state (1 idle, 0 recording, 2 paused)
 * and gates most buttons, lifecycle callbacks and dialogs, while NewTimerTask keeps the elapsed
 * time that Done and onDestroy check. A save stops the service under a name passed through
 * RecorderService.setMainFileName; a later Recording_completed intent is turned into an ItemList
 * and stored with the chosen category, and the recordings list is opened. Around this it handles
 * runtime permissions through Dexter, consent and ads, analytics events, language restarts,
 * rate-us and exit dialogs, and push token registration.
 */
package com.quavidor.voicerecodeing

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.database.Cursor
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.ads.control.admob.AppOpenManager
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.ads.control.funtion.AdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.FormError
import com.google.firebase.messaging.FirebaseMessaging
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.ads.AperoAds
import com.quavidor.voicerecodeing.ads.AppOpenManagerNew
import com.quavidor.voicerecodeing.ads.ExitDialogNative
import com.quavidor.voicerecodeing.databinding.ActivityMainBinding
import com.quavidor.voicerecodeing.existing.AboutUsDialogue
import com.quavidor.voicerecodeing.existing.PermissionDialogue
import com.quavidor.voicerecodeing.extensions.getConfig
import com.quavidor.voicerecodeing.helpers.getAudioFileContentUri
import com.quavidor.voicerecodeing.models.Events
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.models.SendUserInfo
import com.quavidor.voicerecodeing.newui.ExitActivity
import com.quavidor.voicerecodeing.newui.RecordingListActivity
import com.quavidor.voicerecodeing.newui.SettingsNewActivity
import com.quavidor.voicerecodeing.rating.BaseRatingBar
import com.quavidor.voicerecodeing.rating.RotationRatingBar
import com.quavidor.voicerecodeing.services.RecorderService
import com.quavidor.voicerecodeing.timertask.NewTimerTask
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.Database
import com.quavidor.voicerecodeing.utils.GoogleMobileAdsConsentManager
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.onClickListner
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getLongValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.getRealPathFromURI
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.queryCursor
import com.yandex.metrica.YandexMetrica

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.log10
import kotlin.math.pow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The activity registers itself with EventBus in onCreate and unregisters first thing in
 * onDestroy. Its onClickListner implementation is the empty onClick near the end.
 */
class MainActivity : AppCompatActivity(), onClickListner {
    /**
     * Private MyPrefs store. In this activity it holds only two one-time flags: the first home
     * screen visit and the first home native ad display.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Read from the launch intent extra of the same name in onCreate. It keeps its false default
     * when the extra is absent.
     */
    var isFromCallDorado = false

    /**
     * Container that receives the home native ad. The shimmer below is looked up by the id
     * shimmer_container_native_new and acts as the loading placeholder for the same ad calls.
     */
    var fl_adplaceholder: FrameLayout? =null
    var shimmerFrameLayout: ShimmerFrameLayout? =null
    /**
     * Set to this in onCreate. saveDialog casts it back to Activity to check isFinishing before
     * showing itself.
     */
    lateinit var con: Context
    var onClickListner: onClickListner? = null


    /**
     * Launches SettingsNewActivity. Its result callback restarts this activity when
     * Constants.isLanguageChanged is set.
     */
    private var languageSelectionIntentLauncher: ActivityResultLauncher<Intent>? = null
    private var retry = 0
    private var isOnCurrentActivity = false
    private var mediaScannerConnection: MediaScannerConnection? = null

    private var shimmer_container_native_new: ShimmerFrameLayout? = null

    private lateinit var database: Database
    private lateinit var newTimerTask: NewTimerTask
    /**
     * Rebuilt by each scan of the recordings folder. addDataToList appends to it, and the scan
     * methods return it.
     */
    var itemLists = ArrayList<ItemList>()
    /**
     * Take state shared by most handlers: 1 is idle, 0 is recording and 2 is paused. It starts at
     * 1 and is put back to 1 when the service is stopped for a save or exit, or when a take is
     * canceled.
     */
    private var status = 1
    var isDialog = false
    /**
     * True while saveDialog is open. onResume skips its resume check while it is set.
     */
    var isSaveDialog = false
    var IsAppPurchased = false
    /**
     * Set when the user pauses or opens the cancel dialog, and cleared when the user resumes.
     * onResume only restarts a paused take while this is false.
     */
    private var isUserPaused = false


    /**
     * Launches RecordingListActivity. A RESULT_OK return shows the rate-us dialog while its pref
     * is still on.
     */
    private var recordingListLauncher: ActivityResultLauncher<Intent>? = null

    private lateinit var binding: ActivityMainBinding
    var categoryList: ArrayList<String>? = null
        private set
    var adapter: ArrayAdapter<String>? = null
    var itemSpinnerList: List<String> = ArrayList()

    /**
     * Category picked in saveDialog's spinner. It stays empty until the user saves a take through
     * that dialog.
     */
    private var selectedAudioCategory = ""
    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper
    /**
     * Created with this when the object is constructed, before onCreate runs. onActivityResult
     * dismisses it for request code 1.
     */
    private var permissionDialog = PermissionDialogue(this)

    private var bus: EventBus? = null

    private var showAppOpen = true

    var serviceConnection: ServiceConnection? = null

    /**
     * Latest value from the rating bar in showRateUsDialog. It is reset to 0 each time the dialog
     * opens, and 0 means no star has been chosen.
     */
    var rating_count : Float = 0f

    companion object {
        /**
         * Static reference to the most recently created MainActivity, assigned in onCreate.
         * Reading it before any onCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var contextMainActivity: Context
    }

    /**
     * Handles two request codes. Other results pass through after super and only build the
     * permission array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 closes the permission dialog.
        if (requestCode == 1) {
            permissionDialog.dismiss()
        }

        // The storage set depends on the API level. Level 33 and above asks only for
        // READ_MEDIA_AUDIO; older levels ask for read and write external storage.
        val storagePermissions = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO
            )
        } else {
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        }


        // Request code 6 rechecks storage access and opens the recordings list only when all of it
        // is granted. A denial does nothing.
        if (requestCode == 6) {
            Dexter.withContext(this).withPermissions(*storagePermissions)
                .withListener(object : MultiplePermissionsListener {
                    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                        if (report.areAllPermissionsGranted()) {
                            openFileListActivity(false)
                        }
                    }

                    // Continuing the request lets the system prompt appear without a custom
                    // rationale screen. The same choice is made for every Dexter request in this
                    // activity.
                    override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>, permissionToken: PermissionToken) {
                        permissionToken.continuePermissionRequest()
                    }
                }).check()
        }

    }

    /**
     * Sets the screen up in a fixed order. First the system bars and the saved language, before
     * inflating, so inflated text uses that locale. Then consent and ads, a stop of any leftover
     * service, views and listeners, EventBus and the timer. Last come the START_DUMMY service
     * start and push token setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate. When no insets controller is available it returns without
        // changing anything.
        showSystemBars()
        super.onCreate(savedInstanceState)
        // Setup status bar appearance
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        // Must run before the layout is inflated so that resources resolve strings in the saved
        // language.
        updateLanguage()

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        con = this
        // Consent manager se ads settings check karenge
        val consentManager = GoogleMobileAdsConsentManager.getInstance(con)
        // The callback runs once consent gathering ends, whether or not it fails. Ads are
        // requested only when the app is not purchased, a network is present and consent allows ad
        // requests.
        consentManager.gatherConsent(this@MainActivity) { error: FormError? ->
            if (!LoginPreferenceManager.GetbooleanData1(
                    this@MainActivity,
                    Constants.ISAPPURCHASED
                )
            ) {
                if (AdmobAdManager.getInstance()
                        .isNetworkAvailable(this@MainActivity) && GoogleMobileAdsConsentManager.getInstance(
                        this@MainActivity
                    ).canRequestAds
                ) {
                    // The interstitial is requested only when AdmobAdManager does not already
                    // report one as loaded.
                    if (!AdmobAdManager.getInstance().isAdLoad) {
                        AdmobAdManager.getInstance().loadInterstitialAd(
                            this@MainActivity,
                            getString(R.string.INTERSTITIAL_ID_HIGH)
                        )
                    }

                    if (AperoAds.getInstance().mHomeNativeAd != null) {
                        AperoAds.getInstance().loadHomeNativeAdMedium(this)
                    }

                }
            }
        }


        isFromCallDorado = intent.getBooleanExtra(
            "isFromCallDorado",
            isFromCallDorado
        )

        // Keeps the app-open ad from showing on resume while this screen is in use.
        AppOpenManager.getInstance().disableAppResume()


        // Stops any service left from an earlier instance and forces status to 1, so the screen
        // always starts idle.
        stopRecorderService()

        // Clears the splash flag 2000 ms after creation.
        Handler().postDelayed({
            AdmobAdManager.isSplashScreen = false
        }, 2000)


        sharedPreferences = getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

        val isFirstTime = sharedPreferences?.getBoolean(
            "isFirstTime_home_screen",
            true
        )!!
        // The first visit is recorded once. The flag is written with commit, which writes
        // synchronously, and then an event tagged with the version code is sent. Analytics
        // failures are swallowed.
        if (isFirstTime) {
            val editor = sharedPreferences?.edit()
            editor?.putBoolean("isFirstTime_home_screen", false)
            editor?.commit()
            val pInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            try {
                YandexMetrica.reportEvent(
                    "first_time_home_screen_" + pInfo.versionCode,
                    Constants.first_time_home_screen_77.toString()
                )
            } catch (e: Exception) {
            }
        }

        this.onClickListner = this
        binding.audioRecordView.findFocus()
        binding.audioRecordView.recreate()
        binding.audioRecordView.isFocused

        fl_adplaceholder = findViewById(R.id.fl_adplaceholder)

        shimmerFrameLayout = findViewById(R.id.shimmer_container_native_new)


        // Cancel
        binding.ivCancel.visibility = View.INVISIBLE
        // Cancel, Done and Flag stay hidden until a take starts. startRecordingClick makes Cancel
        // and Done visible.
        binding.ivDone.visibility = View.INVISIBLE
        binding.ivFlag.visibility = View.INVISIBLE


        // Cancel during recording first pauses the take through startRecordingClick, then asks for
        // confirmation in showDialog. During a pause it goes straight to the dialog.
        binding.ivCancel.setOnClickListener {
            if (status == 0) {
                startRecordingClick()
            }
            showDialog()
            binding.ivStartstop.setImageResource(R.drawable._play_btn)
            binding.ivStartstop.setImageResource(R.drawable._pause_media)
            binding.animationView.visibility = View.GONE
            binding.playImg.visibility = View.GONE
        }


        //Flag
        binding.ivFlag.setOnClickListener {
            // Shows the current tvTimer1 value as a toast.
            Toast.makeText(this@MainActivity, "flag:" + binding.tvTimer1.text, Toast.LENGTH_SHORT)
                .show()
            val flagTimeList = ArrayList<CharSequence>()
            flagTimeList.add(binding.tvTimer1.text)
        }


        // Points the static reference at this instance before anything else reads it.
        contextMainActivity = this


        database = Database(applicationContext)

        recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)

        // Registered before the START_DUMMY service start at the end of onCreate, so that
        // service's events find a subscriber.
        bus = EventBus.getDefault()
        bus!!.register(this)

        // The timer updates the two timer labels, the recorder image, the Done button and the
        // title. Done, onDestroy and startRecordingClick read its duration.
        newTimerTask = NewTimerTask(
            binding.tvTimer,
            binding.tvTimer1,
            binding.imgRecorder,
            binding.ivDone,
            binding.titleRecording,
            this
        )

        //record
        binding.ivStartstop.setOnClickListener {

            // Recording needs both microphone and storage access. With both granted, the click
            // goes straight to startRecordingClick, which starts, pauses or resumes depending on
            // status.
            if (checkAudioPermission() && checkStoragePermission()) {
                binding.animationView.visibility = View.VISIBLE
                binding.animationView.playAnimation()
                startRecordingClick()
            } else {
                // Otherwise every permission the take needs is requested together, RECORD_AUDIO
                // included. The take starts only if all of them are granted; a partial grant does
                // nothing.
                val storagePermissions =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.RECORD_AUDIO,
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO
                        )
                    }
                Dexter.withContext(this).withPermissions(*storagePermissions)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                binding.animationView.visibility = View.VISIBLE
                                binding.animationView.playAnimation()
                                startRecordingClick()
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>, permissionToken: PermissionToken) {
                            permissionToken.continuePermissionRequest()
                        }
                    }).check()
            }

        }

        //file explorer
        binding.ivfilesList.setOnClickListener {
            // The list opens directly when storage is readable. Otherwise the storage set for this
            // API level is requested first.
            if (checkStoragePermission()) {
                openFileListActivity(false)
            } else {
                val storagePermissions =
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        )
                    }
                Dexter.withContext(this).withPermissions(*storagePermissions)
                    .withListener(object : MultiplePermissionsListener {
                        override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                            if (report.areAllPermissionsGranted()) {
                                openFileListActivity(false)
                            }
                        }

                        override fun onPermissionRationaleShouldBeShown(list: List<PermissionRequest>, permissionToken: PermissionToken) {
                            permissionToken.continuePermissionRequest()
                        }
                    }).check()
            }
        }

        //done
        binding.ivDone.setOnClickListener {
            // Done only acts on a take that is recording or paused. The take must also be past
            // 1000 on the timer's duration; shorter takes are ignored.
            if (status == 0 || status == 2) {
                if (newTimerTask.duration > 1000) {
                    binding.ivStartstop.setImageResource(R.drawable._play_btn)
                    binding.ivStartstop.setImageResource(R.drawable._pause_media)
                    binding.animationView.visibility = View.GONE
                    binding.playImg.visibility = View.GONE
                    stopRecording()
                }
            }
        }

        // Runs when the recordings list returns. Only a RESULT_OK result can bring up the rate-us
        // dialog.
        recordingListLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val ratePrefs = getSharedPreferences(
                    "voiceRecoeding",
                    MODE_PRIVATE
                )
                if (ratePrefs != null) {
                    // rate_us defaults to true. showRateUsDialog turns it off once the user gives
                    // a rating of at least one star.
                    val ratingshowornot = ratePrefs.getBoolean("rate_us", true)
                    if (ratingshowornot == true) {
                        showRateUsDialog(true)
                    }
                }
            }
        }


        // When a language change was made, restarts this activity with its own intent so that
        // onCreate runs updateLanguage again. Transition animations are suppressed on both sides
        // of finish.
        languageSelectionIntentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult? ->
            if (Constants.isLanguageChanged) {
                val intent: Intent = getIntent()
                overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                finish()
                overridePendingTransition(0, 0)
                startActivity(intent)
            }

        }


        //openSettingActivity
        binding.setting.setOnClickListener {
            // Settings opens only while idle, and receives the current status. A recording or
            // paused take shows recording_complete_error instead.
            if(status!=0 && status!=2){
                val intent = Intent(this, SettingsNewActivity::class.java)
                intent.putExtra("status", status)
                languageSelectionIntentLauncher!!.launch(intent)
            }else{
                Toast.makeText(this, getString(R.string.recording_complete_error), Toast.LENGTH_SHORT).show()
            }
        }


        // Starts the service with the START_DUMMY action. This is skipped while the app is flagged
        // as in the background, because newer Android versions can throw when a service is started
        // from the background; any exception is caught.
        try {
            val intent = Intent(this, RecorderService::class.java)
            intent.action = "com.quavidor.voicerecodeing.action.START_DUMMY"
            if (!Constants.isAppInBackground) {
                startService(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        // Sets up the push token and user data posting; see intializeNotification.
        intializeNotification()

    }


    /**
     * Loads a banner into adContainer. Success hides the banner shimmer, and failure hides the
     * container itself.
     */
    private fun loadBannerApero() {
        AperoAd.getInstance().loadBannerFragment(
            this,
            getString(R.string.BANNER_ID_HIGH),
            binding.adContainer,
            object : AdCallback() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.shimmerContainerBanner.visibility = View.GONE
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    binding.adContainer.visibility = View.GONE
                }
            })
    }


    /**
     * Shows the cached home native ad if one exists, otherwise requests one with the language
     * native id. A failed request hides rlAds, and each step sends its own analytics event.
     */
    private fun loadNativeAd_Apero_fast() {

        if (AdmobAdManager.getInstance().isNetworkAvailable(this@MainActivity)) {
            if (AperoAds.getInstance().mHomeNativeAd != null) {
                YandexMetrica.reportEvent("Home_Native_Show", "Home_Native_Show")
                AperoAd.getInstance().populateNativeAdView(
                    this@MainActivity,
                    AperoAds.getInstance().mHomeNativeAd,
                    fl_adplaceholder,
                    shimmerFrameLayout
                )
            } else {
                YandexMetrica.reportEvent(
                    "Home_Native_Request",
                    "Home_Native_Request"
                )
                AperoAd.getInstance().loadNativeAd(
                    this,
                    resources.getString(R.string.NATIVE_ID_LANGUAGE_APERO),
                    R.layout.custom_apero_native_medium_ads,
                    fl_adplaceholder,
                    shimmerFrameLayout, object : AperoAdCallback() {
                        override fun onAdFailedToLoad(apError: ApAdError?) {
                            super.onAdFailedToLoad(apError)
                            if (binding.rlAds != null) {
                                binding.rlAds.setVisibility(
                                    View.GONE
                                )
                            }
                            YandexMetrica.reportEvent(
                                "Home_Native_Failed",
                                "Home_Native_Failed"
                            )
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            YandexMetrica.reportEvent(
                                "Home_Native_Load",
                                "Home_Native_Load"
                            )
                        }

                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            super.onNativeAdLoaded(nativeAd)
                            YandexMetrica.reportEvent(
                                "Home_Native_Show",
                                "Home_Native_Show"
                            )
                        }
                    }
                )
            }
        }
    }


    /**
     * Brings the recording database in line with the files in the save folder. On a background
     * thread it scans MediaStore on API 28 and above, or the folder itself below that. Each
     * recording whose filename is not yet in allFilesData is added under the category None.
     */
    private fun fetchStorageData() {
        try {
            val recordingDatabaseHelper = RecordingDatabaseHelper(applicationContext)
            Thread {
                val audioRecordings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) getMediaStoreRecordings()
                else getLegacyRecordings()
                val dbData = recordingDatabaseHelper.allFilesData
                for (itemList in audioRecordings) {
                    if (!dbData.contains(itemList.filename)) {
                        Log.e(
                            "DDD",
                            "MainActivity gotDurationEvent: " + itemList.filename
                        )
                        recordingDatabaseHelper.addRecording("None", itemList)
                    }
                }
            }.start()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds the list straight from the files in the save folder. It runs on the worker thread
     * started by fetchStorageData, so the toast is posted to the UI thread.
     */
    private fun getLegacyRecordings(): ArrayList<ItemList> {
        // addDataToList appends to this field, so it is replaced before the folder fills it.
        itemLists = ArrayList()
        runOnUiThread { Toast.makeText(this, java.io.File(getConfig().saveRecordingsFolder).exists().toString() + "::::", Toast.LENGTH_SHORT).show() }
        val dir = java.io.File(this.getConfig().saveRecordingsFolder)
        // listFiles returns null when the folder is missing or cannot be read, and then the empty
        // list is returned.
        val files = dir.listFiles() ?: return itemLists
        for (file in files.filter { it.isAudioFast() }) {
            val filename = file.name
            val absolutePath = file.absolutePath
            val lastModifiedMs = file.lastModified()
            val size = file.length().toInt()
            // Each item is stamped with the current time, not with the file's own date.
            val date = Date()
            // Zero-length files are skipped. Each kept file gets its duration from its own
            // metadata and its MediaStore id looked up by path, which is 0 when the file is not
            // indexed.
            if (size != 0) {
                val songDuration = getDurationFromPath(file.absolutePath)
                val songId = getSongIdFromMediaStore(absolutePath, this).toInt()
                addDataToList(filename, lastModifiedMs, absolutePath, songDuration, size, songId, date)
            }
        }
        return itemLists
    }

    /**
     * Looks up the MediaStore _ID whose DATA column equals the given path. When several rows
     * match, the loop keeps the last one in title order; with no match the result stays 0.
     */
    private fun getSongIdFromMediaStore(songPath: String, context: Context): Long {
        val contentResolver: ContentResolver = context.contentResolver
        val songCursor: Cursor?
        val songUri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media._ID)
        val selection = MediaStore.Audio.Media.DATA + "=?"
        val selectionArgs = arrayOf(songPath)
        val sortOrder = MediaStore.Audio.Media.TITLE + " ASC"

        songCursor = contentResolver.query(songUri, projection, selection, selectionArgs, sortOrder)!!
        var songId : Long = 0
        if (songCursor != null) {
            while (songCursor.moveToNext()) {
                songId = songCursor.getString(songCursor.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            }
            songCursor.close()
        }
        return songId
    }

    /**
     * Reads the recordings in the save folder from MediaStore, newest first. The LIKE argument is
     * the folder path followed by /%. For a folder ending in /Rec, that matches /Rec/a.m4a and
     * also files in subfolders such as /Rec/old/b.m4a.
     */
    private fun getMediaStoreRecordings(): ArrayList<ItemList> {
        itemLists = ArrayList()
        itemLists.clear()
        val projection = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATE_ADDED,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.SIZE
        )
        val selection = "${MediaStore.Audio.Media.DATA} like ?"
        val selectionArgs = arrayOf("${getConfig().saveRecordingsFolder}/%")
        val sortOrder = "${MediaStore.Audio.Media.DATE_ADDED} DESC"
        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        queryCursor(uri, projection, selection, selectionArgs, sortOrder, true) { cursor ->
            val mediaId = cursor.getIntValue(MediaStore.Audio.Media._ID)
            var name = cursor.getStringValue(MediaStore.Audio.Media.DISPLAY_NAME)
            val path = cursor.getStringValue(MediaStore.Audio.Media.DATA)
            val lastModifiedMs = cursor.getLongValue(MediaStore.Audio.Media.DATE_ADDED)
            var duration = cursor.getLongValue(MediaStore.Audio.Media.DURATION)
            var fileSize = cursor.getIntValue(MediaStore.Audio.Media.SIZE)
            val date = Date()
            // A missing display name falls back to the part of the path after the last slash.
            if (TextUtils.isEmpty(name)) name = path.substring(path.lastIndexOf("/") + 1)
            // Size falls back first to the readable byte count of the content stream, then to the
            // file length. Rows still at 0 after both fallbacks are left out of the list.
            if (fileSize == 0) fileSize = getSizeFromUri(mediaId.toLong())
            if (fileSize == 0) fileSize = java.io.File(path).length().toInt()

            if (fileSize != 0) {
                // Duration falls back from the MediaStore column to the content Uri's metadata,
                // then to the file path's metadata.
                if (duration == 0L) duration = getDurationFromUri(getAudioFileContentUri(mediaId.toLong()))
                if (duration == 0L) duration = getDurationFromPath(path)
                // DATE_ADDED is in seconds
                addDataToList(name, 1000 * lastModifiedMs, path, duration, fileSize, mediaId, date)
            }
        }
        return itemLists
    }

    /**
     * Returns the METADATA_KEY_DURATION value, which the retriever gives in milliseconds. Any
     * failure, including a file with no duration key, gives 0.
     */
    private fun getDurationFromPath(path: String): Long {
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(path)
            return mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        }catch (e : Exception){
            e.printStackTrace()
            return 0
        }

    }

    /**
     * Same as getDurationFromPath but reads through a content Uri, and failures give 0 without
     * logging.
     */
    private fun getDurationFromUri(uri: Uri): Long {
        var duration = 0L
        try {
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(this, uri)
            duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        } catch (e: Exception) {
        }
        return duration
    }

    /**
     * The first entry is added with its boolean flag true and later ones with false. A later entry
     * is skipped when the list already holds an ItemList equal to one built from the same fields
     * with false. Size is stored as getReadableSize text and the timer text as 00:00.
     */
    private fun addDataToList(name: String, lastModifiedMs: Long, path: String, duration: Long, size: Int, mediaId: Int , date: Date) {

        if (itemLists.size == 0)itemLists.add(ItemList("00:00", name, lastModifiedMs, path, duration, getReadableSize(size.toLong()), true, mediaId,date))
        else if (!itemLists.contains(ItemList("00:00", name, lastModifiedMs, path, duration, getReadableSize(size.toLong()), false, mediaId,date)))itemLists.add(ItemList("00:00", name, lastModifiedMs, path, duration, getReadableSize(size.toLong()), false, mediaId,date))
    }

    /**
     * Formats a byte count with a 1024 base and at most one decimal place.
     */
    private fun getReadableSize(size: Long): String {
        // Zero and negative sizes print as 0 with no unit.
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the whole power of 1024 below the size. For 1536, log10(1536)/log10(1024)
        // is about 1.06, so 1, and 1536/1024 prints as 1.5 KB. For 500 it is 0, giving 500 B; for
        // 5,000,000 it is 2, giving 4.8 MB.
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups.toDouble())) + " " + units[digitGroups]
    }


    /**
     * Uses available() on a stream opened for the content Uri as the size. A stream that cannot be
     * opened, or a null one, gives 0.
     */
    private fun getSizeFromUri(id: Long): Int {
        val uri = getAudioFileContentUri(id)
        var size = 0

        try {
            val inputStream = contentResolver.openInputStream(uri)
            size = inputStream?.available() ?: 0
        } catch (ignored: Exception) {
        }

        return size
    }

    /**
     * With a network and no purchase, a worker thread waits for AperoAds to hold a home native ad,
     * then shows it on the UI thread. Otherwise the ad area is hidden at once.
     */
    private fun loadNativeAd_Apero() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this@MainActivity) && !LoginPreferenceManager.GetbooleanData1(this@MainActivity, Constants.ISAPPURCHASED)) {
            // Waits on a background thread until the home native ad is available
            Thread {
                // Ends when the ad appears or the activity starts finishing.
                while (AperoAds.getInstance().mHomeNativeAd == null) {
                    if (isFinishing) break
                }
                runOnUiThread {
                    // Checked again because the loop can also end through isFinishing while no ad
                    // is set.
                    if (AperoAds.getInstance().mHomeNativeAd != null) {
                        YandexMetrica.reportEvent("Home_Native_Show", "Home_Native_Show")
                        // The cached AdMob native ad is wrapped again with the medium layout
                        // before it is shown.
                        AperoAd.getInstance().populateNativeAdView(
                            this@MainActivity,
                            ApNativeAd(
                                R.layout.custom_apero_native_medium_ads,
                                AperoAds.getInstance().mHomeNativeAd.admobNativeAd
                            ), fl_adplaceholder, shimmerFrameLayout
                        )
                        // One-time flag for the first home native display, kept in MyPrefs.
                        if (sharedPreferences?.getBoolean(
                                "isFirstTime_home_native_load",
                                true
                            )!!
                        ) {
                            val editor = sharedPreferences?.edit()
                            editor?.putBoolean("isFirstTime_home_native_load", false)
                            editor?.commit()
                            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                        }
                    }
                }
            }.start()
        } else {
            // No network, or a purchased app, hides the whole ad area.
            findViewById<View>(R.id.rlAds)!!.visibility = View.GONE
        }
    }

    /**
     * Runs on every onResume. With a network and no purchase it shows the cached home native ad,
     * or requests one with the home native id. Otherwise, or when the request fails, rlAds and the
     * shimmer are hidden; each analytics call is wrapped so a reporting error cannot stop the ad
     * flow.
     */
    private fun loadHomeNativeNew() {

        if (AdmobAdManager.getInstance().isNetworkAvailable(this@MainActivity) && !LoginPreferenceManager.GetbooleanData1(this@MainActivity, Constants.ISAPPURCHASED)) {
            if (AperoAds.getInstance().mHomeNativeAd != null) {

                try {
                    YandexMetrica.reportEvent("Home_Native_Show", "Home_Native_Show")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                Log.e("HOMESCREEN", "loadHomeNativeNew: if already")
                AperoAd.getInstance().populateNativeAdView(
                    this@MainActivity,
                    AperoAds.getInstance().mHomeNativeAd,
                    fl_adplaceholder,
                    shimmerFrameLayout
                )
            } else {
                try {
                    YandexMetrica.reportEvent(
                        "Home_Native_Request",
                        "Home_Native_Request"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Log.e("HOMESCREEN", "loadHomeNativeNew: new load")
                AperoAd.getInstance().loadNativeAd(
                    this,
                    resources.getString(R.string.NATIVE_ID_HOME_APERO),
                    R.layout.custom_apero_native_medium_ads,
                    fl_adplaceholder,
                    shimmerFrameLayout, object : AperoAdCallback() {
                        override fun onAdFailedToLoad(apError: ApAdError?) {
                            super.onAdFailedToLoad(apError)
                            findViewById<View>(R.id.rlAds)!!.visibility = View.GONE
                            if (shimmerFrameLayout != null)
                                shimmerFrameLayout?.visibility = View.GONE
                            try {
                                YandexMetrica.reportEvent(
                                    "Home_Native_Failed",
                                    "Home_Native_Failed"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            try {
                                YandexMetrica.reportEvent(
                                    "Home_Native_Load",
                                    "Home_Native_Load"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }


                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            super.onNativeAdLoaded(nativeAd)


                            try {
                                YandexMetrica.reportEvent(
                                    "Home_Native_Show",
                                    "Home_Native_Show"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    })
            }
        } else {
            findViewById<View>(R.id.rlAds)!!.visibility = View.GONE
            if (shimmerFrameLayout != null)
                shimmerFrameLayout?.visibility = View.GONE
        }
    }

    /**
     * The activity is unregistered from EventBus first, so no events reach it during teardown. A
     * take that is recording or paused and longer than 1000 is still passed through stopRecording,
     * which names it; the service is stopped after that, so the take is saved under its name.
     */
    override fun onDestroy() {
        bus?.unregister(this)

        if (status == 0 || status == 2) {
            if (newTimerTask.duration > 1000) {

                binding.ivStartstop.setImageResource(R.drawable._play_btn)
                binding.ivStartstop.setImageResource(R.drawable._pause_media)
                binding.animationView.visibility = View.GONE
                binding.playImg.visibility = View.GONE
                stopRecording()
            }
        }
        stopService(Intent(this, RecorderService::class.java))
        super.onDestroy()
    }


    /**
     * Only clears isOnCurrentActivity. Nothing here pauses or stops the take.
     */
    override fun onPause() {
        isOnCurrentActivity = false
        if (status == 1 || RecorderService.isRunning) {
            Log.e("OnPause:", "nothing")
        }


        super.onPause()
    }

    /**
     * Back during recording saves the take through stopRecording instead of leaving. Back while
     * paused or idle shows the rate-us dialog until rate_us is turned off, and the exit dialog
     * after that.
     */
    override fun onBackPressed() {

        if (status == 0) {
            stopRecording()
            return
        }
        val ratePrefs = getSharedPreferences(
            "voiceRecoeding",
            MODE_PRIVATE
        )
        if (ratePrefs != null) {
            val rateusDialogshowornot = ratePrefs.getBoolean("rate_us", true)
            if (rateusDialogshowornot == true) {
                showRateUsDialog(false)
            } else {
                exitDialog()
            }
        }else{
            exitDialog()
        }


    }

    /**
     * On API 21 and above, every finish in this activity, the language restart included, goes
     * through finishAndRemoveTask, which also removes the task from recents.
     */
    override fun finish() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.finishAndRemoveTask()
        } else {
            super.finish()
        }
    }

    /**
     * Hides the navigation bar and applies the keep-screen-on setting before super.onResume. After
     * it, the method may resume a paused take and refreshes the home ad.
     */
    override fun onResume() {
        hideSystemNavigation()

        AppOpenManagerNew.isShowingAd = true
        Log.e("SimpleRatingBar", "onResume: >>>>>>")
        isOnCurrentActivity = true
        Constants.isShplashScreen = false

        // The keep-screen-on setting is applied on each resume, so a change made in settings takes
        // effect when the user returns.
        if (LoginPreferenceManager.GetbooleanData(applicationContext, Constants.ISKEEPSCREENON)) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else  window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onResume()
        // While the save dialog is open nothing is resumed. Otherwise a paused take (status 2)
        // that the user did not pause goes back to recording: status 0, timer resumed and a
        // TOGGLE_PAUSE sent to the service.
        if (!isSaveDialog) {
            if (status == 1 || RecorderService.isRunning) {
                Log.e("OnPause:", "nothing")
            } else if (status == 2) {
                if (!isUserPaused) {
                    binding.ivStartstop.setImageResource(R.drawable._pause_media)
                    binding.recordImg.visibility = View.GONE
                    binding.playImg.visibility = View.GONE
                    status = 0
                    newTimerTask.resume()
                    pauseRecording()
                }
            }
        }
        // The home native ad is refreshed or hidden on every resume.
        loadHomeNativeNew()


    }

    /**
     * Discards the current take. The project number is removed and IsGenerateNewFileNam set, so
     * the next take draws a new one, and the UI goes back to idle. After 200 ms the service is
     * started with START_DUMMY and the play icon restored.
     */
    private fun cancel() {
        Constants.IsGenerateNewFileNam = true
        database.removeProjectNumber()
        status = 1
        binding.tvTimer.text = "00:00:00"
        binding.audioRecordView.recreate()
        NewTimerTask.getInstance().ResetTimer()
        binding.recordImg.visibility = View.VISIBLE
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                val intent = Intent(this@MainActivity, RecorderService::class.java)
                intent.action = "com.quavidor.voicerecodeing.action.START_DUMMY"
                if (!Constants.isAppInBackground) {
                    startService(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            binding.ivStartstop.setImageResource(R.drawable._play_btn)
        }, 200)

        binding.ivCancel.visibility = View.INVISIBLE
        binding.ivDone.visibility = View.INVISIBLE
        binding.ivFlag.visibility = View.INVISIBLE
        binding.tvTimer1.visibility = View.GONE
    }

    /**
     * Single toggle behind the record button and both dialogs' return-to-recording actions. Its
     * outcome depends on status, the service's isRunning flag and the timer's duration.
     */
    fun startRecordingClick() {

        // The first branch handles an existing take. The last branch starts a new one when status
        // is 1 or the service reports isRunning.
        if (status != 1 && !RecorderService.isRunning) {
            if (status == 0) {
                // A recording take pauses only once the timer has counted past 0; at 0 the click
                // does nothing. Pausing marks the pause as the user's, sets status 2 and sends
                // TOGGLE_PAUSE.
                if (newTimerTask.duration > 0) {
                    isUserPaused = true
                    status = 2
                    binding.animationView.visibility = View.GONE
                    binding.ivStartstop.setImageResource(R.drawable._play_btn)
                    binding.recordImg.visibility = View.GONE
                    binding.playImg.visibility = View.VISIBLE
                    pauseRecording()
                    newTimerTask.pause()
                }
            } else {
                // Resumes a paused take. The same TOGGLE_PAUSE action that paused it is sent again
                // to flip it back.
                isUserPaused = false
                binding.ivStartstop.setImageResource(R.drawable._pause_media)
                binding.animationView.visibility = View.VISIBLE
                binding.recordImg.visibility = View.GONE
                binding.playImg.visibility = View.GONE
                binding.ivCancel.visibility = View.VISIBLE
                binding.ivDone.visibility = View.VISIBLE
                status = 0
                newTimerTask.resume()
                pauseRecording()
            }
        } else {
            status = 0
            binding.ivStartstop.setImageResource(R.drawable._pause_media)
            binding.recordImg.visibility = View.GONE
            binding.playImg.visibility = View.GONE
            binding.titleRecording.text = getString(R.string.recording1)
            binding.titleRecording.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.theme_next_btn_color
                )
            )
            binding.imgRecorder.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.img_recording_enabled
                )
            )
            binding.ivCancel.visibility = View.VISIBLE
            binding.ivDone.visibility = View.VISIBLE
            binding.ivFlag.visibility = View.GONE
            // Starting the service and the timer runs off the main thread. startRecording spawns a
            // further thread of its own for the project number.
            Thread { startRecording();newTimerTask.start() }.start()
        }
    }

    /**
     * Shows the permission dialog when any one of the listed storage, audio, account, phone or
     * contact permissions is missing.
     */
    private fun checkPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
            || ContextCompat.checkSelfPermission(this, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionDialog.VisibleDialogue()
        }
    }


    /**
     * True when storage access is granted: READ_MEDIA_AUDIO on API 33 and above, both external
     * storage permissions below that.
     */
    private fun checkStoragePermission(): Boolean {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            return !(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_AUDIO) != PackageManager.PERMISSION_GRANTED)
        }else{
            return !(ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    )
        }
    }

    /**
     * True when RECORD_AUDIO is granted.
     */
    private fun checkAudioPermission(): Boolean {
        return !(ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED)
    }


    /**
     * Draws a project number for a new take on a worker thread, then starts the service.
     */
    private fun startRecording() {

        Thread {
            // A project number is drawn only on the first start of a take. The flag stays false
            // through pauses and resumes, and cancel and both save paths set it true again.
            if (Constants.IsGenerateNewFileNam) {
                Constants.IsGenerateNewFileNam = false
                database.Open()
                database.GetUniQProjectNumber()
            }
        }.start()

        // This intent carries no action, unlike the START_DUMMY and TOGGLE_PAUSE intents sent
        // elsewhere. It is skipped while the app is flagged as in the background.
        try {
            val intent = Intent(this@MainActivity, RecorderService::class.java)
            if (!Constants.isAppInBackground) {
                startService(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }

    private fun stopRecording() {
        // A recording take is paused first through startRecordingClick, so the save dialog or the
        // stop below works on a paused take.
        if (status == 0) {
            startRecordingClick()
        }
        // With the before-save option on, naming and stopping are left to saveDialog. Otherwise,
        // or when the activity is being destroyed and can show no dialog, the name is generated
        // here and the take is stopped at once.
        val isBeforeSave = LoginPreferenceManager.GetbooleanDataBeforeSave(applicationContext, Constants.ISBEFORESAVE)
        if (isBeforeSave && !isDestroyed) {
            saveDialog()
        } else {
            binding.animationView.cancelAnimation()
            binding.animationView.visibility = View.GONE
            val isTitleInOrder = LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)
            // With title order on, the name is Voice_ plus the current project number. With it
            // off, it is Voice_ followed by four digits of month and day, an underscore and six
            // digits of 24-hour time, using the default locale.
            val fileName = if (isTitleInOrder) "Voice_" + database.GetCurrentProjectNumber() else "Voice_" + SimpleDateFormat("MMdd_HHmmss", Locale.getDefault()).format(Date())
            binding.ivCancel.visibility = View.INVISIBLE
            binding.ivDone.visibility = View.INVISIBLE
            binding.ivFlag.visibility = View.INVISIBLE

            Constants.IsGenerateNewFileNam = true
            try {
                val intent = Intent(this@MainActivity, RecorderService::class.java).putExtra("filename", fileName)
                status = 1
                // The name is handed to the service before stopService, so it is in place when the
                // service stops. status is 1 from here on.
                RecorderService.setMainFileName(fileName)
                stopService(intent)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            binding.audioRecordView.recreate()
            NewTimerTask.getInstance().ResetTimer()
            // A destroyed activity neither restarts the service nor opens the list.
            if (isDestroyed) return
            try {
                val intent = Intent(this@MainActivity, RecorderService::class.java)
                intent.action = "com.quavidor.voicerecodeing.action.START_DUMMY"
                if (!Constants.isAppInBackground) {
                    startService(intent)
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            // Opens the recordings list with isFromRecordingFinish true.
            openFileListActivity(true)
        }
    }

    /**
     * Stops the service and forces status to 1 without touching the timer or the views.
     */
    private fun stopRecorderService() {
        try {
            val intent = Intent(this@MainActivity, RecorderService::class.java)
            status = 1
            stopService(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Used before exiting. It resets the timer, hands the service the name temp and stops it,
     * leaving status idle.
     */
    private fun stopSAll() {
        status = 1
        newTimerTask.ResetTimer()
        try {
            val intent = Intent(this@MainActivity, RecorderService::class.java).putExtra("filename", "fileName")
            status = 1
            RecorderService.setMainFileName("temp")
            stopService(intent)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Sends TOGGLE_PAUSE, which serves both directions: startRecordingClick sends it to pause and
     * to resume, and onResume sends it when resuming. It is skipped while the app is flagged as in
     * the background.
     */
    private fun pauseRecording() {
        try {
            val intent = Intent(this@MainActivity, RecorderService::class.java)
            intent.action = "com.quavidor.voicerecodeing.action.TOGGLE_PAUSE"
            if (!Constants.isAppInBackground) {
                startService(intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotDurationEvent(event: Events.RecordingDuration) {
        updateRecordingDuration(event.duration)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotDurationEvent(event: Intent) {
        // Only Recording_completed intents are handled. The path extra is parsed as a content Uri,
        // and getRecordingItem reads its last segment as the MediaStore id. When getRecordingItem
        // returns null, nothing is stored. The category is the spinner choice from the last
        // saveDialog, or empty when the dialog was never shown.
        if (event.action.equals("Recording_completed")) {
            // getRealPathFromURI turns the content Uri into a file path. getRecordingItem uses
            // that path for the file's name, size and date.
            val path = Uri.parse(event.getStringExtra("path"))
            val metaRetriver = MediaMetadataRetriever()
            metaRetriver.setDataSource(this@MainActivity, path)
            val duration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val duration1 = duration?.toLong()
            val filePath = this.getRealPathFromURI(path)
            val model = getRecordingItem(path, File(filePath))
            if (model != null) {
                try {
                    Log.e("DDD", "MainActivity 2 gotDurationEvent: " + model.path)
                    recordingDatabaseHelper.addRecording(selectedAudioCategory, model)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds an ItemList for a saved take from its content Uri and its file. Any exception along
     * the way gives null.
     */
    fun getRecordingItem(contentUri: Uri, f: File): ItemList? {
        try {
            // The last segment of a MediaStore content Uri is the row id, so a Uri ending in
            // /audio/media/42 gives 42. A missing or non-numeric segment throws, and the method
            // returns null.
            val songId = contentUri.lastPathSegment!!.toLong()
            val metaRetriver = MediaMetadataRetriever()
            metaRetriver.setDataSource(this@MainActivity, contentUri)
            val duration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            val date = Date()
            val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID, MediaStore.Audio.Media.DURATION)
            val selection = MediaStore.Audio.Media.DATA + " = ?"
            val selectionArgs = arrayOf(f.path)
            val sortOrder = ""
            val cursor = contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val albumArtUri = Uri.parse(getString(R.string.album_art))
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                    val albumArtContentUri = ContentUris.withAppendedId(albumArtUri, songId)
                    try {
                        MediaStore.Images.Media.getBitmap(contentResolver, albumArtContentUri)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            // Unlike addDataToList, the size is the raw byte count as text, so 2048 stays 2048
            // rather than 2 KB. The timer text is 0, and the duration is null when the metadata
            // has no duration.
            return ItemList("0", f.name, f.lastModified(), f.path, duration?.toLong(), f.length().toString(), false, songId.toInt() ,date)
        } catch (e: java.lang.Exception) {
            return null
        }
    }

    fun getAudioContentUri(context: Context, file: File) {
        val filePath = file.absolutePath
        val contentResolver = context.contentResolver

        val contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media._ID)
        val selection = MediaStore.Audio.Media.DATA + "=? "
        val selectionArg = arrayOf(filePath)

        val cursor = contentResolver.query(contentUri, projection, selection, selectionArg, null)
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID))
            cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
            cursor.close()

            Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + id)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotAmplitudeEvent(event: Events.RecordingAmplitude) {
        val amplitude = event.amplitude
        // Waves are drawn while recording or while the service reports running. Dummy events use
        // the dummy wave color and real ones the theme color.
        if (status == 0 || RecorderService.isRunning) {
            val colorResource = if (event.isDummy) ContextCompat.getColor(this, R.color.dummy_recording_waves) else ContextCompat.getColor(this, R.color.theme_next_btn_color)
            binding.audioRecordView.update(amplitude, colorResource)
        }
    }

    private fun updateRecordingDuration(duration: Int) {
    }

    /**
     * Confirmation shown when Cancel is tapped. It can only be closed through its two buttons,
     * since touches outside are ignored.
     */
    private fun showDialog() {
        // Marks the pause as the user's, so onResume does not resume the take while the dialog is
        // open.
        isUserPaused = true
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.cancel_confirm_dialog)
        val btnSave = dialog.findViewById<RelativeLayout>(R.id.btn_save)!!
        val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btn_cancel)!!
        // Save here means keep recording: from the paused state, startRecordingClick resumes the
        // take.
        btnSave.setOnClickListener {
            startRecordingClick()
            dialog.dismiss()
        }
        // Discard resets the take through cancel and puts the timer display back to 00:00:00.
        btnCancel.setOnClickListener {
            cancel()
            if (serviceConnection != null) {
                unbindService(serviceConnection!!)
            }
            binding.animationView.cancelAnimation()
            binding.playImg.visibility = View.GONE
            binding.animationView.visibility = View.GONE
            binding.tvTimer.visibility = View.VISIBLE
            binding.tvTimer1.visibility = View.GONE
            NewTimerTask.getInstance().ResetTimer()
            binding.tvTimer.text = "00:00:00"
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Names and stores a finished take. On a valid name it stops the service under that name,
     * resets the screen and opens the list. On an invalid name it stays open with an error, and
     * Cancel goes back to recording.
     */
    private fun saveDialog() {
        // Stays true while the dialog is open, so onResume leaves the paused take alone. A
        // successful save sets it back to false.
        isSaveDialog = true
        val dialog = Dialog(this, R.style.NoBlinkDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.save_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        val btnSave = dialog.findViewById<RelativeLayout>(R.id.btn_save)!!
        val llAddCategory = dialog.findViewById<LinearLayout>(R.id.llAddCategory)!!
        val btnCancel = dialog.findViewById<RelativeLayout>(R.id.btn_cancel)!!
        val edtFileName = dialog.findViewById<EditText>(R.id.edtFileName)!!
        val etType = dialog.findViewById<EditText>(R.id.etType)!!
        val btnAdd = dialog.findViewById<LinearLayout>(R.id.btnAdd)!!
        val spinnerType = dialog.findViewById<Spinner>(R.id.spType)!!
        loadSpinnerData(spinnerType)

        btnAdd.setOnClickListener { v: View? ->
            val categorName = etType.text.toString()
            if (categorName.isNotEmpty()){
                // A category must start with a letter or digit. An empty or badly starting name
                // only shows messege_category.
                if (!Character.isLetterOrDigit(categorName[0]))Toast.makeText(this, R.string.messege_category, Toast.LENGTH_SHORT).show()
                else {
                    // The new label goes to the front of categoryList and into the label table.
                    // The spinner is then reloaded so that it lists the new label.
                    if (categoryList != null) categoryList?.add(0, categorName)
                    val db = DatabaseHandler(applicationContext)
                    db.insertLabel(categorName)
                    loadSpinnerData(spinnerType)
                    if (adapter != null) adapter!!.notifyDataSetChanged()
                    etType.setText("")
                    etType.clearFocus()
                    llAddCategory.visibility = View.GONE
                }
            }else Toast.makeText(this, R.string.messege_category, Toast.LENGTH_SHORT).show()
        }
        var fileName: String
        // The database is opened before the current project number is read for the suggested name.
        database.Open()
        // The suggested name follows the same title-order setting as stopRecording, but the time
        // form uses an English locale.
        fileName = if (LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)) "Voice_" + database.GetCurrentProjectNumber() else {
            "Voice_" + SimpleDateFormat("MMdd_HHmmss", Locale.ENGLISH).format(
                Date()
            )
        }
        edtFileName.setText(fileName)
        btnSave.setOnClickListener {
            binding.animationView.cancelAnimation()
            binding.animationView.visibility = View.GONE
            binding.ivCancel.visibility = View.INVISIBLE
            binding.ivDone.visibility = View.INVISIBLE
            binding.ivFlag.visibility = View.INVISIBLE

            Constants.IsGenerateNewFileNam = true
            var finalFileName = edtFileName.text.toString()
            // Trims every character up to U+0020, so spaces and control characters, from both
            // ends.
            finalFileName = finalFileName.trim { it <= ' ' }

            // The spinner choice is kept for gotDurationEvent, which stores the finished take
            // under it.
            selectedAudioCategory = spinnerType.selectedItem.toString()

            if (finalFileName.isNotEmpty()) {
                val mFilePath = File(getConfig().saveRecordingsFolder).toString()
                val fullPath = mFilePath + "/" + finalFileName + "." + getConfig().extensionText
                // When a file with this name and the configured extension already exists, the
                // dialog stays open with file_already_existed_error.
                if (!File(fullPath).exists()) {
                    // The pattern needs a leading ASCII letter or digit. On single characters it
                    // checks the first and the last one: Memo 1 passes, _memo fails the
                    // first-character check and memo! the last-character check.
                    val namePattern = Pattern.compile("[A-Za-z0-9][^.]*")
                    val firstCharacter = finalFileName.substring(0, 1)
                    val lastCharacter = finalFileName.substring(finalFileName.length - 1)
                    if (TextUtils.isEmpty(finalFileName)) {
                        Toast.makeText(this@MainActivity, getString(R.string.filename_empty_error), Toast.LENGTH_SHORT).show()
                    } else if (finalFileName.startsWith(" ")) {
                        Toast.makeText(this@MainActivity, getString(R.string.filename_space_error), Toast.LENGTH_SHORT).show()
                    } else if (!namePattern.matcher(firstCharacter).find()) {
                        Toast.makeText(this@MainActivity, getString(R.string.filename_first_character_error), Toast.LENGTH_SHORT).show()
                    } else if (!namePattern.matcher(lastCharacter).find()) {
                        Toast.makeText(this@MainActivity, getString(R.string.filename_last_character_error), Toast.LENGTH_SHORT).show()
                    } else if (!namePattern.matcher(finalFileName).find()) {
                        Toast.makeText(this@MainActivity, getString(R.string.filename_character_error), Toast.LENGTH_SHORT).show()
                    } else {
                        fileName = finalFileName
                        try {
                            // Same stop sequence as stopRecording: the name is handed to the
                            // service, status set to 1, then stopService.
                            val intent = Intent(this@MainActivity, RecorderService::class.java).putExtra("filename", fileName)
                            status = 1
                            RecorderService.setMainFileName(fileName)
                            stopService(intent)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }

                        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                        // Toggles the soft keyboard that the file name field may have opened.
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        binding.audioRecordView.recreate()
                        NewTimerTask.getInstance().ResetTimer()
                        isSaveDialog = false
                        dialog.dismiss()
                        val handler = Handler(Looper.getMainLooper())
                        // After 200 ms the service is started again with START_DUMMY and the play
                        // icon restored. The time of this save is then stored under recordingDate,
                        // and the recordings list is opened with isFromRecordingFinish true.
                        handler.postDelayed({
                            try {
                                val intent = Intent(this@MainActivity, RecorderService::class.java)
                                intent.action = "com.quavidor.voicerecodeing.action.START_DUMMY"
                                if (!Constants.isAppInBackground) {
                                    startService(intent)
                                }
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                            binding.ivStartstop.setImageResource(R.drawable._play_btn)
                            val preferences =
                                getSharedPreferences("voiceRecoeding", MODE_PRIVATE)
                            val pref_last_rec_date =
                                preferences.getLong("recordingDate", 0)
                            val new_rec_date = System.currentTimeMillis()
                            val editor = preferences.edit()
                            editor.putLong("recordingDate", new_rec_date)
                            editor.apply()
                            if (pref_last_rec_date == 0L) {
                                openFileListActivity(true)
                            } else {
                                val dateFormatter =
                                    SimpleDateFormat("dd-mm-yyyy", Locale.US)
                                val newRecDate =
                                    dateFormatter.format(new_rec_date)
                                val lastRecDate =
                                    dateFormatter.format(pref_last_rec_date)
                                if (!newRecDate.equals(lastRecDate, ignoreCase = true)) {
                                    openFileListActivity(true)
                                } else {
                                    openFileListActivity(true)
                                }
                            }
                        }, 200)
                    }
                } else {
                    edtFileName.error = getString(R.string.file_already_existed_error)
                }
            } else {
                edtFileName.error = getString(R.string.filename_empty_error)
            }
        }
        // Cancel returns to recording: startRecordingClick resumes the paused take.
        btnCancel.setOnClickListener {
            startRecordingClick()
            dialog.dismiss()
        }
        window.setAttributes(params)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // The dialog is not shown when the activity is already finishing.
        if (!(con as Activity).isFinishing) {
            dialog.show()
        }
    }



    /**
     * Fills the spinner with the labels from getAllLabels(false), using the same custom layout for
     * the closed view and the dropdown.
     */
    private fun loadSpinnerData(spinner: Spinner) {
        val db = DatabaseHandler(applicationContext)

        db.getAllLabels(false)

        itemSpinnerList = db.getAllLabels(false)

        val adapter = ArrayAdapter(this, R.layout.custom_spinner_text, itemSpinnerList)

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            // Colors the spinner's displayed item black on each selection.
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {

                val childView = parent.getChildAt(0)
                (childView as TextView).setTextColor(resources.getColor(R.color.black))
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        //set the view for the Drop down list
        adapter.setDropDownViewResource(R.layout.custom_spinner_text)
        //set the ArrayAdapter to the spinner
        spinner.adapter = adapter
    }

    /**
     * Opens RecordingListActivity through recordingListLauncher so that its result can trigger the
     * rate-us dialog.
     */
    fun openFileListActivity(isFromRecording: Boolean) {
        // Opens only while idle; a recording or paused take shows recording_complete_error. Before
        // launching, the timer display is reset to 00:00:00 and the record image is shown.
        if (status != 0 && status != 2) {
            Log.e("dsfadsdadcssdf", "onBindViewHolder:11 >>>>>$isFromRecording")

            val networkAvailable = AdmobAdManager.getInstance().isNetworkAvailable(this@MainActivity)
            if (networkAvailable) {
                binding.recordImg.visibility = View.VISIBLE
                binding.tvTimer1.visibility = View.GONE
                binding.tvTimer.text = "00:00:00"
                if ((AdmobAdManager.getInstance().isAdLoad && !AdmobAdManager.getInstance().isAdLoadFailed)) {
                    val intent = Intent(this@MainActivity, RecordingListActivity::class.java)
                    // isFromRecordingFinish tells the list whether it was opened right after a
                    // save.
                    intent.putExtra("isFromRecordingFinish", isFromRecording)
                    recordingListLauncher?.launch(intent)
                } else {
                    val intent = Intent(this@MainActivity, RecordingListActivity::class.java)
                    intent.putExtra("isFromRecordingFinish", isFromRecording)
                    recordingListLauncher?.launch(intent)
                }
            } else {
                binding.recordImg.visibility = View.VISIBLE
                binding.tvTimer1.visibility = View.GONE
                binding.tvTimer.text = "00:00:00"
                val intent = Intent(this@MainActivity, RecordingListActivity::class.java)
                intent.putExtra("isFromRecordingFinish", isFromRecording)
                recordingListLauncher?.launch(intent)
            }
        } else {
            Toast.makeText(this, getString(R.string.recording_complete_error), Toast.LENGTH_SHORT).show()
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun gotStatusEvent(event: Events.RecordingStatus) {
    }

    override fun onClick(pos: String?) {
    }

    /**
     * The isFromRecording flag decides what Not now does. The rating dialog can be dismissed by
     * touching outside it or pressing back.
     */
    private fun showRateUsDialog(isFromRecording: Boolean) {
        rating_count=0F;
        val rateusDialog = Dialog(this@MainActivity)
        val window = rateusDialog.window
        if (window != null) {
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        rateusDialog.setContentView(R.layout.dialog_rate_us)
        rateusDialog.setCancelable(true)
        rateusDialog.setCanceledOnTouchOutside(true)

        val btnRateNot = rateusDialog.findViewById<RelativeLayout>(R.id.btn_not_now)!!
        val btnRate = rateusDialog.findViewById<RelativeLayout>(R.id.btn_rate)!!
        val later= rateusDialog.findViewById<ImageView>(R.id.btn_later)!!
        val ratingbar=rateusDialog.findViewById<View>(R.id.rotationratingbar_main)
        (ratingbar as RotationRatingBar).setOnRatingChangeListener(object : BaseRatingBar.OnRatingChangeListener {
            override fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean) {
                rating_count=rating
            }
        })

        // When the dialog came from back press, Not now stops the service and finishes the
        // activity. When it came from the list result, Not now only closes the dialog.
        btnRateNot.setOnClickListener {
            rateusDialog.dismiss()
            if (!isFromRecording) {
                try {
                    stopService(Intent(this@MainActivity, RecorderService::class.java))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                finish()
            }
        }


        later.setOnClickListener {   // Cancel click
            rateusDialog.dismiss()
        }


        btnRate.setOnClickListener {
            // A rating of 4 or more turns rate_us off and opens the store listing. Above 0 up to 3
            // turns it off and opens an email chooser with the app name as subject. With no
            // rating, the dialog stays open and rate_us_txt is shown.
            if(rating_count>=4){
                //Dont Show Dialog Again
                getSharedPreferences("voiceRecoeding", MODE_PRIVATE).edit().putBoolean("rate_us", false).apply()
                val url = "https://play.google.com/store/apps/details?id=$packageName"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                startActivity(i)
                rateusDialog.dismiss()
            }else if (rating_count <= 3f && rating_count > 0f) {
                //Send Mail
                getSharedPreferences("voiceRecoeding", MODE_PRIVATE).edit().putBoolean("rate_us", false).apply()

                val intent = Intent(
                    Intent.ACTION_SENDTO, Uri.parse(
                        "mailto:" + "?subject=" + resources.getString(R.string.in_app_name)
                                + "&to=" + Uri.encode(resources.getString(R.string.email))
                    )
                )
                intent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.in_app_name))
                try {
                    startActivity(
                        Intent.createChooser(
                            intent,
                            getString(R.string.send_mail)
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        this@MainActivity, getString(R.string.email_clients_error),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                rateusDialog.dismiss()
            } else {
                Toast.makeText(this@MainActivity, getString(R.string.rate_us_txt), Toast.LENGTH_SHORT).show()
            }

        }

        rateusDialog.show()

    }

    /**
     * Posts user data once a device token is stored, fetching and saving the token first when none
     * is saved.
     */
    private fun intializeNotification() {
        val token = LoginPreferenceManager.GetStringData(applicationContext, Constants.DEVICE_TOKEN)
        val postUserData = {
            if (!LoginPreferenceManager.GetbooleanData1(applicationContext, Constants.ISUserDataExisOnServer)) {
                SendUserInfo(this).postUserData()
            }
        }
        // Without a saved token, the device subscribes to the notifyuser topic, then the token is
        // fetched, saved and followed by the post. With a saved token, the post runs at once.
        if (token == null) {
            FirebaseMessaging.getInstance().subscribeToTopic("notifyuser")
            FirebaseMessaging.getInstance().token.addOnSuccessListener { s: String ->
                Log.e("Token", "received")
                LoginPreferenceManager.SaveStringData(applicationContext, Constants.DEVICE_TOKEN, s)
                postUserData()
            }
        } else postUserData()
    }


    /**
     * Applies the saved language_code to the default locale and to this activity's resources. With
     * no saved code, the system locale stays.
     */
    private fun updateLanguage() {
        val languageCode = LoginPreferenceManager.GetStringData(this@MainActivity, "language_code")

        if (!TextUtils.isEmpty(languageCode)) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val configuration = resources.configuration
            configuration.setLocale(locale)
            resources.updateConfiguration(
                configuration,
                applicationContext.resources.displayMetrics
            )
        }
    }

    /**
     * Purchased apps exit directly. Otherwise the native exit dialog is shown when a native rate
     * ad is loaded, and the app exits directly when none is.
     */
    private fun exitDialog() {
        if (LoginPreferenceManager.GetbooleanData1(this@MainActivity, Constants.ISAPPURCHASED)) {
            askForExit()
        } else {
            if (AdmobAdManager.getInstance().mNativeRateAd != null) {
                // The native exit dialog receives stopSAll as its constructor callback.
                val exitDialogNative = ExitDialogNative{stopSAll()}
                exitDialogNative.show(supportFragmentManager, exitDialogNative.tag)
            } else {
                askForExit()

            }
        }

    }

    /**
     * Stops the service and resets the timer before exiting through ExitActivity.
     */
    private fun askForExit() {
        stopSAll()
        ExitActivity.exitApplication(this)
    }

    /**
     * Confirms an exit with a message and two buttons. Confirming stops the service and exits the
     * same way as askForExit.
     */
    private fun showCustomAlertDialog() {
        val dialog = Dialog(this@MainActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.custom_alert_dialog)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val window = dialog.window
        val params = window!!.attributes
        params.gravity = Gravity.CENTER
        window.attributes = params
        // Width is 95% of the value from AboutUsDialogue.getWidth; for example, 1080 gives 1026.
        window.setLayout((AboutUsDialogue.getWidth(this@MainActivity) * .95f).toInt(), WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        val alert_message = dialog.findViewById<TextView>(R.id.alert_message)!!
        val btnOkay = dialog.findViewById<RelativeLayout>(R.id.alert_cancel)!!
        val btnYes = dialog.findViewById<RelativeLayout>(R.id.alert_confirm)!!
        alert_message.text = resources.getString(R.string.exit_warning)
        btnOkay.setOnClickListener { dialog.dismiss() }
        btnYes.setOnClickListener {
            dialog.dismiss()
            stopSAll()
            ExitActivity.exitApplication(this@MainActivity)
        }
    }

    /**
     * Shows or hides the ad area on a change to portrait or landscape. Other orientation values
     * leave it as is.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // In multi-window mode the ad area is hidden; in full screen it is shown again.
            if (isInMultiWindowMode) {
                binding.rlAds.visibility = View.GONE
            } else {
                binding.rlAds.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the navigation bar. Any exception is printed and ignored.
     */
    private fun hideSystemNavigation() {
        try {
            // API 30 and above use the window insets controller, 23 to 29 use the older visibility
            // flags, and below 23 nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    val controller = (window.decorView.windowInsetsController)
                    controller!!.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Keeps only the light status bar flag and hides the navigation bar in sticky immersive mode
                this.window.decorView.systemUiVisibility = (this.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the status and navigation bars through the compat insets controller.
     */
    private fun showSystemBars() {
        val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Bars hidden later reappear for a while when the user swipes from the edge.
        windowInsetsController.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }
}
