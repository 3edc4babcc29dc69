/*
 * Builds a settings screen whose rows open theme, call, language, recording, consent, FAQ,
 * privacy, feedback, share and rating actions, and which also tracks a single in-app product that
 * removes ads. On creation it applies the saved locale, binds every row's click handler and starts
 * the billing helper. Billing results arrive through a listener that records whether the product
 * is owned and fetches its details for later use. Purchase data moves from the purchase history
 * query, to the owned flag in preferences, to SKU details, which the premium button needs before
 * it can launch the purchase flow.
 */
package com.quavidor.voicerecodeing.newui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.calldorado.Calldorado
import com.calldorado.util.StringUtil
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivitySettingsNewBinding
import com.quavidor.voicerecodeing.inapp.Adremover
import com.quavidor.voicerecodeing.inapp.PurchaseHelper
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.GoogleMobileAdsConsentManager
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.OnSingleClickListener
import java.util.ArrayList
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Screen whose purchase state lives in mutable fields written by billing callbacks and read by the
 * premium button.
 */
class SettingsNewActivity : AppCompatActivity() {

    private lateinit var bindingSettingsNewBinding: ActivitySettingsNewBinding

    /**
     * Read from the launching intent's "status" extra, and left at 1 when that extra is absent.
     */
    var status = 1

    private lateinit var languageSelectionIntentLauncher: ActivityResultLauncher<Intent>
    private lateinit var adremover: Adremover

    var purchaseHelper: PurchaseHelper? = null
    var purchaseHistory: List<Purchase>? = null
    var mySkuDetails: List<SkuDetails>? = null
    /**
     * The only product checked; any purchase whose first SKU differs from it is ignored.
     */
    private val PRODUCT_ID = "inapp1"
    /**
     * Set when the purchase query is requested before the billing service has connected, so that
     * onServiceConnected can run the query once it connects.
     */
    var isPurchaseQueryPending = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        bindingSettingsNewBinding =
            ActivitySettingsNewBinding.inflate(layoutInflater)
        setContentView(bindingSettingsNewBinding.root)

        // Runs before any strings are fetched, so texts loaded through resources and getString in
        // this method use the saved language.
        updateLanguage()

        bindingSettingsNewBinding.btnBack.setOnClickListener {
            finish()
        }

        // The consent row and its divider appear only when the consent manager reports that
        // privacy options are required.
        if (GoogleMobileAdsConsentManager.getInstance(this)
                .isPrivacyOptionsRequired
        ) {
            bindingSettingsNewBinding.rlConsent.visibility = View.VISIBLE
            bindingSettingsNewBinding.viewManageConsent.visibility = View.VISIBLE
        } else {
            bindingSettingsNewBinding.rlConsent.visibility = View.GONE
            bindingSettingsNewBinding.viewManageConsent.visibility = View.GONE
        }



        status = intent.getIntExtra("status", 1)

