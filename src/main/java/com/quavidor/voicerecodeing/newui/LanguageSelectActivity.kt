/*
 * Shows a picker of 15 languages, applies the chosen one as the app locale, then leaves either for
 * settings or for the next onboarding screen. onCreate works out the current language code, marks
 * the matching entry as selected, and moves the device-default language to the top before handing
 * the list to LanguageSelectionAdapter. The confirm button saves the adapter's selection, then
 * calls updateLanguage and gotoFinalActivity, in that order, because both read the saved code back
 * from preferences. A native ad is shown below the list only when the app is not purchased and the
 * network is up, preferring an ad already held by the shared AperoAds instance.
 */
package com.quavidor.voicerecodeing.newui

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ads.control.ads.AperoAd
import com.ads.control.ads.AperoAdCallback
import com.ads.control.ads.wrapper.ApAdError
import com.ads.control.ads.wrapper.ApNativeAd
import com.facebook.shimmer.ShimmerFrameLayout
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.adapters.LanguageSelectionAdapter
import com.quavidor.voicerecodeing.ads.AdEventListener
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.ads.AperoAds
import com.quavidor.voicerecodeing.models.Language
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.isPermissionAllowed
import com.yandex.metrica.YandexMetrica
import java.util.Locale

class LanguageSelectActivity : AppCompatActivity() {
    /**
     * Language code the screen opened with. It decides which row starts selected, and
     * gotoFinalActivity compares it with the saved code to tell whether the language changed.
     */
    var languageCode: String = ""
    private lateinit var btnBack: ImageView
    /**
     * Set from the "isFromSetting" intent extra and defaulting to false. It controls whether the
     * back button shows and which exit path gotoFinalActivity takes.
     */
    var isFromSetting: Boolean = false
    private var sharedPreferences: SharedPreferences? = null
    var adView: FrameLayout? = null
    var adContainer: FrameLayout? = null
    var rlAds: FrameLayout? = null
    var image: ImageView? = null
    var shimmerMain: LinearLayout? = null
    var shimmerFrameLayout: ShimmerFrameLayout? = null
    var fl_adplaceholder: FrameLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        setContentView(R.layout.activity_language_select)
        hideSystemNavigation()
        btnBack = findViewById<ImageView>(R.id.btnBack)!!
        fl_adplaceholder = findViewById(R.id.fl_adplaceholder)
        adView = findViewById(R.id.adView)
        rlAds = findViewById(R.id.rlAds)
        shimmerFrameLayout = findViewById(R.id.shimmer_container_native)
        isFromSetting = intent.getBooleanExtra("isFromSetting", false)
        if (isFromSetting) {
            btnBack.visibility = View.VISIBLE
        } else {
            btnBack.visibility = View.GONE
        }
        btnBack.setOnClickListener {
            onBackPressed()
        }
        // TextUtils.isEmpty treats both null and "" as missing, so a missing or blank stored code
        // falls back to the device language.
        this.languageCode =
            if (TextUtils.isEmpty(LoginPreferenceManager.GetStringData(this, "language_code"))) {
                Locale.getDefault().language
            } else {
                LoginPreferenceManager.GetStringData(this, "language_code").toString()
            }
        if (TextUtils.isEmpty(this.languageCode)) {
            this.languageCode = "en" // Default to English if no language code is found
        }
        // Captured once here, before any call to Locale.setDefault in updateLanguage, so it
        // decides which language is pinned to the top of the list.
        val defaultLanguageCode = Locale.getDefault().language
        if (this.languageCode.isNotEmpty()) {
            try {
                // The code is never empty at this point because of the "en" fallback above, so it
                // ends up as the language of the current resources configuration. Preselection
                // therefore follows the locale the screen is actually displayed in.
                this.languageCode = resources.configuration.locale.language
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Replaces the back listener set above
        findViewById<View>(R.id.btnBack)!!.setOnClickListener { finish() }
        val languageList: MutableList<Language> = ArrayList()
        languageList.add(Language("English", "en", R.drawable.ic_language_english))
        languageList.add(Language("Spanish","es",R.drawable.ic_spain__flag))
        languageList.add(Language("Hindi", "hi", R.drawable.ic_india))

        languageList.add(Language("French","fr",R.drawable.ic_france))
        languageList.add(Language("Chinese","zh",R.drawable.ic_chinese))
        languageList.add(Language("Arabic","ar",R.drawable.ic_arabic))
        languageList.add(Language("Russian","ru",R.drawable.ic_russia))
        languageList.add(Language("Portuguese","pt",R.drawable.ic_portuguese))
        languageList.add(Language("Italian","it",R.drawable.ic_italy_flag))
        languageList.add(Language("Bengali","bn",R.drawable.ic_bengali))
        languageList.add(Language("German","de",R.drawable.ic_germany_flag))
        languageList.add(Language("Japanese","ja",R.drawable.ic_japanese))
        languageList.add(Language("Urdu","ur",R.drawable.ic_urdu))
        languageList.add(Language("Persian","fa",R.drawable.ic_persian))
        languageList.add(Language("Malaysian","ms",R.drawable.ic_malaysian))

        // firstLanguage ends up as the row to pin at index 0, and isLanguageSelected records
        // whether any row matched languageCode.
        var firstLanguage: Language? = null
        var isLanguageSelected = false
        // The trim predicate strips spaces and control characters from both ends, so a code made
        // only of those skips the matching loop and falls through to the English fallback.
        if (this.languageCode.trim { it <= ' ' }.isNotEmpty()) {
            for (language in languageList) {
                if (languageCode == language.languageCode) {
                    language.isSelected = true
                    isLanguageSelected = true
                } else {
                    language.isSelected = false
                }
                // Pinning is independent of selection. With the device in "hi" and resources in
                // "fr", French is marked selected while Hindi becomes firstLanguage.
                if (defaultLanguageCode.trim { it <= ' ' }.isNotEmpty() && defaultLanguageCode == language.languageCode) {
                    firstLanguage = language
                }
            }
        }
        // No row matched, for example a code such as "ko". English is selected and also pinned to
        // the top, replacing any device-default row found above.
        if (!isLanguageSelected) {
            for (language in languageList) {
                if (language.languageCode == "en") { // Assuming "en" is the language code for English
                    language.isSelected = true
                    firstLanguage = language
                    break
                }
            }
        }
        // Removes the row and reinserts it at index 0, so the other rows keep their relative
        // order. If no device-default row matched, the list keeps its declared order.
        if (firstLanguage != null) {
            languageList.remove(firstLanguage)
            languageList.add(0, firstLanguage)
        }
        val listLanguages = findViewById<RecyclerView>(R.id.listLanguages)!!
        listLanguages.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter gets the same list instance with isSelected already set, and getSelectedItem
        // later reads the user's choice back from it.
        val languageSelectionAdapter = LanguageSelectionAdapter(this, languageList)
        listLanguages.adapter = languageSelectionAdapter
        val imgRight: View = findViewById<View>(R.id.imgRight)!!
        // The done flag is saved before the selection check, so the screen counts as completed
        // even when getSelectedItem returns null. In that case the stored code stays unchanged.
        imgRight.setOnClickListener {
            LoginPreferenceManager.SavebooleanDataLang(
                this,
                Constants.ISLANGDONE,
                true
            )
            val selectedLangItem = languageSelectionAdapter.getSelectedItem()
            if (selectedLangItem != null) {
                LoginPreferenceManager.SaveStringData(
                    this,
                    "language_code",
                    selectedLangItem.languageCode
                )
            }
            // Must run after the save above, since updateLanguage reads the code back from
            // preferences instead of taking it as an argument.
            updateLanguage()
            gotoFinalActivity()
        }
        // Purchased users and offline devices skip ad loading entirely and get the whole ad area
        // hidden.
        if (!LoginPreferenceManager.GetbooleanData1(
                this,
                Constants.ISAPPURCHASED
            ) && AdmobAdManager.getInstance().isNetworkAvailable(
                this
            )
        ) {
                loadLanguageNativeNew()
        } else findViewById<View>(R.id.rlAds)!!.visibility = View.GONE
    }

    /**
     * Applies the stored code both as the JVM default Locale and to this activity's resources
     * configuration. For example, a stored "es" becomes Locale("es"). When nothing is stored,
     * nothing changes.
     */
    private fun updateLanguage() {
        val savedLanguageCode = LoginPreferenceManager.GetStringData(this, "language_code")
        if (!TextUtils.isEmpty(savedLanguageCode)) {
            val locale = Locale(savedLanguageCode)
            Locale.setDefault(locale)
            val config = resources.configuration
            config.setLocale(locale)
            resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
        }
    }

    /**
     * Coming from settings, RESULT_OK with "languageChanged" = true is set only when the saved
     * code differs from languageCode. For example, opening in "en" and picking "de" sets it.
     * Otherwise no result is set, so the caller receives the Activity default of RESULT_CANCELED.
     * Outside settings, the next screen depends on isPermissionAllowed. Every branch calls finish
     * so that back navigation does not return here.
     */
    private fun gotoFinalActivity() {
        if (isFromSetting) {
            val savedLanguageCode = LoginPreferenceManager.GetStringData(this, "language_code")
            if (savedLanguageCode != null && savedLanguageCode != languageCode) {
                val resultIntent = Intent()
                resultIntent.putExtra("languageChanged", true)
                setResult(RESULT_OK, resultIntent)
            }
            finish()
        } else {
            if (isPermissionAllowed()) {
                startActivity(Intent(applicationContext, MainActivity::class.java))
                finish()
            } else {
                startActivity(Intent(applicationContext, CalldoradoPermissionActivity::class.java))
                finish()
            }
        }
    }

    /**
     * Clears the ad held by the shared AperoAds instance when this screen is destroyed. A later
     * visit then finds it null, and loadLanguageNativeNew requests a fresh ad instead of reusing
     * this one.
     */
    override fun onDestroy() {
        if (AperoAds.getInstance().mLangNativeAd != null) AperoAds.getInstance().mLangNativeAd = null
        super.onDestroy()
    }

    private fun loadNativeAD_Admob_New() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
            if (AdmobAdManager.getInstance().mNativeRateAdLanguage != null) {
                AdmobAdManager.getInstance().populateUnifiedNativeAdView(
                    this,
                    adContainer,
                    AdmobAdManager.getInstance().mNativeRateAdLanguage,
                    true,
                    false
                )
            } else AdmobAdManager.getInstance().LoadNativeLanguageAd(
                this,
                resources.getString(R.string.NATIVE_ID_LANGUAGE),
                object : AdEventListener {
                    override fun onAdLoaded(`object`: Any?) {
                        if (`object` != null) {
                            AdmobAdManager.getInstance().populateUnifiedNativeAdView(
                                this@LanguageSelectActivity,
                                adContainer,
                                AdmobAdManager.getInstance().mNativeRateAdLanguage,
                                true,
                                false
                            )
                        }
                    }

                    override fun onAdClosed() {
                        Log.e("MSDGHs", "Close::")
                    }

                    override fun onLoadError(error: String) {
                        Log.e("MSDGHs", "$error::")
                    }
                }
            )
        } else adContainer!!.visibility = View.GONE
    }

    private fun loadNativeAD_firstShow() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
            val adWaitThread = Thread {
                // Busy-waits until the preloaded native ad is available or the screen closes
                while (AperoAds.getInstance().mLangNativeAd == null && !this@LanguageSelectActivity.isFinishing) {
                }
                runOnUiThread {
                    if (AperoAds.getInstance().mLangNativeAd != null) {
                        AperoAd.getInstance().populateNativeAdView(
                            this@LanguageSelectActivity, ApNativeAd(
                                R.layout.apero_custom_native_admob_free_size_ads,
                                AperoAds.getInstance().mLangNativeAd.admobNativeAd
                            ), fl_adplaceholder, shimmerFrameLayout
                        )
                        val isFisrtTimeLoad = sharedPreferences!!.getBoolean(
                            "isFirstTime_language_native_load",
                            true
                        )
                        if (isFisrtTimeLoad) {
                            val editor = sharedPreferences!!.edit()
                            editor?.putBoolean("isFirstTime_language_native_load", false)
                            editor?.commit()
                            val pInfo = packageManager.getPackageInfo(
                                packageName,
                                PackageManager.GET_ACTIVITIES
                            )
                            YandexMetrica.reportEvent(
                                "first_time_language_native_load_" +
                                        pInfo.versionCode, Constants.first_time_language_native_load_77.toString()
                            )
                        }
                    }
                }
            }
            adWaitThread.start()
        } else findViewById<View>(R.id.rlAds)!!.visibility = View.GONE
    }

    /**
     * Uses the ad already held in AperoAds.mLangNativeAd when it is present. Otherwise it requests
     * one into fl_adplaceholder while shimmerFrameLayout shows as a placeholder. Offline, this
     * method does nothing. Each analytics call is wrapped in try/catch so a reporting failure
     * cannot stop the ad from being displayed.
     */
    private fun loadLanguageNativeNew() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
            if (AperoAds.getInstance().mLangNativeAd != null) {
                try {
                    YandexMetrica.reportEvent("Language_Native_Show","Language_Native_Show")
                }catch (e: Exception){
                    e.printStackTrace()
                }
                AperoAd.getInstance().populateNativeAdView(
                    this,
                    AperoAds.getInstance().mLangNativeAd,
                    fl_adplaceholder,
                    shimmerFrameLayout
                )
            } else {
                try {
                    YandexMetrica.reportEvent("Language_Native_Request","Language_Native_Request")
                }catch (e:Exception){
                    e.printStackTrace()
                }
                AperoAd.getInstance().loadNativeAd(
                    this,
                    resources.getString(R.string.NATIVE_ID_LANGUAGE_APERO),
                    R.layout.apero_custom_native_admob_free_size_ads,
                    fl_adplaceholder,
                    shimmerFrameLayout,
                    object : AperoAdCallback() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            try {
                                YandexMetrica.reportEvent("Language_Native_Load","Language_Native_Load")
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }

                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            super.onNativeAdLoaded(nativeAd)
                            try {
                                YandexMetrica.reportEvent("Language_Native_Show", "Language_Native_Show")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                        // On failure both the ad container and the shimmer are hidden, so no empty
                        // placeholder stays on screen.
                        override fun onAdFailedToLoad(adError: ApAdError?) {
                            super.onAdFailedToLoad(adError)
                            if (rlAds != null) {
                                rlAds!!.visibility = View.GONE
                            }
                            if (shimmerFrameLayout != null) {
                                shimmerFrameLayout!!.visibility = View.GONE
                            }
                            try {
                                YandexMetrica.reportEvent("Language_Native_Failed","Language_Native_Failed")
                            }catch (e:Exception){
                                e.printStackTrace()
                            }
                        }
                    }
                )
            }
        }
    }


    private fun loadLanguageNativeNew_Banner() {
        if (AdmobAdManager.getInstance().isNetworkAvailable(this)) {
            if (AperoAds.getInstance().mLangNativeAd != null) {
                YandexMetrica.reportEvent("Language_Native_Show","Language_Native_Show")
                AperoAd.getInstance().populateNativeAdView(
                    this,
                    AperoAds.getInstance().mLangNativeAd,
                    fl_adplaceholder,
                    shimmerFrameLayout
                )
            } else {
                YandexMetrica.reportEvent("Language_Native_Request","Language_Native_Request")
                AperoAd.getInstance().loadNativeAd(
                    this,
                    resources.getString(R.string.NATIVE_ID_LANGUAGE_APERO),
                    R.layout.apero_custom_native_admob_free_size_ads,
                    fl_adplaceholder,
                    shimmerFrameLayout,
                    object : AperoAdCallback() {
                        override fun onAdLoaded() {
                            super.onAdLoaded()
                            YandexMetrica.reportEvent("Language_Native_Load","Language_Native_Load")

                        }

                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            super.onNativeAdLoaded(nativeAd)
                            YandexMetrica.reportEvent("Language_Native_Show","Language_Native_Show")
                        }

                        override fun onAdFailedToLoad(adError: ApAdError?) {
                            super.onAdFailedToLoad(adError)
                            if (rlAds != null) {
                                rlAds!!.visibility = View.GONE
                            }
                            YandexMetrica.reportEvent("Language_Native_Failed","Language_Native_Failed")
                        }
                    }
                )
            }
        }
    }

    /**
     * On API 30 and above the navigation bar is hidden through the window insets controller. On
     * API 23 to 29 the existing flags are masked down to just the light-status-bar bit, then the
     * hide-navigation and immersive-sticky flags are added, so a swipe shows the bars only for a
     * moment. Below API 23 nothing is changed. Any exception is printed and ignored, so onCreate
     * continues either way.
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
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
