/*
 * Runs the first-launch privacy screen, then sends the user on to language selection, the
 * permission screen or the main screen. onCreate restores the locale and storage folder and wires
 * the checkbox and start button; on later launches it skips straight to navigateScreen because
 * "termsINt" in the "voice" preferences is 1. Tapping start while online runs consentInformation,
 * which chains the consent update, the consent form, ad preloading, acceptance of the terms and
 * navigation inside one callback. Offline, the same acceptance flags are written and navigation
 * happens at once. State is shared through the preferences files, the static Constants flags and
 * the ad manager singletons.
 */
package com.quavidor.voicerecodeing.newui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.ads.control.admob.AppOpenManager
import com.calldorado.Calldorado
import com.calldorado.util.StringUtil
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.ads.AperoAds
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.GoogleMobileAdsConsentManager
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.isPermissionAllowed
import com.yandex.metrica.YandexMetrica
import java.util.Locale

class SplashActivity : AppCompatActivity() {

    private val animationStarted = false
    var sharedPreferences: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null

    var check: CheckBox? = null
    var checkText: TextView? = null
    var start: AppCompatButton? = null
    var main_bottom: RelativeLayout? = null
    var checkTerms = 0
    val STARTUP_DELAY = 300
    val ANIM_ITEM_DURATION = 1000
    val ITEM_DELAY = 300
    /**
     * Since animationStarted is always false, the superclass callback runs only when the window
     * gains focus and is skipped when focus is lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !animationStarted) {
            super.onWindowFocusChanged(hasFocus)

        }
    }

    private fun hideSystemBars() {
        val windowInsetsController =
            ViewCompat.getWindowInsetsController(window.decorView) ?: return
        // Configure the behavior of the hidden system bars
        windowInsetsController.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

        // Hide both the status bar and the navigation bar
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars())
    }

    /**
     * The order matters: the locale is applied before setContentView so the layout inflates with
     * the saved language, and the navigation bar is hidden before the content is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateLanguage()
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        hideSystemNavigation()
        setContentView(R.layout.activity_splash)

        // Turns off the app-open ad on resume so it cannot cover the splash or consent form.
        AppOpenManager.getInstance().disableAppResume()


        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
        // The default of true makes this branch run only on the very first launch; the flag is
        // written with commit before the event, so a crash after this point still does not report
        // it twice.
        if (sharedPreferences?.getBoolean("first_time_privacy_policy_screen", true)!!) {

            // Mark that the app has been launched before
            val editor = sharedPreferences?.edit()
            editor?.putBoolean("first_time_privacy_policy_screen", false)
            editor?.commit()
            // The event name carries the installed versionCode, so first-run counts can be split
            // per build.
            YandexMetrica.reportEvent(
                "first_time_privacy_policy_screen_" + this.packageManager.getPackageInfo(
                    this.packageName, PackageManager.GET_ACTIVITIES
                ).versionCode.toString(),
                Constants.first_time_privacy_policy_screen_77.toString()
            )
        }

        // These static flags are read by the ad and navigation code elsewhere to know the splash
        // is in front.
        AdmobAdManager.isSplashScreen = true
        Constants.isShplashScreen = true
        Constants.isFirsttimeshow = false
        Constants.isshow = false
        // From here the field points at the "voice" file, which holds "termsINt"; the editor field
        // is bound to this file for the rest of the activity's life.
        sharedPreferences = getSharedPreferences("voice", MODE_PRIVATE)
        editor = sharedPreferences?.edit()

        // An empty or null stored path falls back to a "VoiceRecorder" folder under the public
        // Music directory; a non-empty path is used as is.
        val path = LoginPreferenceManager.GetStringData(applicationContext, Constants.STORING_LOCATION)
        if (TextUtils.isEmpty(path)) {
            config.saveRecordingsFolder =  Environment.getExternalStoragePublicDirectory( Environment.DIRECTORY_MUSIC ).toString()+"/VoiceRecorder"
        } else if (path != null) {
            config.saveRecordingsFolder = path
        }

        checkText = findViewById(R.id.checkText)
        start = findViewById(R.id.start)
        check = findViewById(R.id.policyCheck)
        main_bottom = findViewById(R.id.main_bottom)
        setPrivacyText()
        // Online, acceptance is recorded only inside the consent callbacks; offline, "termsINt" =
        // 1 and the privacy flag are written right away so the next launch skips this screen.
        start?.setOnClickListener { view: View? ->
            if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
                consentInformation()
            } else {
                editor?.putInt("termsINt", 1)?.commit()
                LoginPreferenceManager.SavebooleanDataPrivacyDone(
                    this,
                    Constants.PRIVACYDONE,
                    true
                )
                eulaAccepted()
                nextActivity()
            }
        }
        // The button stays disabled until the checkbox is ticked, so neither path can run without
        // the user agreeing.
        start?.setEnabled(false)
        // checkTerms mirrors the box as 1 or 0. The inner conditionals repeat the branch test, so
        // ticking always yields the selected drawable with white text and unticking the plain
        // drawable with grey text.
        check?.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                start?.isEnabled = true
                checkTerms = 1
                start?.setBackgroundResource(if ((checked)) R.drawable.rounded_select_corner_grey_bg_privacy else R.drawable.rounded_corner_grey_bg_privacy)

                start?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if ((checked)) R.color.white else R.color.black
                    )
                )

                // The conditions are accepted as soon as the box is ticked, before start is
                // pressed, and are accepted again on the offline path.
                eulaAccepted()
            } else {
                start?.setBackgroundResource(if ((checked)) R.drawable.rounded_select_corner_grey_bg_privacy else R.drawable.rounded_corner_grey_bg_privacy)

                start?.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if ((checked)) R.color.white else R.color.gray
                    )
                )

                start?.isEnabled = false
                checkTerms = 0
            }
        }

        val secondTime_view =
            findViewById<RelativeLayout>(R.id.second_time_view)!!

        // A returning user who already accepted sees only the second-time view; posting with a
        // zero delay defers navigation until onCreate has returned.
        if (sharedPreferences?.getInt("termsINt", 0) == 1) {
            secondTime_view.visibility = View.VISIBLE
            main_bottom?.visibility = View.GONE
            Handler(Looper.getMainLooper()).postDelayed(
                { nextActivity() },
                0
            )
        } else {
            secondTime_view.visibility = View.GONE
        }
    }

    /**
     * Asks the consent platform for the current status, shows its form only if needed, and does
     * all follow-up work in the form's dismissal callback.
     */
    private fun consentInformation() {

        val androidId = Settings.Secure.getString(
            this.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val deviceId = StringUtil.md5(androidId).uppercase(Locale.getDefault())


        // The debug settings carry no test device or geography, so the request behaves as a normal
        // one.
        val debugSettings = ConsentDebugSettings.Builder(this)
            .build()


        val params = ConsentRequestParameters.Builder().setConsentDebugSettings(debugSettings)
            .build()


        val consentInformation = UserMessagingPlatform.getConsentInformation(this)
        // Only the success path navigates; when the update request fails, the error is logged and
        // the user stays on this screen.
        consentInformation.requestConsentInfoUpdate(this,
            params, {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this) {

                    // Ads are preloaded only when consent allows ad requests, the network is up
                    // and the app is not marked as purchased; each load is skipped if that ad is
                    // already held.
                    if (GoogleMobileAdsConsentManager.getInstance(this).canRequestAds) {
                        if (AdmobAdManager.getInstance().isNetworkAvailable(this@SplashActivity)) {
                            if (!LoginPreferenceManager.GetbooleanData1(
                                    this, Constants.ISAPPURCHASED
                                )
                            ) {
                                if (!AdmobAdManager.getInstance().isAdLoad) {
                                    AdmobAdManager.getInstance().loadInterstitialAd(
                                        this@SplashActivity,
                                        getString(R.string.INTERSTITIAL_ID_HIGH)
                                    )
                                }

                                if (AperoAds.getInstance().mHomeNativeAd == null) {
                                    AperoAds.getInstance().loadHomeNativeAdMedium(this@SplashActivity)
                                }
                                if (AperoAds.getInstance().mLangNativeAd == null) {
                                    AperoAds.getInstance().loadLanguageNativeAdNew(
                                        this@SplashActivity
                                    )
                                }
                            }
                        }
                    }

                    // Acceptance is stored even when the form returned an error, so the screen is
                    // not shown again on the next launch.
                    editor?.putInt("termsINt", 1)?.commit()
                    LoginPreferenceManager.SavebooleanDataPrivacyDone(this, Constants.PRIVACYDONE, true)

                    // On the first pass the language screen is chosen only if its native ad is
                    // loaded and has not failed; otherwise a failed ad is retried and the
                    // permission screen opens with isCDOFirst set.
                    if (Constants.isFirstTime) {
                        Constants.isFirstTime = false
                        if (AperoAds.getInstance().mLangNativeAd != null && !AperoAds.getInstance().isAdLoadFailed) {
                            val i = Intent(applicationContext, LanguageSelectActivity::class.java)
                            startActivity(i)
                            // finish only schedules the activity's end, so the rest of this
                            // callback still runs after navigation has started.
                            finish()
                        } else {
                            if (AperoAds.getInstance().isAdLoadFailed) {
                                AperoAds.getInstance().loadLanguageNativeAdNew(this)
                            }
                            val intent = Intent(
                                applicationContext,
                                CalldoradoPermissionActivity::class.java
                            )
                            intent.putExtra("isCDOFirst", true)
                            startActivity(intent)
                            finish()
                        }
                    } else {
                        nextActivity()
                    }

                    // A new consent manager is built here and its callback is empty, so
                    // canRequestAds below is read right away, without waiting for gatherConsent to
                    // finish.
                    val consentManager = GoogleMobileAdsConsentManager(this).apply {
                        gatherConsent(this@SplashActivity) { consentError ->

                        }
                    }
                    if (consentManager.canRequestAds
                        && !LoginPreferenceManager.GetbooleanData1(this, Constants.ISAPPURCHASED)
                        && AdmobAdManager.getInstance().isNetworkAvailable(this@SplashActivity)
                        && !LoginPreferenceManager.GetbooleanData1(this, Constants.ISAPPURCHASED)
                    ) {
                        // This reassigns the shared field to "MyPrefs", where the first-request
                        // flags live; the editor field still writes to the "voice" file.
                        sharedPreferences = getSharedPreferences("MyPrefs", MODE_PRIVATE)
                        val isFirstTimeEntry: Boolean =
                            sharedPreferences!!.getBoolean(
                                "isFirstTime_language_native_req",
                                true
                            )
                        // The home native and interstitial ads are requested again here, whatever
                        // the earlier preload did.
                        AperoAds.getInstance().loadHomeNativeAdMedium(this)
                        AdmobAdManager.getInstance().loadInterstitialAd(
                            this@SplashActivity,
                            getString(R.string.INTERSTITIAL_ID_HIGH)
                        )
                        // The language native ad is requested here only on the first pass with
                        // this flag; the flag is cleared with commit and the event fires once per
                        // install.
                        if (isFirstTimeEntry) {

                            AperoAds.getInstance().loadLanguageNativeAdNew(this)
                            val editor = sharedPreferences!!.edit()
                            editor.putBoolean("isFirstTime_language_native_req", false)
                            editor.commit()
                            YandexMetrica.reportEvent(
                                "first_time_language_native_req_" + this.packageManager.getPackageInfo(
                                    this.packageName, PackageManager.GET_ACTIVITIES
                                ).versionCode.toString(),
                                Constants.first_time_language_native_req_77.toString()
                            )
                        }
                        // Same one-shot pattern as above, but only the event is gated, since the
                        // home native request was already made unconditionally.
                        if (sharedPreferences!!.getBoolean("isFirstTime_home_native_req", true)) {
                            val editor = sharedPreferences!!.edit()
                            editor.putBoolean("isFirstTime_home_native_req", false)
                            editor.commit()
                            YandexMetrica.reportEvent(
                                "first_time_home_native_req_" + this.packageManager.getPackageInfo(
                                    this.packageName, PackageManager.GET_ACTIVITIES
                                ).versionCode.toString(),
                                Constants.first_time_home_native_req_77.toString()
                            )
                        }
                    }

                    // The form callback receives a nullable error, so with no error this logs
                    // "null: null".
                    val formError = String.format(
                        "%s: %s",
                        it?.errorCode,
                        it?.message
                    )
                    Log.w("CONSENT REQUEST", formError)
                }
            }, {
                val error = String.format(
                    "%s: %s",
                    it.errorCode,
                    it.message
                )
                Log.w("CONSENT REQUEST", error)
            })
    }

