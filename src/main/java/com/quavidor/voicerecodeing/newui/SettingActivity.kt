/*
 * Runs the settings screen. It reads stored preferences into switches, checkboxes and labels, and
 * writes each change back through LoginPreferenceManager or SaveSharedPrefernce. Changes to dark
 * mode, ask-before-save or language restart the screen without animation. onCreate applies the
 * saved locale before inflating, builds the PurchaseHelper in initView, then calls loadData, which
 * either queries purchases at once or sets isPurchaseQueryPending so the listener's
 * onServiceConnected runs the query later. Purchase results flow through that listener into a
 * stored purchased flag and into mySkuDetails, which the remove-ads row reads to start billing.
 */
package com.quavidor.voicerecodeing.newui

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calldorado.Calldorado
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivitySettingBinding
import com.quavidor.voicerecodeing.existing.AboutUsDialogue
import com.quavidor.voicerecodeing.existing.SampleRateDialogue
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.fileexplorer.ListViewActivity
import com.quavidor.voicerecodeing.inapp.Adremover
import com.quavidor.voicerecodeing.inapp.PurchaseHelper
import com.quavidor.voicerecodeing.models.ItemList
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.SaveSharedPrefernce
import com.simplemobiletools.commons.extensions.humanizePath
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Also serves as the click listener for the location, sample rate, call setting and default title
 * rows, which initView registers and onClick dispatches by view id.
 */
class SettingActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivitySettingBinding
    /**
     * Set to true in onCreate and onResume when the stored title-order preference is true; nothing
     * in this class sets it back to false.
     */
    var ISTitleNameOrder = false
    /**
     * Read from the launching intent's "status" extra, defaulting to 1; openFolder refuses to open
     * the folder picker when it is 0 or 2.
     */
    var status = 1
    var purchaseHelper: PurchaseHelper? = null
    /**
     * The only product id this screen compares purchases against and requests details for.
     */
    private val PRODUCT_ID = "inapp1"
    private lateinit var adremover: Adremover
    /**
     * Stays null until onSkuQueryResponse fills it, so until then the remove-ads row does nothing.
     */
    var mySkuDetails: List<SkuDetails>? = null
    var purchaseHistory: List<Purchase?>? = null
    /**
     * Set by loadData when the billing service is not yet connected; onServiceConnected runs the
     * deferred purchase query and clears it.
     */
    var isPurchaseQueryPending = false
    /**
     * Request code for the folder picker; onActivityResult only handles results carrying this
     * code.
     */
    val REQUEST_PATH = 1
    /**
     * Theme name picked in the theme dialog; being a field, it keeps its value between openings of
     * the dialog.
     */
    var selection: String? = null
    /**
     * Index of the picked theme, saved through SaveSharedPrefernce when OK is pressed.
     */
    var checked_item = 0

    private lateinit var languageSelectionIntentLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays empty in this class; it is passed as the "playList" extra when the lock switch is
     * turned off.
     */
    var objects: ArrayList<ItemList> = ArrayList()
    /**
     * Reapplies the keep-screen-on flag on every resume, so a change made with the screen-on
     * checkbox only affects the window after the activity resumes again.
     */
    override fun onResume() {
        if (LoginPreferenceManager.GetbooleanData_ScreenOn(
                applicationContext, Constants.ISKEEPSCREENON
            )
        ) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        if (LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)) {
            ISTitleNameOrder = true
        }

        super.onResume()
    }

    /**
     * Applies the locale stored under "language_code" to this activity's resources and sets the
     * layout direction so right-to-left languages mirror; a null or empty code leaves the
     * configuration unchanged.
     */
    private fun updateLanguage() {
        val languageStr = LoginPreferenceManager.GetStringData(this, "language_code")
        val config: Configuration = resources.configuration

        if (!TextUtils.isEmpty(languageStr)) {
            // TextUtils.isEmpty treats null as empty, so the value is known to be non-null at this
            // point.
            val locale = Locale(languageStr!!)
            Locale.setDefault(locale)
            val conf: Configuration = resources.configuration
            conf.setLocale(locale)
            config.setLayoutDirection(locale)
            resources.updateConfiguration(conf, applicationContext.resources.displayMetrics)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the layout is inflated, otherwise the views would pick up strings from
        // the previous locale.
        updateLanguage()
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)) {
            ISTitleNameOrder = true
        }
        // Initialises the lateinit helper declared further down; reading it before this line would
        // throw.
        recordingDatabaseHelper = RecordingDatabaseHelper(this@SettingActivity)
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white))

        status = intent.getIntExtra("status", 1);
        // initView creates purchaseHelper, so it must run before loadData, or loadData would find
        // a null helper and only mark the query as pending.
        initView()
        loadData()

        // The dialog items and this array both come from R.array.theme, so a tapped item index
        // maps directly to the same entry here.
        val themes = applicationContext.resources.getStringArray(R.array.theme)
        binding.lltheme.setOnClickListener(View.OnClickListener {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle("Choose Theme")
            // Pre-selects the stored theme index; tapping an item only records the choice, and
            // nothing is applied until OK is pressed.
            builder.setSingleChoiceItems(
                R.array.theme,
                SaveSharedPrefernce.getChecktheme(applicationContext)
            ) { dialog, item ->
                selection = themes[item]
                checked_item = item
            }
            builder.setPositiveButton("OK") { dialog, id ->
                if (selection == null) {
                    checked_item = SaveSharedPrefernce.getChecktheme(applicationContext)
                    selection = themes[checked_item]
                }
                // Matches the exact theme names; any other string sets no night mode, but the
                // index is still saved below.
                when (selection) {
                    "Light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    "Dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    "System Default" -> AppCompatDelegate.setDefaultNightMode(
                        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    )
                }
                SaveSharedPrefernce.setChecktheme(applicationContext, checked_item)
            }
            builder.setNegativeButton("Cancel") { dialog, id -> dialog.dismiss() }
            val dialog: AlertDialog = builder.create()
            dialog.show()
        })
        // Looked up with findViewById rather than the binding; the non-null assertion throws if
        // the layout has no btnBack.
        findViewById<ImageView>(R.id.btnBack)!!.setOnClickListener(View.OnClickListener {
            finish()
        })

        binding.txtPath.setText(this.humanizePath(this.config.saveRecordingsFolder))
        // The switches are given their stored values before their listeners are attached, so this
        // initial setup does not trigger a save or a restart.
        binding.switchToggle.isChecked = LoginPreferenceManager.GetbooleanDataDark(applicationContext, Constants.ISDARK)
        binding.switchToggleLockrecording.isChecked =
            LoginPreferenceManager.GetbooleanDataLockRec(applicationContext, Constants.ISLOCKRECORDING)
        binding.switchToggleAskbeforesave.isChecked =
            LoginPreferenceManager.GetbooleanDataBeforeSave(applicationContext, Constants.ISBEFORESAVE)
        // Saves the dark flag, sets the night mode for the whole app, then restarts this screen so
        // the change shows.
        binding.switchToggle.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                LoginPreferenceManager.SavebooleanDataTheme(this, Constants.ISDARK, true)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                LoginPreferenceManager.SavebooleanDataTheme(this, Constants.ISDARK, false)
            }
            // Reuses the launching intent, so extras such as "status" survive the restart; the
            // overridePendingTransition(0, 0) calls around finish suppress the close and open
            // animations.
            val intent = intent
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        })
        // Turning the switch on saves the lock flag and opens password creation. Turning it off
        // clears the flag before InputPasswordActivity opens, with "isUnlockSetting" set and the
        // empty objects list as the playlist.
        binding.switchToggleLockrecording.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    LoginPreferenceManager.SavebooleanDataLockRec(
                        this@SettingActivity,
                        Constants.ISLOCKRECORDING,
                        true
                    )
                    startActivity(
                        Intent(
                            this@SettingActivity,
                            CreatePasswordActivity::class.java
                        )
                    )
                } else if (!isChecked) {
                    val i = Intent(this@SettingActivity, InputPasswordActivity::class.java)
                    i.putExtra("isFromCreatPaasword", false)
                    i.putExtra("isUnlockSetting", true)
                    i.putExtra("playList", objects)
                    i.putExtra("playPosition", 0)
                    LoginPreferenceManager.SavebooleanDataLockRec(
                        this@SettingActivity,
                        Constants.ISLOCKRECORDING,
                        false
                    )
                    startActivity(i)
                }
            })
        // Stores the ask-before-save choice, then restarts the screen in the same no-animation way
        // as the dark-mode switch.
        binding.switchToggleAskbeforesave.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                LoginPreferenceManager.SavebooleanDataBeforeSave(this, Constants.ISBEFORESAVE, true)
            } else {
                LoginPreferenceManager.SavebooleanDataBeforeSave(this, Constants.ISBEFORESAVE, false)
            }
            val intent = intent
            overridePendingTransition(0, 0)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            finish()
            overridePendingTransition(0, 0)
            startActivity(intent)
        }

        // Builds a sample title of "Voice_" followed by month, day, hour, minute and second in the
        // default locale.
        var timeStamp: String =
            "Voice_" + SimpleDateFormat("MMdd_HHmmss", Locale.getDefault()).format(Date())

        // Shows a preview of the default recording title: the fixed "VoiceRecorder_1" in numbered
        // mode, otherwise the timestamp built above.
        if (LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)
        ) {
            binding.txtDefaultTitleName.text = "VoiceRecorder_1"
        } else {
            binding.txtDefaultTitleName.text = timeStamp
        }
    }

    private fun showDialog() {
        val dialog = Dialog(this@SettingActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_lock_confirm)
        val btn_save: RelativeLayout = dialog.findViewById<RelativeLayout>(R.id.btn_save)!!
        val btn_cancel: RelativeLayout = dialog.findViewById<RelativeLayout>(R.id.btn_cancel)!!
        btn_save.setOnClickListener {
            binding.switchToggleLockrecording.isChecked = true
            dialog.dismiss()
        }
        btn_cancel.setOnClickListener {
            LoginPreferenceManager.SavebooleanDataLockRec(this, Constants.ISLOCKRECORDING, false)
            binding.switchToggleLockrecording.isChecked = false
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Queries the purchased items, or marks the query as pending until the billing service is connected.
     */
    fun loadData() {
        // Runs the purchase query only when a helper exists and reports its billing service as
        // connected.
        purchaseHelper?.run {
            when (isServiceConnected()) {
                true -> {
                    // Because run is inline, this return leaves loadData itself, so the pending
                    // flag below is skipped.
                    getPurchasedItems(BillingClient.SkuType.INAPP)
                    return
                }
                else -> {}
            }
        }
        // Reached when purchaseHelper is null or not yet connected; the query is then deferred to
        // onServiceConnected.
        isPurchaseQueryPending = true
    }

    override fun onDestroy() {
        // Closes the billing connection opened by PurchaseHelper, so its callbacks stop when the
        // screen goes away.
        super.onDestroy()
        //stoping service connection
        purchaseHelper?.endConnection()
    }

    private fun initView() {
        //back arrow color change
        val upArrow = ContextCompat.getDrawable(this, R.drawable.abc_ic_ab_back_material)
        upArrow?.setColorFilter(resources.getColor(R.color.white), PorterDuff.Mode.SRC_ATOP)
        // The listener created by getPurchaseHelperListener receives connection, SKU, history and
        // purchase-update callbacks, and those callbacks update this activity's fields.
        purchaseHelper = PurchaseHelper(
            this,
            getPurchaseHelperListener()
        )

        binding.rowLocation.setOnClickListener(this)

        binding.rowSamplerate.setOnClickListener(this)
        binding.rowCallSetting.setOnClickListener(this)
        binding.rowDefaultTitle.setOnClickListener(this)
        // Starts the billing flow with the first SkuDetails received; when the list is null or
        // empty the tap does nothing.
        adremover = object : Adremover {
            override fun adpurchase() {
                if (mySkuDetails != null) {
                    if (!mySkuDetails!!.isEmpty()) {
                        purchaseHelper!!.launchBillingFLow(mySkuDetails!![0])
                    }
                }
            }
        }
        binding.rowFeedback.setOnClickListener {
            // Builds a mailto URI with the encoded feedback address from resources; when no mail
            // client is installed, a toast is shown instead of a crash.
            val i =
                Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Uri.encode(resources.getString(R.string.email))))
            i.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.in_app_name))
            try {
                startActivity(Intent.createChooser(i, getString(R.string.send_mail)))
            } catch (ex: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.email_clients_error), Toast.LENGTH_SHORT).show()
            }
        }
        binding.rowFaq.setOnClickListener(View.OnClickListener {
            startActivity(
                Intent(
                    this,
                    ActFaq11::class.java
                )
            )
        })

        binding.rowAboutUs.setOnClickListener(View.OnClickListener {
            AboutUsDialogue(this@SettingActivity).VisibleDialogue()
        })
        binding.rowShare.setOnClickListener(View.OnClickListener {
            ShareLink()
        })
        binding.rowRemoveAds.setOnClickListener(View.OnClickListener {
            adremover.adpurchase()
        })
        binding.rowRateUs.setOnClickListener(View.OnClickListener {
            // Opens the app's store listing in a new task; unlike the privacy policy row, this
            // call does not catch ActivityNotFoundException.
            val i = Intent(Intent.ACTION_VIEW)
            i.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            i.data = Uri.parse("https://play.google.com/store/apps/details?id=com.quavidor.voicerecodeing")
            startActivity(i)
        })
        binding.rowPrivacyPolicy.setOnClickListener(View.OnClickListener {
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.privacy_policy))))
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this, getString(R.string.browser_error), Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        })


        // Registered from initView, which runs during onCreate; registerForActivityResult has to
        // be called before the activity is started, so this cannot move into a click handler.
        languageSelectionIntentLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data: Intent = result.data ?: return@registerForActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    if (data.hasExtra("languageChanged")) {
                        // Raises the shared language-changed flag, then restarts this screen so
                        // that updateLanguage in the new onCreate applies the chosen locale.
                        Constants.isLanguageChanged = true
                        val intent = intent
                        overridePendingTransition(0, 0)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        finish()
                        overridePendingTransition(0, 0)
                        startActivity(intent)
                    }
                }
            }

        binding.rowLanguage.setOnClickListener(View.OnClickListener {
            val intent = Intent(this@SettingActivity, LanguageSelectActivity::class.java)
            // Tells the language screen it was opened from settings; the outcome comes back
            // through languageSelectionIntentLauncher.
            intent.putExtra("isFromSetting", true)
            languageSelectionIntentLauncher.launch(intent)
        })


        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            binding.rowLocation.visibility = View.VISIBLE
        } else {
            binding.rowLocation.visibility = View.VISIBLE
        }

        // As with the switches, each checkbox gets its stored value before the shared listener is
        // attached, so this setup does not write a .nomedia file or show a toast.
        binding.chkHidefromplayer.isChecked =
            LoginPreferenceManager.GetbooleanData(applicationContext, Constants.ISHIDEFROMMEDIA)
        binding.chkHidefromplayer.setOnCheckedChangeListener(onCheckedChangeListener)
        binding.chkScreenonoff.isChecked =
            LoginPreferenceManager.GetbooleanData(applicationContext, Constants.ISKEEPSCREENON)
        binding.chkScreenonoff.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * One listener serves both checkboxes and dispatches on the view id; as a property it is set
     * up at construction, before initView attaches it.
     */
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            when (compoundButton.id) {
                R.id.chk_hidefromplayer -> {
                    if (isChecked) {
                        // The folder path gets a trailing separator; File(parent, child) then
                        // builds the .nomedia path inside that folder.
                        val recordingPath: String = this.config.saveRecordingsFolder + File.separator
                        writeNoMediaFile(recordingPath)
                        LoginPreferenceManager.SavebooleanData(
                            applicationContext,
                            Constants.ISHIDEFROMMEDIA,
                            true
                        )
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.audio_hide_txt),
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val recordingPath: String = this.config.saveRecordingsFolder + File.separator
                        // Deletes the .nomedia marker so media scanners index the recordings
                        // folder again, then stores the unhidden state.
                        removeNoMedia(recordingPath)

                        LoginPreferenceManager.SavebooleanData(
                            applicationContext,
                            Constants.ISHIDEFROMMEDIA,
                            false
                        )
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.audio_unhide_txt),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    // Records that the user changed the hide-from-player setting, whichever
                    // direction it was changed.
                    LoginPreferenceManager.SavebooleanData(
                        applicationContext,
                        Constants.Is_USER_CHANGE_HIDE_MEDIA_PLAYER, true
                    )
                }
                R.id.chk_screenonoff -> {
                    // Only stores the choice; the window flag itself is applied in onResume.
                    LoginPreferenceManager.SavebooleanData(
                        applicationContext,
                        Constants.ISKEEPSCREENON, isChecked
                    )
                }
            }
        }


    fun ShareLink() {
        // Shares the app's store link as plain text through the system chooser.
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.quavidor.voicerecodeing")
        startActivity(Intent.createChooser(intent, getString(R.string.share_link)))
    }

    companion object{
        /**
         * For a directory, creates the target with mkdir (one level only) and recurses only into
         * entries whose names end in ".mp3". A plain file is moved with renameTo rather than
         * copied, so a successful call removes it from the source. A null source throws at the
         * non-null assertion.
         */
        fun copyDirectoryOneLocationToAnotherLocation(
            sourceLocation: File?,
            targetLocation: File
        ) {
            if (sourceLocation!!.isDirectory) {
                if (!targetLocation.exists()) {
                    targetLocation.mkdir()
                }
                val files: Array<File> = sourceLocation.listFiles()

                for (i in files.indices) {
                    if (files[i] != null){
                        if (files[i].getName().endsWith(".mp3")) {
                            copyDirectoryOneLocationToAnotherLocation(files[i], File(targetLocation, files[i].name))
                        }

                    }
                }
            } else {
                sourceLocation.renameTo(targetLocation)
            }
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Closes the screen for the home/up item; every item, including unhandled ones, is
        // reported as consumed.
        if (item.itemId == android.R.id.home) finish()
        return true
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.row_location -> {
                openFolder()
            }
            R.id.row_samplerate -> {
                SampleRateDialogue(this@SettingActivity).ShowDialogue()

            }
            R.id.row_call_setting -> {
                // Opens the call-settings screen provided by the imported SDK.
                Calldorado.createSettingsActivity(this@SettingActivity)
            }

            R.id.row_default_title -> {
                showDefaultTitle_Dialog()
            }
        }
    }
    private lateinit var recordingDatabaseHelper: RecordingDatabaseHelper
    /**
     * Shows a two-option dialog for the default title style. The current choice gets a visible
     * check mark and updates the settings label; tapping an option stores the preference, updates
     * the label from that option's text and dismisses.
     */
    private fun showDefaultTitle_Dialog() {
        val dialog = Dialog(this@SettingActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window = dialog.window!!
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(R.layout.dialog_default_title)
        val ll_name_after_date = dialog.findViewById<LinearLayout>(R.id.llNameAfterDate)!!
        val ll_name_in_order = dialog.findViewById<LinearLayout>(R.id.llNameInOrder)!!
        val iv_name_after_date = dialog.findViewById<ImageView>(R.id.ivNameAfterDate)!!
        val iv_name_inorder = dialog.findViewById<ImageView>(R.id.ivNameInOrder)!!
        val tv_name_afterDate = dialog.findViewById<TextView>(R.id.tvNameAfterDate)!!
        val tv_name_inOrder = dialog.findViewById<TextView>(R.id.tvNameInOrder)!!

        var timeStamp: String =
            "Voice_" + SimpleDateFormat("MMdd_HHmmss", Locale.getDefault()).format(Date())
        val isTitleInOrder =
            LoginPreferenceManager.GetbooleanData_TitleInOrder(applicationContext, Constants.ISTitleNameOrder)
        // In after-date mode the check icons keep their layout defaults, and the label gets a
        // fresh timestamp.
        if (isTitleInOrder) {
            iv_name_inorder.visibility = View.VISIBLE
            iv_name_after_date.visibility = View.INVISIBLE
            binding.txtDefaultTitleName.text = tv_name_inOrder.text.toString()
        } else {
            binding.txtDefaultTitleName.text = timeStamp
        }

        ll_name_after_date.setOnClickListener {
            iv_name_inorder.visibility = View.GONE
            iv_name_after_date.visibility = View.VISIBLE

            // Saves numbered naming as off; the in-order option below saves true under the same
            // key.
            LoginPreferenceManager.SavebooleanData(this, Constants.ISTitleNameOrder, false)
            binding.txtDefaultTitleName.text = tv_name_afterDate.text.toString()
            dialog.dismiss()
        }
        ll_name_in_order.setOnClickListener {

            iv_name_inorder.visibility = View.VISIBLE
            iv_name_after_date.visibility = View.INVISIBLE

            LoginPreferenceManager.SavebooleanData(this, Constants.ISTitleNameOrder, true)
            binding.txtDefaultTitleName.text = tv_name_inOrder.text.toString()
            dialog.dismiss()
        }

        dialog.show()
    }

    private fun openFolder() {
        // A status of 0 or 2 blocks the folder picker with a toast; any other value, including the
        // default 1, opens ListViewActivity.
        if (status == 0 || status == 2) {
            Toast.makeText(this, getString(R.string.save_current_audio), Toast.LENGTH_SHORT).show()
        } else if (status != 0 && status != 2) {
            val i = Intent(this, ListViewActivity::class.java)
            startActivityForResult(i, REQUEST_PATH)
        }
    }

    /**
     * Takes the folder picked in ListViewActivity from the "GetPath" extra and stores it under
     * STORING_LOCATION. The recordings folder in config changes only when a path was actually
     * returned.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PATH) {
            if (resultCode == RESULT_OK) {
                val path = data?.getStringExtra("GetPath")

                // Saved before the null check, so a missing path is still written to this
                // preference.
                LoginPreferenceManager.SaveStringData(applicationContext, Constants.STORING_LOCATION, path)
                if (path != null) {
                        this.config.saveRecordingsFolder = path
                }
                Log.e("==Path==>", "" + path)

            }
        }
    }

    /**
     * Returns true when a .nomedia marker already exists or a one-byte one is written, and false
     * if any step throws. After writing, it asks the media scanner to rescan the file so players
     * pick up the hidden state.
     */
    private fun writeNoMediaFile(recordingPath: String): Boolean {
        try {
            val noMediaFile = File(recordingPath, ".nomedia")
            if (noMediaFile.exists()) {
                Log.i(
                    "TAG",
                    ".no media appears to exist already, returning without writing a new file"
                )
                return true
            }
            val outputStream = FileOutputStream(noMediaFile)
            outputStream.write(0)
            outputStream.close()

            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(noMediaFile)
            sendBroadcast(intent)
        } catch (ex: java.lang.Exception) {
            Log.e("TAG", "error writing file")
            ex.printStackTrace()
            return false
        }
        return true
    }

    /**
     * Deletes the .nomedia marker and asks the media scanner to rescan its path. The finally block
     * logs success whether or not delete worked, and an exception still propagates to the caller.
     */
    private fun removeNoMedia(folderPath: String) {
        try {
            val file = File("$folderPath/.nomedia")
            file.delete()
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            intent.data = Uri.fromFile(File("$folderPath/.nomedia"))
            sendBroadcast(intent)
        } finally {
            Log.d("*** Success ***", "Removed Folders")
        }
    }


    private fun getPurchaseHelperListener(): PurchaseHelper.PurchaseHelperListener {
        return object : PurchaseHelper.PurchaseHelperListener {
            override fun onServiceConnected(resultCode: Int) {
                Log.e("::MG::A_SUBCHECK", "onServiceConnected: " + resultCode)
                //load purchased items from here.
                if (isPurchaseQueryPending) {
                    purchaseHelper?.getPurchasedItems(BillingClient.SkuType.INAPP)
                    isPurchaseQueryPending = false
                }
            }

            override fun onSkuQueryResponse(skuDetailList: List<SkuDetails>) {
                // Stores the details that the remove-ads row later passes to launchBillingFLow.
                mySkuDetails = skuDetailList;
            }

            /**
             * Use this function to get users purchase history.
             * @param purchasedItems users purchase history.
             */
            override fun onPurchasehistoryResponse(purchasedItems: List<Purchase>) {
                purchaseHistory = purchasedItems
                if (purchaseHistory != null) {
                    // Worked case: skuList is [PRODUCT_ID]; if the history holds that id in
                    // PURCHASED state, the intersection keeps it and the purchased flag is saved
                    // as true. If it is absent or pending, the intersection is empty and nothing
                    // is saved.
                    val skuList: MutableList<String> = ArrayList()
                    skuList.add(PRODUCT_ID);
                    val intersection: MutableList<String?> = ArrayList(skuList)
                    intersection.retainAll(getPurchasedProductIdListing(purchaseHistory?.filter {
                        it?.purchaseState == Purchase.PurchaseState.PURCHASED
                    }))
                    for (one in intersection) {
                        if (one == PRODUCT_ID) {
                            LoginPreferenceManager.SavebooleanData(
                                applicationContext,
                                Constants.ISAPPURCHASED,
                                true
                            )
                        }
                    }

                    // Unlike the intersection above, this difference uses every purchase
                    // regardless of state. With an empty history, the difference is [PRODUCT_ID],
                    // so SKU details are requested, and they arrive in onSkuQueryResponse.
                    var differenceIds: MutableList<String?> = ArrayList(skuList)
                    differenceIds.removeAll(getPurchasedProductIdListing(purchaseHistory))
                    if (differenceIds.size > 0) {
                        purchaseHelper?.getSkuDetails(skuList, BillingClient.SkuType.INAPP)
                    }
                }
            }

            /**
             * Use this function to get updated purchases details.Will be called automatically more like callback method.
             * @param resultCode response code of all purchases.
             * @param purchases updated user purchases.
             */
            override fun onPurchasesUpdated(resultCode: Int, purchases: List<Purchase>?) {
                Log.e("::MG::A_SUBCHECK", "onPurchasesUpdated: " + resultCode)
                // Only a successful update with a list is examined, and only the first SKU of each
                // purchase is compared. A matching PURCHASED entry sets the flag; nothing here
                // ever clears it.
                if (resultCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                    for (onePurchase in purchases) {
                        if ((onePurchase != null) && onePurchase.skus[0] == PRODUCT_ID
                            && onePurchase.purchaseState == Purchase.PurchaseState.PURCHASED
                        ) {
                            LoginPreferenceManager.SavebooleanData(
                                applicationContext,
                                Constants.ISAPPURCHASED,
                                true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * It shows only purchased products ids.
     * @param purchaseList User purchases.
     * @return List of all purchased products ids.
     */
    fun getPurchasedProductIdListing(purchaseList: List<Purchase?>?): List<String?> {
        // A null list gives an empty result, and null entries are skipped; only each purchase's
        // first SKU is taken.
        val purchasedIds: MutableList<String?> = ArrayList()
        purchaseList?.run {
            for (onePurchase in purchaseList) {
                onePurchase?.run {
                    purchasedIds.add(onePurchase.skus[0])
                }
            }
        }
        return purchasedIds
    }

    /**
     * Refreshes the sample-rate label on every focus change, so it updates after the sample-rate
     * dialog closes. For example, a stored 22050 shows "22KHz", and any unlisted value falls back
     * to "44KHz".
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        val sampleRate = LoginPreferenceManager.GetSampleRate(this, Constants.SAMPLERATE)
        val text = when (sampleRate) {
            44100 -> {
                "44KHz"
            }
            32000 -> {
                "32KHz"
            }
            22050 -> {
                "22KHz"
            }
            16000 -> {
                "16KHz"
            }
            11025 -> {
                "11KHz"
            }
            8000 -> {
                "8KHz"
            }
            else -> {
                "44KHz"
            }
        }
        binding.txtSamplerateData.text = text
    }
}