        // Must be registered during onCreate, before the activity is started, as the result API
        // requires.
        languageSelectionIntentLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {

                    if (result.data != null) {
                        // A language screen that returns OK with a "languageChanged" extra causes
                        // this screen to close and relaunch with its own intent, so it is rebuilt
                        // in the new locale; the extra's value is not read.
                        if (result.data!!.hasExtra("languageChanged")) {
                            Constants.isLanguageChanged = true
                            overridePendingTransition(0, 0)
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            finish() // call this to finish the current activity
                            languageSelectionIntentLauncher.launch(intent)

                        }
                    }
                }

            }


        // The premium button's handler only starts the billing flow once onSkuQueryResponse has
        // stored a non-empty list; before that, or when the product is already owned and no SKU
        // query ran, a tap only logs.
        adremover = object : Adremover {
            override fun adpurchase() {
                Log.e("SETTINGSCREEN", "adpurchase: ")
                if (mySkuDetails != null && mySkuDetails!!.isNotEmpty()) {
                    Log.e("SETTINGSCREEN", "adpurchase: in condition")
                    purchaseHelper!!.launchBillingFLow(mySkuDetails!![0])
                }
            }
        }
        // Created before loadData so that loadData sees a helper; if the service is still
        // connecting, the query is deferred through isPurchaseQueryPending.
        purchaseHelper = PurchaseHelper(this, purchaseHelperListener)
        bindingSettingsNewBinding.ivPremium.setOnClickListener { adremover.adpurchase() }

        loadData()


        bindingSettingsNewBinding.rlTheme.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    ThemeActivity::class.java
                )
            )
        }
        bindingSettingsNewBinding.rlCallSetting.setOnClickListener {
            Calldorado.createSettingsActivity(this)
        }
        bindingSettingsNewBinding.rlLanguage.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {

                val intent = Intent(this@SettingsNewActivity, LanguageSelectActivity::class.java)
                intent.putExtra("isFromSetting", true)
                languageSelectionIntentLauncher.launch(intent)

            }
        })

        bindingSettingsNewBinding.rlRecordingOption.setOnClickListener {
            this.startActivity(
                Intent(
                    this,
                    RecordingOptionActivity::class.java
                )
            )
        }

        // Clears the stored consent state before requesting it again, so the consent form can be
        // shown again.
        bindingSettingsNewBinding.rlConsent.setOnClickListener {
            GoogleMobileAdsConsentManager.getInstance(this).consentInformation
                .reset()
            consentInformation()

        }



        bindingSettingsNewBinding.rlInvitefrd.setOnClickListener(object : OnSingleClickListener() {
            override fun onSingleClick(v: View) {
                ShareLink()
            }
        })

        bindingSettingsNewBinding.rlFaq.setOnClickListener {
            startActivity(
                Intent(
                    this@SettingsNewActivity,
                    ActFaq11::class.java
                )
            )
        }

        // The privacy policy address comes from a string resource; with no app able to view it, a
        // toast is shown instead of a crash.
        bindingSettingsNewBinding.rlPrivacypolicy.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(
                            resources.getString(R.string.privacy_policy)
                        )
                    )
                )
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(
                    this@SettingsNewActivity,
                    getString(R.string.browser_error),
                    Toast.LENGTH_SHORT
                ).show()
                e.printStackTrace()
            }

        }

        bindingSettingsNewBinding.rlFeedback.setOnClickListener {

            // ACTION_SENDTO with a mailto URI limits the chooser to email apps; the address from
            // resources is URI-encoded and the subject is the app name.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse(
                "mailto:" + Uri.encode(
                    resources.getString(R.string.email)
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
                    this@SettingsNewActivity,
                    getString(R.string.email_clients_error),
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // Opens the app's store listing with ACTION_VIEW.
        bindingSettingsNewBinding.rlRateus.setOnClickListener {

            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.data =
                Uri.parse("https://play.google.com/store/apps/details?id=com.quavidor.voicerecodeing")
            startActivity(intent)


        }


    }

    /**
     * Applies the language code saved in preferences to this activity's resources; a null or empty
     * code leaves the current configuration unchanged.
     */
    private fun updateLanguage() {
        val languageCode: String? =
            LoginPreferenceManager.GetStringData(this, "language_code")
        val res: Resources = resources
        val conf: Configuration = res.configuration

        if (!TextUtils.isEmpty(languageCode)) {
            val newLocale = Locale(languageCode!!)
            Locale.setDefault(newLocale)
            conf.setLocale(newLocale)
            // Also sets the layout direction, so right-to-left languages mirror the layout.
            conf.setLayoutDirection(newLocale)
            res.updateConfiguration(conf, applicationContext.resources.displayMetrics)
        }
        Log.d("updateLanguage", "updateLanguage: >>>")
    }


    /**
     * Requests a fresh consent status; on success the form is shown only if required, after which
     * the consent manager gathers consent again and any form error is logged as its code and
     * message.
     */
    private fun consentInformation() {

        val android_id = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = StringUtil.md5(android_id).uppercase(Locale.getDefault())


        // Built with no test device or geography set.
        val debugSettings =
            ConsentDebugSettings.Builder(this)
                .build()
        val params =
            ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()

        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        consentInformation.requestConsentInfoUpdate(
            this,
            params,
            ConsentInformation.OnConsentInfoUpdateSuccessListener {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    this
                ) { loadAndShowError ->
                    GoogleMobileAdsConsentManager(this)
                        .gatherConsent(
                            this
                        ) { consentError ->
                        }
                    Log.w(
                        "CONSENT REQUEST",
                        String.format(
                            "%s: %s",
                            loadAndShowError?.errorCode,
                            loadAndShowError?.message
                        )
                    )
                }
            },
            ConsentInformation.OnConsentInfoUpdateFailureListener { requestConsentError -> // Consent gathering failed.
                Log.w(
                    "CONSENT REQUEST",
                    String.format(
                        "%s: %s",
                        requestConsentError.errorCode,
                        requestConsentError.message
                    )
                )
            })
    }

    /**
     * Queries owned in-app purchases only when the billing service is connected; otherwise it
     * marks the query as pending and returns, leaving onServiceConnected to run it.
     */
    fun loadData() {
        if (null == purchaseHelper || !purchaseHelper!!.isServiceConnected()) {
            isPurchaseQueryPending = true
            return
        }
        purchaseHelper!!.getPurchasedItems("inapp")
    }

    /**
     * Closes the billing connection with the activity, so no callbacks arrive after the screen is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (null != purchaseHelper) {
            purchaseHelper!!.endConnection()
        }
    }

    /**
     * The getter builds a new listener object on each access; the helper receives the one from its
     * single access at construction.
     */
    private val purchaseHelperListener: PurchaseHelper.PurchaseHelperListener
        private get() = object : PurchaseHelper.PurchaseHelperListener {
            override fun onServiceConnected(resultCode: Int) {
                Log.e("::MG::A_SUBCHECK", "onServiceConnected: $resultCode")
                // Runs the deferred query from loadData at most once, then clears the flag.
                if (isPurchaseQueryPending) {
                    if (purchaseHelper != null) purchaseHelper?.getPurchasedItems("inapp")
                    isPurchaseQueryPending = false
                }
            }

            // Stores the details that the premium button passes to the billing flow; the first
            // entry is the one used.
            override fun onSkuQueryResponse(skuDetails: List<SkuDetails>) {
                mySkuDetails = skuDetails
            }

            // Works out which of the tracked ids are owned, marks the product purchased, and
            // requests SKU details only for ids not yet owned. Example: with history ["inapp1"],
            // the retained list is ["inapp1"], the flag is saved, inAppItems becomes empty and no
            // SKU query runs; with an empty history, nothing is saved and details for ["inapp1"]
            // are requested.
            override fun onPurchasehistoryResponse(purchasedItems: List<Purchase>) {
                purchaseHistory = purchasedItems
                if (null != purchaseHistory) {

                    //the inited ids
                    val inAppItems: MutableList<String> = ArrayList()
                    inAppItems.add(PRODUCT_ID)

                    //after pur history api we check which are purchased
                    //clone
                    val purchasedItems: MutableList<String?> = java.util.ArrayList(inAppItems)
                    val purcahsedList =
                        getPurchasedProductIdListing(purchaseHistory)
                    // Keeps only tracked ids that appear among owned purchases.
                    purchasedItems.retainAll(purcahsedList)
                    for (i in purchasedItems) {
                        if (i == PRODUCT_ID) {
                            //save the boolean purchased true
                            LoginPreferenceManager.SavebooleanData(
                                applicationContext,
                                Constants.ISAPPURCHASED,
                                true
                            )

                        }
                    }
                    //keep only the ids that are not purchased yet
                    inAppItems.removeAll(purcahsedList)
                    // Skipped when every tracked id is owned, so mySkuDetails stays null and the
                    // premium button does nothing.
                    if (inAppItems.size > 0) {
                        if (purchaseHelper != null) purchaseHelper!!.getSkuDetails(
                            inAppItems,
                            "inapp"
                        )
                    }
                }
            }

            // Handles results of the purchase flow; only an OK response is examined, and only
            // purchases in PURCHASED state whose first SKU is the product id set the flag, so
            // pending purchases leave it unset.
            override fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?) {
                Log.e("::MG::A_SUBCHECK", "onPurchasesUpdated: $responseCode")
                if (responseCode == BillingClient.BillingResponseCode.OK) {
                    if (purchases != null) {
                        for (purchase in purchases) {
                            if (purchase != null && purchase.purchaseState == Purchase.PurchaseState.PURCHASED && purchase.skus[0] == PRODUCT_ID) {
                                //save the boolean purchased true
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
     * Returns the first SKU of each purchase in PURCHASED state, in input order; a null list gives
     * an empty list, and pending purchases are left out.
     */
    fun getPurchasedProductIdListing(purchaseList: List<Purchase>?): List<String> {
        val purchasedIds: MutableList<String> = ArrayList()
        if (null != purchaseList) {
            for (item in purchaseList) {
                if (null != item && item.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    purchasedIds.add(item.skus[0])
                }
            }
        }
        return purchasedIds
    }

    /**
     * Shares the store listing link as plain text through a chooser, so the user picks the target
     * app.
     */
    fun ShareLink() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.putExtra(
            Intent.EXTRA_TEXT,
            "https://play.google.com/store/apps/details?id=com.quavidor.voicerecodeing"
        )
        this.startActivity(
            Intent.createChooser(
                share,
                getString(R.string.share_link)
            )
        )
    }

    /**
     * Hides the navigation bar through the insets controller on API 30 and above, and through
     * system UI flags on API 23 to 29; below 23 nothing changes, and any exception is printed
     * rather than thrown.
     */
    private fun hideSystemNavigation() {

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // keeps only the light status bar flag of the current state
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY

            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hideNavigationBar() {
        val decorView = window.decorView
        val uiOptions = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        decorView.systemUiVisibility = uiOptions
    }

    /**
     * Reapplies the saved locale on every resume, so a language saved in another screen applies to
     * resources fetched afterwards; the navigation bar is hidden again because returning to the
     * screen can bring it back.
     */
    override fun onResume() {
        hideSystemNavigation()
        updateLanguage()
        super.onResume()
    }

    /**
     * Subscriber that receives Intent events on the main thread through EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: Intent) {
        event.action.equals("THEME CHANGED")
    }
}