    /**
     * On Android 11 and later the navigation bar is hidden through the window insets controller;
     * on 6 through 10 legacy flags are used. Any exception is printed and the bars stay as they
     * were.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (window.decorView.windowInsetsController != null) {
                    window.decorView.windowInsetsController!!.hide(WindowInsets.Type.navigationBars())
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val decorView = window.decorView
                var uiOptions = window.decorView.systemUiVisibility
                // The AND keeps only the light-status-bar bit of the current flags and clears all
                // others before the hide and sticky-immersive bits are added.
                uiOptions = uiOptions and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                uiOptions = uiOptions or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                uiOptions = uiOptions or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                decorView.systemUiVisibility = uiOptions
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Marks both the EULA and the privacy policy as accepted for the Calldorado library and sends
     * a consent stat; failures are only printed, so navigation still proceeds.
     */
    private fun eulaAccepted() {
        try {
            val map =
                HashMap<Calldorado.Condition?, Boolean?>()
            map[Calldorado.Condition.EULA] = true
            map[Calldorado.Condition.PRIVACY_POLICY] = true
            Calldorado.acceptConditions(this, map)
            Calldorado.sendStat(this, "optin_cta_consent_first")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun nextActivity() {
        navigateScreen()
    }

    /**
     * A saved language code means language selection is done, so the choice is between the main
     * screen and the permission screen based on isPermissionAllowed; with no code, the language
     * screen opens with isFromSetting false and receives this intent's data URI.
     */
    private fun navigateScreen() {
        val language = LoginPreferenceManager.GetStringData(this, "language_code")
        if (!TextUtils.isEmpty(language)) {

            val intent: Intent

            if (isPermissionAllowed()) {

                intent = Intent(applicationContext, MainActivity::class.java)
                startActivity(intent)
                finish()
            } else {
                intent = Intent(
                    applicationContext,
                    CalldoradoPermissionActivity::class.java
                )
                startActivity(intent)
                finish()
            }
        } else {
            val intent = Intent(
                this,
                LanguageSelectActivity::class.java
            )
            intent.putExtra("isFromSetting", false)
            intent.data = getIntent().getData()
            startActivity(intent)
            finish()
        }
    }

    private fun setPrivacyText() {

        val text1 = getString(R.string.bottom_text1)
        val text2 = getString(R.string.bottom_text2)
        val text3 = getString(R.string.bottom_text3)
        val text4 = getString(R.string.bottom_text4)
        val text5 = getString(R.string.bottom_text5)

        // The segments are joined with single spaces after the first three and none between the
        // fourth and fifth; the span offsets below depend on that exact layout.
        val spannableString: SpannableString = SpannableString(
            "$text1 $text2 $text3 $text4$text5"
        )

        // Tries the pinned browser package first; on ActivityNotFoundException it clears the
        // package and lets any handler open the link, and a second failure is only printed.
        val privacyPolicySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.privacy_policy)
                val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                // NEW_TASK lets the browser start in its own task, apart from this splash.
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                myIntent.setPackage("com.android.chrome")
                var hasError = false
                try {
                    startActivity(myIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                    hasError = true
                }
                if (hasError) {
                    try {
                        myIntent.setPackage(null)
                        startActivity(myIntent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Same fallback as the privacy link, except that when no handler exists at all a
        // browser-error toast is shown.
        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = resources.getString(R.string.terms_condition)
                val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                myIntent.setPackage("com.android.chrome")
                var hasError = false
                try {
                    startActivity(myIntent)
                } catch (e: ActivityNotFoundException) {
                    hasError = true
                    e.printStackTrace()
                }
                if (hasError) {
                    try {
                        myIntent.setPackage(null)
                        startActivity(myIntent)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(
                            this@SplashActivity,
                            getString(R.string.browser_error),
                            Toast.LENGTH_SHORT
                        ).show()
                        e.printStackTrace()
                    }
                }
            }
        }


        // The privacy link covers text2, starting after text1 and one space; e.g. with text1 of 10
        // characters and text2 of 14, the span runs from 11 to 25, end exclusive.
        spannableString.setSpan(
            privacyPolicySpan,
            text1.length + 1,
            text1.length + text2.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            text1.length + 1,
            text1.length + text2.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            text1.length + 1,
            text1.length + text2.length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The terms link covers text4, after three lengths and three spaces; e.g. with lengths 10,
        // 14 and 5 it starts at 32 and ends at 32 plus text4's length.
        spannableString.setSpan(
            termsSpan,
            text1.length + text2.length + text3.length + 3,
            text1.length + text2.length + text3.length + text4.length + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(Color.RED),
            text1.length + text2.length + text3.length + 3,
            text1.length + text2.length + text3.length + text4.length + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            StyleSpan(Typeface.BOLD),
            text1.length + text2.length + text3.length + 3,
            text1.length + text2.length + text3.length + text4.length + 3,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        checkText?.setText(spannableString)
        // Without LinkMovementMethod the ClickableSpans would draw but would not react to taps.
        checkText?.setMovementMethod(LinkMovementMethod.getInstance())
    }

    /**
     * Applies the saved language code as the default locale and the resources' locale and layout
     * direction; with no code saved the system locale stays in effect.
     */
    private fun updateLanguage() {
        val languageCode = LoginPreferenceManager.GetStringData(this, "language_code")
        val conf = resources.configuration
        // isNullOrEmpty covers both a missing preference and an empty string, so no locale is
        // built from nothing.
        if (!languageCode.isNullOrEmpty()) {
            val locale = Locale(languageCode)
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            conf.setLayoutDirection(locale)
            resources.updateConfiguration(config,applicationContext.resources.displayMetrics)
        }
    }
}
