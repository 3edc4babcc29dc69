/*
 * Shows the stored voice recordings in a list filtered by a category spinner, after syncing the
 * recording database with the files on disk once at creation. onCreate starts a background scan
 * (media store on Android P and later, a directory listing before that); files it finds that are
 * missing from the database are added with "None", and then getListData runs. Reloads go through
 * setAdapter, which reads the chosen category from the database and builds a new RecyclerAdapter1.
 * setAdapter is reached from getListData after scans, category results and bus events, or directly
 * from spinner picks. Interstitial and banner ads, consent checks and password screens are wired
 * around that list.
 */
package com.quavidor.voicerecodeing.newui

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ads.control.ads.AperoAd
import com.ads.control.funtion.AdCallback
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.adapters.RecyclerAdapter1
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.ads.AppOpenManagerNew
import com.quavidor.voicerecodeing.ads.PreLoadAds
import com.quavidor.voicerecodeing.databinding.ActivityRecordingListBinding
import com.quavidor.voicerecodeing.drive.GoogleDriveEvent
import com.quavidor.voicerecodeing.existing.SimpleDividerItemDecoration
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.helpers.getAudioFileContentUri
import com.quavidor.voicerecodeing.models.ChipItem
import com.quavidor.voicerecodeing.models.DeletedFilesLIst
import com.quavidor.voicerecodeing.models.EventCategoryList
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.AppGlobalBus
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.GoogleMobileAdsConsentManager
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.SpinnerItemSelectedListener
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getLongValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.queryCursor
import com.yandex.metrica.YandexMetrica

import java.io.File
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.log10
import kotlin.math.pow

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

/**
 * Acts as its own spinner listener (Android's OnItemSelectedListener for spType and the app's
 * SpinnerItemSelectedListener, which it forwards to the adapter) and as the EasyPermissions
 * callback target.
 */
class RecordingListActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks,
    AdapterView.OnItemSelectedListener,
    SpinnerItemSelectedListener {

    /**
     * Filled by the DeletedFilesLIst event and handed to the adapter when request 1230 returns
     * RESULT_OK; each event replaces the list rather than adding to it.
     */
    var deletedListData: ArrayList<ItemList> = ArrayList()
    /**
     * FILENAME and PATH are only written by the googleDriveEvent callback created at the end of
     * onCreate.
     */
    var FILENAME: String? = null
    var PATH: String? = null
    /**
     * Shared by the background scan, where addDataToList appends, and the display path, where
     * setAdapter replaces it with database rows; each adapter is built over whatever list this
     * field holds at that moment.
     */
    var itemLists = ArrayList<ItemList>()
    private var mAdapter: RecyclerAdapter1? = null
    var spType: Spinner? = null
    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper
    var audioCategory: String? = null
    private var isAll: Boolean = false
    /**
     * Stays false until onItemSelected has run once, so that first callback is not treated as a
     * user choice.
     */
    private var spinnerSelectionSeen: Boolean = false
    var isDataFetched: Boolean = false
    private var retry = 0
    private lateinit var binding: ActivityRecordingListBinding
    /**
     * Index of the category returned by CategoryNewActivity; it is null until the first result,
     * and while null setAdapter's position-0 branch leaves the category icon unchanged.
     */
    var receivedData: Int? = null
    /**
     * True from onCreate until the first onResume, which clears it instead of recounting; each
     * later resume calls getIfUpdatedListCount.
     */
    private var isOnCreateCalled = true
    private var chipItemList: ArrayList<ChipItem> = ArrayList()
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    private lateinit var databaseHelper: DatabaseHandler
    var isNativeAdShowed: Boolean = false
    /**
     * Set when an interstitial is about to be shown in onCreate; while true, setAdapter does not
     * animate the first row, and the ad's dismissed or failed callback calls animateFirstItem
     * instead.
     */
    var isInterAd: Boolean = false
    private var isInBackground: Boolean = false
    var IsAppPurchased: Boolean = false
    /**
     * Read from the launching intent; when true, Back returns RESULT_OK and animateFirstItem marks
     * row 0 through setFromRecording.
     */
    var isFromRecordingFinish: Boolean = false
    /**
     * Set just before the adapter handles a delete result (requests 123 and 1230) so onListChanged
     * skips one reload; onListChanged clears it again.
     */
    private var isFromDeleteResponse: Boolean = false
    /**
     * Request code for CategoryNewActivity; it is also compared against the result code of request
     * 111 in onActivityResult.
     */
    val REQUEST_CODE = 1111
    var fl_adplaceholder: FrameLayout? = null

    /**
     * Passed to every RecyclerAdapter1 built in setAdapter; its upload callback only records a
     * file name and path.
     */
    var googleDriveEvent: GoogleDriveEvent? = null

    /**
     * Re-hides the navigation bar and reapplies keep-screen-on from the stored preference on every
     * return, since either may have changed while another screen was on top.
     */
    override fun onResume() {
        hideSystemNavigation()
        Log.e("TAG", "onResume: >>>>>>>>>>>>>>>>>>>>")

        // Rebinds the rows the current adapter already holds; it does nothing before the first
        // adapter exists.
        mAdapter?.notifyDataSetChanged()
        isInBackground = false

        if (LoginPreferenceManager.GetbooleanData(applicationContext, Constants.ISKEEPSCREENON))
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        super.onResume()

        // The first resume follows onCreate, which already started a scan, so it only clears the
        // flag; later resumes recount the recordings folder.
        if (!isOnCreateCalled) {
            getIfUpdatedListCount()
        } else {
            isOnCreateCalled = false
        }
    }


    /**
     * Focus comes back after dialogs, the menu popup and full-screen ads, any of which can bring
     * the navigation bar back, so it is hidden again here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        hideSystemNavigation()
    }

    override fun onPause() {
        isInBackground = true
        Log.e("TAG", "onPause: >>>>>>>>>>>>>")
        super.onPause()

    }


    /**
     * Makes the status and navigation bars visible, with swipe-to-reveal behaviour; it returns
     * early when the decor view has no insets controller. It is called before super.onCreate, and
     * hideSystemNavigation later hides the navigation bar again.
     */
    private fun showSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars.
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        windowInsetsController.show(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * Order matters here. The storage scan starts first and reaches the UI only through
     * runOnUiThread, whose posted block cannot run until this method returns. By then binding is
     * inflated and the content view is set when the scan's callback uses binding.pb.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        showSystemBars()
        super.onCreate(savedInstanceState)
        // Clears the app-open ad flag so a leftover true value does not hold back later ads; the
        // interstitial callback sets it true while its ad is on screen.
        AppOpenManagerNew.isShowingAd = false
        fetchStorageData()
        binding = ActivityRecordingListBinding.inflate(layoutInflater)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white))

        EventBus.getDefault().register(this)
        isFromRecordingFinish =
            intent.getBooleanExtra("isFromRecordingFinish", isFromRecordingFinish)

        isOnCreateCalled = true
        databaseHelper = DatabaseHandler(this.applicationContext)
        // The interstitial path runs only while Constants.isSplashAdShown is false, a network is
        // available and the app is not purchased; the flag itself is set only in the isAdLoad
        // branch below.
        if (!Constants.isSplashAdShown &&
            AdmobAdManager.getInstance().isNetworkAvailable(this) && !LoginPreferenceManager.GetbooleanData1(
                this, Constants.ISAPPURCHASED
            )
        ) {
            // When an ad is reported loaded, it is shown now, or after a 3.5 s wait if the ad
            // object is still null. Otherwise a progress dialog covers a 3.5 s wait, and the ad is
            // shown only if it became loaded by then.
            if (AdmobAdManager.getInstance().isAdLoad) {
                Constants.isSplashAdShown = true
                if (!LoginPreferenceManager.GetbooleanData1(
                        this, Constants.ISAPPURCHASED
                    ) && AdmobAdManager.getInstance().isNetworkAvailable(this)
                ) {
                    try {
                        YandexMetrica.reportEvent(
                            "Recording_Inter_Request",
                            "Recording_Inter_Request"
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Must be set before setAdapter runs, so the list's first-row animation waits
                    // for the ad to close or fail.
                    isInterAd = true


                    if (AdmobAdManager.getInstance().interstitialAd != null) {

                        // The callback is attached before show, so that dismissal or a failed show
                        // still triggers animateFirstItem, and dismissal also hides the navigation
                        // bar again.
                        AdmobAdManager.getInstance().interstitialAd
                            .setFullScreenContentCallback(object :
                                FullScreenContentCallback() {
                                override fun onAdShowedFullScreenContent() {
                                    super.onAdShowedFullScreenContent()

                                    // Tells the app-open ad manager that a full-screen ad is up;
                                    // the flag is cleared again on dismissal.
                                    AppOpenManagerNew.isShowingAd = true
                                    try {
                                        YandexMetrica.reportEvent(
                                            "Recording_Inter_Show",
                                            "Recording_Inter_Show"
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun onAdImpression() {
                                    super.onAdImpression()


                                }

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    AppOpenManagerNew.isShowingAd = false


                                    animateFirstItem()
                                    hideSystemNavigation()
                                }

                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    super.onAdFailedToShowFullScreenContent(adError)
                                    animateFirstItem()
                                    try {
                                        YandexMetrica.reportEvent(
                                            "Recording_Inter_Failed",
                                            "Recording_Inter_Failed"
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                        AdmobAdManager.getInstance().interstitialAd
                            .show(this@RecordingListActivity)
                    } else {


                        // Used when the loaded flag is set but no ad object exists: it requests
                        // one, then after 3500 ms shows it if it arrived and removes the progress
                        // dialog either way.
                        AdmobAdManager.getInstance().showProgress(this@RecordingListActivity);
                        if (AdmobAdManager.getInstance().interstitialAd == null) {
                            AdmobAdManager.getInstance()
                                .loadInterstitialAd(
                                    this@RecordingListActivity,
                                    getString(R.string.INTERSTITIAL_ID_HIGH)
                                )
                        }

                        Handler(Looper.getMainLooper()).postDelayed({
                            // The ?. call skips showing when the load has not completed within the
                            // 3500 ms.
                            AdmobAdManager.getInstance().interstitialAd?.show(this@RecordingListActivity);
                            AdmobAdManager.getInstance().dismissProgress(this@RecordingListActivity)
                        }, 3500)

                    }
                }
            } else {

                // Progress stays up for 3500 ms, and the ad is shown only if isAdLoad became true
                // during the wait; isInterAd stays false on this path, so the list animates as
                // usual.
                AdmobAdManager.getInstance().showProgress(this@RecordingListActivity);
                Handler(Looper.getMainLooper()).postDelayed({
                    AdmobAdManager.getInstance().dismissProgress(this@RecordingListActivity)
                    if (AdmobAdManager.getInstance().isAdLoad) {
                        AdmobAdManager.getInstance().interstitialAd.show(this@RecordingListActivity);
                    }
                }, 3500)
            }
        }


        setContentView(binding.getRoot())

        // The success listener loads an adaptive banner only if consent allows ad requests, a
        // network is available and the app is not purchased; failures are only logged.
        canRequestAd(this, {
            if (GoogleMobileAdsConsentManager.getInstance(
                    this
                ).canRequestAds && AdmobAdManager.getInstance()
                    .isNetworkAvailable(
                        this
                    ) && !LoginPreferenceManager.GetbooleanData1(
                    this, Constants.ISAPPURCHASED
                )
            ) {
                PreLoadAds.getInstance().LoadAdaptiveBanner(
                    this,
                    this.getString(R.string.BANNER_ID_HIGH),
                    false,
                    null
                )
            }
        }) { formError: FormError ->
            Log.e("TAG", "onConsentInfoUpdateFailure:$formError")
        }

        fl_adplaceholder = findViewById<FrameLayout>(R.id.fl_adplaceholder)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        mAdapter?.notifyDataSetChanged()


        recordingDatabaseHelper = RecordingDatabaseHelper(this.applicationContext)

        spType = findViewById(R.id.spType)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)

        spType?.onItemSelectedListener = this
        val categories: ArrayList<String> =
            databaseHelper.getAllLabels(true)
        setSpinnerData(categories)
        // The extra defaults to 0, which selects the first label; an index past the end of the
        // label list throws IndexOutOfBoundsException. audioCategory is what setAdapter queries
        // first, and the spinner selection can then override it.
        val categoryIndex = intent.getIntExtra("category_select", 0)
        audioCategory = databaseHelper.getAllLabels(true)[categoryIndex]
        IsAppPurchased = LoginPreferenceManager.GetbooleanData1(this, Constants.ISAPPURCHASED)

        binding.btnBack.setOnClickListener {
            onBackPressed()
        }
        // If no password is stored, getString falls back to "0" and CreatePasswordActivity opens.
        // Otherwise InputPasswordActivity opens with isFromCreatPaasword false once confirmation
        // is recorded, or true when it is not.
        binding.imgPrivateLock.setOnClickListener {
            val sharedPreferences = getSharedPreferences("PREFS", Context.MODE_PRIVATE)
            val restoredText = sharedPreferences.getString("password", "0")
            if (restoredText == "0") {
                val CreatePaasswordScreen =
                    Intent(this, CreatePasswordActivity::class.java)
                CreatePaasswordScreen.putExtra("isFromCreatPaasword", true)
                startActivity(CreatePaasswordScreen)
            } else {
                if (LoginPreferenceManager.GetbooleanDataConfirmPasswordDone(
                        this, Constants.CONFIRMPASSDONE
                    )
                ) {
                    val dialogInputPassword =
                        Intent(this, InputPasswordActivity::class.java)
                    dialogInputPassword.putExtra("isFromCreatPaasword", false)
                    startActivity(dialogInputPassword)
                } else {
                    val dialogConfirmPassword =
                        Intent(
                            this, InputPasswordActivity::class.java
                        )
                    dialogConfirmPassword.putExtra("isFromCreatPaasword", true)
                    startActivity(dialogConfirmPassword)
                }
            }
        }

        binding.imgFavlist.setOnClickListener {
            // This assigns the activity's own intent property, so later reads of intent, such as
            // the restart for request 2063, use this FavouriteListActivity intent.
            intent = Intent(applicationContext, FavouriteListActivity::class.java)

            startActivity(intent)

        }
        binding.imgCategory.setOnClickListener {
            val mIntentCategory = Intent(this, CategoryNewActivity::class.java)
            // The picked category comes back through onActivityResult under REQUEST_CODE.
            startActivityForResult(mIntentCategory, REQUEST_CODE)
        }


        // Builds a fresh popup on each tap from R.layout.menu_option, with a lock entry and a
        // favourites entry; each entry dismisses the popup after starting its screen.
        binding.imgMenu.setOnClickListener {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            val window = dialog.window
            val wlp = window?.attributes

            // Place the dialog in the top-end corner
            wlp?.gravity = Gravity.TOP or Gravity.END

            // Small offsets so it doesn't stick to the edge
            wlp?.x = 16
            wlp?.y = 16

            // The transparent background drops the default dialog frame, so only the layout's own
            // drawing shows.
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.setContentView(R.layout.menu_option)

            // Find views by ID
            val llUnlock = dialog.findViewById<LinearLayout>(R.id.ll_unlock)!!
            val llFav = dialog.findViewById<LinearLayout>(R.id.ll_fav)!!

            // Set click listener for llUnlock
            llUnlock.setOnClickListener {
                // Routing is the same as for imgPrivateLock, except in two branches. When
                // Constants.isSessionLock is already true, PrivateLockActivity opens directly. An
                // unconfirmed password goes to CreatePasswordActivity instead of
                // InputPasswordActivity.
                val sharedPreferences = getSharedPreferences("PREFS", Context.MODE_PRIVATE)
                val restoredText = sharedPreferences.getString("password", "0")
                if (restoredText == "0") {
                    val CreatePaasswordScreen =
                        Intent(this, CreatePasswordActivity::class.java)
                    CreatePaasswordScreen.putExtra("isFromCreatPaasword", true)
                    startActivity(CreatePaasswordScreen)
                } else {
                    val sharedPref = getSharedPreferences("MyPrefs_lock", Context.MODE_PRIVATE)
                    val popupShown = sharedPref.getBoolean("popupShown", false)
                    if (Constants.isSessionLock) {

                        val dialogPasswordScreen =
                            Intent(applicationContext, PrivateLockActivity::class.java)
                        startActivity(dialogPasswordScreen)
                        Constants.isSessionLock = true

                    } else {
                        if (LoginPreferenceManager.GetbooleanDataConfirmPasswordDone(
                                this,
                                Constants.CONFIRMPASSDONE
                            )
                        ) {
                            val dialogInputPassword =
                                Intent(this, InputPasswordActivity::class.java)
                            dialogInputPassword.putExtra("isFromCreatPaasword", false)
                            startActivity(dialogInputPassword)
                        } else {
                            val dialogConfirmPassword =
                                Intent(
                                    this,
                                    CreatePasswordActivity::class.java
                                )
                            dialogConfirmPassword.putExtra("isFromCreatPaasword", true)
                            startActivity(dialogConfirmPassword)
                        }
                    }
                }
                dialog.dismiss()
            }

            // Set click listener for llFav
            llFav.setOnClickListener {
                // Like the favourites button, this replaces the activity's intent property before
                // starting the screen.
                intent = Intent(applicationContext, FavouriteListActivity::class.java)
                startActivity(intent)

                dialog.dismiss()
            }

            dialog.show()
        }

        // Stores the last file handed to upload in FILENAME and PATH; nothing else happens here.
        googleDriveEvent = object : GoogleDriveEvent {

            override fun upload(filename: String, path: String) {
                FILENAME = filename
                PATH = path
            }
        }


    }

    // The passed list is not used; the labels are reloaded from the database
    private fun setSpinnerData(labels: ArrayList<String>) {
        // Labels are read with the same argument, true, as in onCreate and onActivityResult, so
        // spinner positions line up with the indexes used for category_select and receivedData.
        val allLabels: List<String> = databaseHelper.getAllLabels(true)
        val arrayAdapter = ArrayAdapter<String>(
            this, R.layout.custom_spinner_text, allLabels
        )
        arrayAdapter.notifyDataSetChanged()
        arrayAdapter.setDropDownViewResource(R.layout.custom_spinner_text)
        spType?.adapter = arrayAdapter
    }


    /**
     * Starts a thread whose only step posts back to the UI thread. As a result, setAdapter, the
     * count text and the native-ad placeholder all run on the main thread in a later message.
     */
    private fun getListData() {
        // clear() first empties the list object the current adapter was built over; a new list
        // then takes its place until setAdapter refills the field from the database.
        itemLists.clear()
        itemLists = ArrayList()
        Thread {

            runOnUiThread {
                IsAppPurchased = LoginPreferenceManager.GetbooleanData1(
                    this@RecordingListActivity,
                    Constants.ISAPPURCHASED
                )

                setAdapter()
                // The count is read after setAdapter has replaced itemLists, so seven matching
                // rows show the total label, a space and "7".
                binding.count.setText(getString(R.string.total) + " " + itemLists.size)
                // Purchased users lose the ad frame. Otherwise the native shimmer is hidden in
                // every case, and with at least one recording a request event is reported and
                // isNativeAdShowed is set first.
                if (IsAppPurchased) {
                    binding.adFrame.setVisibility(View.GONE)

                } else {
                    if (AdmobAdManager.getInstance().isNetworkAvailable(this@RecordingListActivity)) {

                        if (itemLists.size < 1) {
                            binding?.shimmerContainerNativeNew?.setVisibility(View.GONE)
                        } else {
                            isNativeAdShowed = true

                            try {
                                YandexMetrica.reportEvent(
                                    "RecordingList_Native_Request",
                                    "RecordingList_Native_Request"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            binding?.shimmerContainerNativeNew?.setVisibility(View.GONE)
                        }
                    } else {
                        binding?.shimmerContainerNativeNew?.setVisibility(View.GONE)
                    }
                }

            }

        }.start()
    }

    /**
     * Loads a banner into adContainer; success hides the banner shimmer, and failure hides the
     * container itself.
     */
    private fun loadBannerApero() {
        AperoAd.getInstance().loadBannerFragment(
            this@RecordingListActivity,
            getString(R.string.BANNER_ID_HIGH),
            binding.adContainer,
            object : AdCallback() {

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    binding.shimmerContainerBanner.setVisibility(View.GONE)
                }

                override fun onAdFailedToLoad(adError: LoadAdError?) {
                    super.onAdFailedToLoad(adError)
                    binding.adContainer.setVisibility(View.GONE)
                }
            })
    }

    /**
     * Pairs with the EventBus register in onCreate; the Otto bus registered in onStart is released
     * separately in onStop.
     */
    override fun onDestroy() {
        // Unregister EventBus when activity is destroyed to avoid memory leaks
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }

    // Method to handle received events
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Intent) {
        // Reloads only for Intents whose action is exactly "DELETE ITEMS"; for a null action,
        // equals returns false, so such events are ignored.
        if (event.action.equals("DELETE ITEMS")) {
            getListData()
            Log.e("gdgzdgadz", "htfhytf1")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeletedFilesLIst) {
        deletedListData = ArrayList()
        deletedListData.addAll(event.itemsList)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventCategoryList) {
        if (!event.dataList.isEmpty()) {
            setSpinnerData(event.dataList)
        }
    }

    /*
    Unregister the BUS from activity
    */
    override fun onStop() {
        // Otto registration is tied to onStart and onStop, so onListChanged only receives events
        // while the activity is started.
        super.onStop()
        AppGlobalBus.bus?.unregister(this)
    }

    /*
   Register the BUS into activity
    */
    override fun onStart() {
        super.onStart()
        AppGlobalBus.bus?.register(this)
    }


    /**
     * Receives Context events posted on the app's Otto bus.
     */
    @com.squareup.otto.Subscribe
    fun onListChanged(context: Context?) {
        // The first event after a delete result from request 123 or 1230 is skipped and clears the
        // flag; later events reload.
        if (!isFromDeleteResponse) {
            getListData()
            Log.e("gdgzdgadz", "htfhytf2")
        }
        isFromDeleteResponse = false

    }

    /**
     * Back first leaves the adapter's long-click selection mode. Only when no selection is active
     * does it finish, returning RESULT_OK to a caller that arrived from a finished recording.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        if (mAdapter != null) {
            if (mAdapter!!.isLongClick) {
                mAdapter!!.deselectAll()
                return
            }
        }
        if (isFromRecordingFinish) {
            setResult(Activity.RESULT_OK)
        }
        finish()
    }


    private fun getDuration(path: String): String {
        val metaDataRetriever = MediaMetadataRetriever()
        metaDataRetriever.setDataSource(path)

        val durationText = metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

        val durationMillis = durationText!!.toLong()

        // 125400 ms gives 2 minutes and 5 seconds, so "02:05". Minutes are not wrapped into
        // hours: 3725000 gives "62:05". A missing duration throws at durationText!!.
        val seconds = (durationMillis % 60000 / 1000).toInt()
        val minutes = (durationMillis / 60000).toInt()

        val min = String.format("%02d", minutes)
        val sec = String.format("%02d", seconds)
        return "$min:$sec"
    }

    /**
     * Returns 0 when the file cannot be opened or has no duration tag, because the catch covers
     * both setDataSource and the !! on a null result; callers read 0 as unknown.
     */
    private fun getDurationFromPath(path: String): Long {
        try {
            val metaDataRetriever = MediaMetadataRetriever()
            metaDataRetriever.setDataSource(path)
            val durationText =
                metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            return durationText!!.toLong()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return 0L
        }
    }


    /**
     * Each request code is checked on its own: 2000 rename, REQUEST_CODE category pick, 101 folder
     * tree grant, 2063 restart, 123 and 1230 deletes, 100 lock change, and 111 favourite lock
     * change.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2000 && resultCode == RESULT_OK) {
            // Runs only when the result carries a Uri; the adapter performs the rename with it.
            data?.data?.let {
                mAdapter?.renameFile(data.data)
            }

        }

        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            // Category index from the picker; for example, 2 selects the third label. It is kept
            // in receivedData because setAdapter's position-0 branch picks the category icon from
            // it.
            receivedData = data.getIntExtra("category_select", 0)
            audioCategory = databaseHelper.getAllLabels(true)[receivedData!!]

            getListData()
            Log.e("gdgzdgadz", "htfhytf3")
        }
        if (requestCode == 101 && resultCode == RESULT_OK) {
            Constants.setPermission(this@RecordingListActivity, true)
            // Stores the granted tree Uri as a string; data!! throws if the result carries no
            // Intent.
            Constants.setTreeUri(this@RecordingListActivity, data!!.data.toString())
        }
        if (requestCode == 2063 && resultCode == RESULT_OK) {
            overridePendingTransition(0, 0)
            // Restarts this screen with its current intent and no transition animation, calling
            // overridePendingTransition(0, 0) around both the finish and the start.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        }
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (mAdapter != null) {
                // Set before the adapter call so that the next onListChanged event is skipped
                // once.
                isFromDeleteResponse = true
                mAdapter?.handleDeletedFiles()
            }
        }
        if (requestCode == 1230 && resultCode == RESULT_OK) {

            if (mAdapter != null) {
                isFromDeleteResponse = true
                mAdapter?.handleDeletedFileList(deletedListData)
            }
        }

        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Missing extras default to -1, and a null result Intent gives null for both values;
            // the adapter receives them as they are.
            val isLock = data?.getIntExtra("isLock", -1)
            val itemId = data?.getIntExtra("itemId", -1)

            mAdapter?.updateItem(isLock, itemId)
        }
        // Unlike the other branches, this one matches when the result code equals REQUEST_CODE
        // (1111), not RESULT_OK.
        if (requestCode == 111 && resultCode == REQUEST_CODE) {
            val isLocKFav = data?.getIntExtra("isLocKFav", -1)
            val itemId = data?.getIntExtra("itemIdFav", -1)
            mAdapter?.updateItemFav(isLocKFav, itemId)
        }
    }


    /**
     * Renames a MediaStore item by updating only its DISPLAY_NAME column; a null Uri throws at
     * originalUri!!, and the updated row count is discarded.
     */
    fun renameFile(contentResolver: ContentResolver, originalUri: Uri?, newFileName: String?) {
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, newFileName)

        contentResolver.update(originalUri!!, values, null, null)
    }

    /**
     * Forwards the result to EasyPermissions, which dispatches to onPermissionsGranted or
     * onPermissionsDenied; both leave the activity's state unchanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {}


    /**
     * Chooses the rows and the category icon from the spinner, then builds a new adapter on the UI
     * thread. For example, with the spinner on "Meeting" (not position 0), itemLists becomes the
     * "Meeting" rows and the meeting icon is shown. With position 0 selected, the audioCategory
     * rows stay and the icon follows receivedData.
     */
    private fun setAdapter() {
        // The first load uses audioCategory; toString() turns a null category into the text
        // "null".
        itemLists = recordingDatabaseHelper.getRecordingsByCategory(audioCategory.toString(), false)

        // Comparing the selected label with the label at position 0 decides whether the user
        // narrowed the list; position 0 keeps the audioCategory rows and sets isAll.
        if (spType?.selectedItem?.toString() != spType?.getItemAtPosition(0)) {
            isAll = false
            itemLists.clear()
            itemLists.addAll(
                recordingDatabaseHelper.getRecordingsByCategory(
                    spType?.selectedItem?.toString(),
                    false
                )
            )

            // Icon names are matched against the selected label without regard to case; any other
            // label keeps the icon already set, which onItemSelected sets for positions 5 to 9.
            if (spType?.selectedItem.toString().equals("all", ignoreCase = true)) {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_new)
            } else if (spType?.selectedItem.toString()
                    .equals("conversation", ignoreCase = true)
            ) {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_conversion)
            } else if (spType?.selectedItem.toString().equals("meeting", ignoreCase = true)) {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_meeting)
            } else if (spType?.selectedItem.toString()
                    .equals("important", ignoreCase = true)
            ) {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_important)
            } else if (spType?.selectedItem.toString().equals("phone", ignoreCase = true)) {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_none)
            }
        } else {
            isAll = true


            // receivedData is an index into the labels: 0 to 9 map to icons, and null or any other
            // value leaves the icon untouched.
            when (receivedData) {
                0 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_new)
                }

                1 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_conversion)
                }

                2 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_meeting)
                }

                3 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_important)
                }

                4 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_phone)
                }

                5 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_1)
                }

                6 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_2)
                }

                7 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_3)
                }

                8 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_4)
                }

                9 -> {
                    binding?.imgCategory?.setImageResource(R.drawable.ic_category_5)
                }
            }

        }
        // As in getListData, the thread only posts back, so the adapter is built on the main
        // thread after this method returns.
        Thread {

            runOnUiThread {

                if (itemLists.size > 0) {
                    binding?.tvError?.setVisibility(View.GONE)
                    binding?.recyclerView?.setVisibility(View.VISIBLE)

                    binding?.recyclerView?.setLayoutManager(
                        LinearLayoutManager(
                            this@RecordingListActivity
                        )
                    )
                    // mAdapter becomes null when the spinner has no selected item, because let
                    // then does not run.
                    mAdapter = spType?.selectedItem?.let {
                        RecyclerAdapter1(
                            this@RecordingListActivity,
                            itemLists,
                            googleDriveEvent,
                            null,
                            binding?.imgDelete,
                            null,
                            binding?.imgCategory,
                            binding?.imgMenu,
                            false,
                            it.toString(), true, 0, isFromRecordingFinish
                        )
                    }
                    // Passes the current spinner position straight to the new adapter.
                    spType?.selectedItemPosition?.let { mAdapter?.onSpinnerItemSelected(it) }
                    // One divider serves every reload of the same RecyclerView.
                    if (binding?.recyclerView?.itemDecorationCount == 0) {
                        binding?.recyclerView?.addItemDecoration(
                            SimpleDividerItemDecoration(
                                this@RecordingListActivity
                            )
                        )
                    }
                    binding?.recyclerView?.adapter = mAdapter
                    mAdapter?.notifyDataSetChanged()
                    // isDataFetched becomes true only when at least one row was shown.
                    isDataFetched = true

                    // While an interstitial is pending, the animation is left to the ad's
                    // dismissed or failed callback.
                    if (!isInterAd)
                        animateFirstItem()

                    binding?.recyclerView?.setItemAnimator(DefaultItemAnimator())

                } else {
                    Log.e("gdgzdgadz", "htfhytf")
                    // An empty result shows the error text and hides the list; the previous
                    // adapter, if any, stays attached to the hidden RecyclerView and in mAdapter.
                    binding?.tvError?.setVisibility(View.VISIBLE)
                    binding?.recyclerView?.setVisibility(View.GONE)
                }
            }

        }.start()

    }

    /**
     * A LinearLayoutManager that logs and swallows an IndexOutOfBoundsException thrown while
     * laying out children, instead of letting it propagate; the constructors only pass their
     * arguments through.
     */
    class WrapContentLinearLayoutManager : LinearLayoutManager {
        constructor(context: Context?) : super(context) {}

        constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
            context, orientation, reverseLayout
        ) {
        }

        constructor(
            context: Context?,
            attrs: AttributeSet?,
            defStyleAttr: Int,
            defStyleRes: Int
        ) : super(
            context, attrs, defStyleAttr, defStyleRes
        ) {
        }

        override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
            try {
                super.onLayoutChildren(recycler, state)
            } catch (e: IndexOutOfBoundsException) {
                Log.e("TAG", "meet a IOOBE in RecyclerView")
            }
        }
    }


    fun animateFirstItem() {
        // Animate the first item on the next pass of the main loop

        Handler(Looper.getMainLooper()).postDelayed({
            // Only screens opened from a finished recording that have at least one row act here:
            // the adapter is flagged through setFromRecording, and row 0 is rebound with that flag
            // set.
            if (mAdapter != null) {
                Log.e(
                    "dsfadssdf",
                    "onBindViewHolder: >>>>>" + isFromRecordingFinish + ":::" + mAdapter?.itemCount
                )
                if (mAdapter!!.itemCount > 0) {

                    if (isFromRecordingFinish) {
                        mAdapter?.setFromRecording(true)
                        mAdapter?.notifyItemChanged(0)
                    }
                }
            }

        }, 0)
    }

    /**
     * Scales by powers of 1024. For example, 1536 bytes gives log1024 of about 1.06, so one group;
     * 1536 / 1024 = 1.5, giving "1.5 KB". 500 gives "500 B", and zero or less returns "0" with no
     * unit. Callers pass Int sizes, so the group index stays within 0 to 3.
     */
    private fun getReadableSize(bytes: Long): String {
        if (bytes <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(bytes / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }


    /**
     * Queries audio rows whose file path lies under the recordings folder, newest first. Each
     * non-empty file is appended to itemLists through addDataToList, and that same field is
     * returned.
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

        val selection = "${MediaStore.Audio.Media.DATA} like ?"
        // The trailing /% limits LIKE to paths inside the folder, subfolders included; for
        // example, folder "/x/rec" matches "/x/rec/a.m4a" but not "/x/records/a.m4a".
        val selectionArgs = arrayOf("${config.saveRecordingsFolder}/%")

        val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        queryCursor(uri, projection, selection, selectionArgs, "${MediaStore.Audio.Media.DATE_ADDED} DESC", true) { cursor ->
            val id = cursor.getIntValue(MediaStore.Audio.Media._ID)
            val nameExtracted = cursor.getStringValue(MediaStore.Audio.Media.DISPLAY_NAME)
            val path = cursor.getStringValue(MediaStore.Audio.Media.DATA)
            val dateAdded = cursor.getLongValue(MediaStore.Audio.Media.DATE_ADDED)
            var duration = cursor.getLongValue(MediaStore.Audio.Media.DURATION)
            var size = cursor.getIntValue(MediaStore.Audio.Media.SIZE)
            // createdAt is the time of this scan, not the file's; dateAdded supplies the file
            // timestamp.
            val createdAt = Date()

            // Without a display name, the text after the last slash is used, so ".../rec/a.m4a"
            // yields "a.m4a".
            val name = if (TextUtils.isEmpty(nameExtracted)) path.substring(path.lastIndexOf("/") + 1) else nameExtracted
            // Size falls back from the media store column to the content stream, then to the file
            // length; a file still at 0 bytes is left out of the list.
            if (size == 0) {
                size = getSizeFromUri(id.toLong())
            }

            if (size == 0) {
                size = File(path).length().toInt()
            }

            if (size != 0) {
                // Duration falls back the same way, from the media store value to metadata read
                // through the content Uri and then through the path; it may still end up as 0.
                if (duration == 0L) {

                    val contentUri = getAudioFileContentUri(id.toLong())

                    duration = getDurationFromUri(contentUri)

                }

                if (duration == 0L) {
                    duration = getDurationFromPath(path)
                }

                // DATE_ADDED is in seconds, so it is converted to milliseconds; for example, 1000
                // becomes 1000000.
                val timestamp = dateAdded * 1000
                addDataToList(name, timestamp, path, duration, size, id, createdAt)
            }
        }
        return itemLists
    }


    /**
     * Counts entries under the recordings folder. On Android P and later, it counts rows in the
     * media store's video collection whose path matches the folder prefix; before P, it counts
     * every entry the folder lists. It returns 0 for an empty or missing folder or a null cursor.
     */
    private fun getIfUpdatedListCount(): Int {
        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Video.Media.getContentUri("external")
        } else {
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val projection = arrayOf(
                MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA
            )

            val selection = "${MediaStore.Video.Media.DATA} like ?"
            val selectionArgs = arrayOf("${config.saveRecordingsFolder}/%")


            val cursor = contentResolver.query(
                uri, projection, selection, selectionArgs, "${MediaStore.Video.Media.DATE_ADDED} DESC"
            )
            // use closes the cursor on every path, including the early return of the count.
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.count
                }
            }
        } else {
            val files = File(config.saveRecordingsFolder).listFiles() ?: return 0
            return files.size
        }

        return 0
    }

    /**
     * Lists the folder directly and keeps files that isAudioFast accepts, appending each non-empty
     * one with its last-modified time in milliseconds. It returns itemLists, unchanged when the
     * folder cannot be listed.
     */
    private fun getLegacyRecordings(): ArrayList<ItemList> {
        val files = File(config.saveRecordingsFolder).listFiles() ?: return itemLists
        files.filterTo(ArrayList()) { it.isAudioFast() }
            .forEach { file ->

                val nameExtracted = file.name
                val path = file.absolutePath
                val timestamp = file.lastModified()
                val size = file.length().toInt()
                val createdAt = Date()


                if (size != 0) {
                    val duration = getDurationFromPath(file.absolutePath)
                    // The media store id is looked up by exact path and is 0 when the file is not
                    // indexed; toInt() narrows the Long id.
                    addDataToList(
                        nameExtracted,
                        timestamp,
                        path,
                        duration,
                        size,
                        getSongIdFromMediaStore(path, this).toInt(),
                        createdAt
                    )
                }
            }
        return itemLists
    }


    /**
     * Looks up the _ID of the audio row whose DATA equals the path exactly. If several rows match,
     * the loop keeps the last one in title order; no match gives 0. A null cursor throws at
     * cursor!!.
     */
    private fun getSongIdFromMediaStore(songPath: String, context: Context): Long {
        val contentResolver: ContentResolver = context.contentResolver
        val uri: Uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

        // Define a selection query to filter by song path
        val selection = MediaStore.Audio.Media.DATA + "=?"
        val selectionArgs = arrayOf<String>(songPath)

        // Define columns to retrieve
        val projection = arrayOf<String>(MediaStore.Audio.Media._ID)

        // Query the MediaStore content provider
        val cursor: Cursor? = contentResolver.query(
            uri, projection, selection, selectionArgs, MediaStore.Audio.Media.TITLE + " ASC"
        )

        var songId = 0L
        cursor!!.use { cursor ->
            while (cursor.moveToNext()) {
                songId = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID)).toLong()
            }
        }

        return songId
    }

    /**
     * Any failure, including a missing duration tag, returns 0, so the caller can try the file
     * path next.
     */
    private fun getDurationFromUri(contentUri: Uri): Long {
        return try {
            val mmr = MediaMetadataRetriever()
            mmr.setDataSource(this@RecordingListActivity, contentUri)
            val dur = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)

            dur!!.toLong()
        } catch (e: Exception) {
            0L
        }
    }

    /**
     * The first entry added to an empty list gets true as its seventh argument, and all later ones
     * get false. Without a purchase, an entry is skipped when itemLists already contains an equal
     * ItemList, as judged by ItemList's equals; with a purchase, every entry is appended. Each
     * entry starts with "00:00" and the size text from getReadableSize.
     */
    private fun addDataToList(
        name: String,
        timestamp: Long,
        path: String,
        duration: Long,
        size: Int,
        songId: Int,
        createdAt: Date
    ) {
        if (!IsAppPurchased) {
            if (itemLists.size == 0) {

                itemLists.add(
                    ItemList(
                        "00:00",
                        name,
                        timestamp,
                        path,
                        duration,
                        getReadableSize(size.toLong()),
                        true,
                        songId,
                        createdAt
                    )
                )
            } else {
                if (!itemLists.contains(
                        ItemList(
                            "00:00",
                            name,
                            timestamp,
                            path,
                            duration,
                            getReadableSize(size.toLong()),
                            false,
                            songId,
                            createdAt
                        )
                    )
                ) {
                    itemLists.add(
                        ItemList(
                            "00:00",
                            name,
                            timestamp,
                            path,
                            duration,
                            getReadableSize(size.toLong()),
                            false,
                            songId,
                            createdAt
                        )
                    )
                }
            }
        } else {
            if (itemLists.size == 0) {

                itemLists.add(
                    ItemList(
                        "00:00",
                        name,
                        timestamp,
                        path,
                        duration,
                        getReadableSize(size.toLong()),
                        true,
                        songId,
                        createdAt
                    )
                )
            } else {
                itemLists.add(
                    ItemList(
                        "00:00",
                        name,
                        timestamp,
                        path,
                        duration,
                        getReadableSize(size.toLong()),
                        false,
                        songId,
                        createdAt
                    )
                )
            }
        }
    }

    /**
     * Takes InputStream.available() as the size; an open failure or a null stream gives 0, so the
     * caller falls back to the file length.
     */
    private fun getSizeFromUri(id: Long): Int {
        val uri = getAudioFileContentUri(id)
        try {
            val fis = contentResolver.openInputStream(uri)
            return fis?.available() ?: 0
        } catch (ignored: Exception) {
        }
        return 0
    }

    /**
     * Positions 5 to 9 set their icon here; other positions get theirs from the name checks in
     * setAdapter.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (position) {
            5 -> {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_1)
            }

            6 -> {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_2)
            }

            7 -> {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_3)
            }

            8 -> {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_4)
            }

            9 -> {
                binding?.imgCategory?.setImageResource(R.drawable.ic_category_5)
            }
        }
        // When setAdapter runs, it sets isAll again from the selection.
        isAll = false
        // The spinner's first call comes from its layout; later ones are the user's pick.
        if (spinnerSelectionSeen) setAdapter() else spinnerSelectionSeen = true
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Hands the last spinner position to the adapter; the call is ignored until an adapter exists.
     */
    override fun onSpinnerItemSelected(lastItemPosition: Int) {
        if (mAdapter != null) mAdapter?.onSpinnerItemSelected(lastItemPosition)
    }

    /**
     * Scans storage on a worker thread and adds each found file whose filename is missing from the
     * database's allFilesData, with "None". Then, on the UI thread, it calls getListData and hides
     * the progress bar. The try covers only starting the thread; exceptions inside the thread are
     * not caught here.
     */
    private fun fetchStorageData() {
        try {
            val scanDatabaseHelper = RecordingDatabaseHelper(this.applicationContext)
            Thread {

                val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    getMediaStoreRecordings()
                } else {
                    getLegacyRecordings()
                }
                // allFilesData is read once before the loop, so every file in this scan is checked
                // against the database as it was before the scan.
                val allFilesData = scanDatabaseHelper.allFilesData
                for (itemAudio in list) {
                    if (!allFilesData.contains(itemAudio.filename)) {
                        Log.e("DDD", "RecordingListActivity gotDurationEvent: " + itemAudio.path)
                        scanDatabaseHelper.addRecording("None",itemAudio)
                    }
                }

                this.runOnUiThread {
                    getListData()
                    Log.e("gdgzdgadz", "htfhytf4")

                    binding.pb.visibility = View.GONE
                }

            }.start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Android R and later, only the navigation bars are hidden, through the insets controller.
     * On M to Q, the current flags are reduced to the light-status-bar bit, and hide-navigation
     * plus immersive-sticky are added, so other visibility flags are dropped. Below M nothing
     * changes.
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

    /**
     * Delegates the consent check to GoogleMobileAdsConsentManager, which reports to one of the
     * two listeners; the manager is obtained with this activity, while mActivity is passed as the
     * host for the check.
     */
    fun canRequestAd(
        mActivity: Activity,
        successListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        failureListener: ConsentInformation.OnConsentInfoUpdateFailureListener
    ) {
        GoogleMobileAdsConsentManager.getInstance(this).checkConsentInfo(
            mActivity, successListener, failureListener
        )
    }


}
