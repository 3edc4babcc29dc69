/*
 * Sets up the app process at startup: it applies a stored dark-mode choice, starts the push, ad
 * and analytics libraries, and links app-open ads to the app entering and leaving the foreground.
 * onCreate runs first and stores this object as the shared instance. It then creates the
 * AppOpenManagerNew that the lifecycle callbacks use. The analytics and Calldorado setup runs on a
 * plain background thread, so it may still be running when the first activity opens. The
 * foreground and background callbacks read the purchase flag and network state on every change,
 * and they update the shared Constants.isAppInBackground flag.
 */
package com.quavidor.voicerecodeing

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Process
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import com.ads.control.ads.AperoAd
import com.ads.control.application.AdsMultiDexApplication
import com.ads.control.config.AperoAdConfig
import com.calldorado.Calldorado
import com.google.firebase.FirebaseApp
import com.quavidor.voicerecodeing.ads.AdmobAdManager
import com.quavidor.voicerecodeing.ads.AppLifecycleObserver
import com.quavidor.voicerecodeing.ads.AppOpenManagerNew
import com.quavidor.voicerecodeing.ads.appOpenLifeCycleChange
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.onesignal.OneSignal
import com.uxcam.UXCam
import com.uxcam.datamodel.UXConfig
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class ApplicationClass : AdsMultiDexApplication() {

    private var appOpenManager: AppOpenManagerNew? = null
    var ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"

    companion object {
        /**
         * Set in onCreate; after that, get() hands back the running application object.
         */
        private var instance: ApplicationClass? = null

        fun get(): ApplicationClass {
            if (instance == null)
                instance = ApplicationClass()

            return instance!!
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so that any code calling get() during the rest of startup sees this
        // object.
        instance = this
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // Secondary processes need their own WebView data directory
            val processName = getProcessName(this)
            // The main process keeps the default WebView folder. Any other process, such as one
            // named with a ":" suffix, gets its own folder. The platform requires this call before
            // the process uses any WebView.
            if (packageName != processName) WebView.setDataDirectorySuffix(processName!!)
        }
        // Chosen before any activity is created, so the first screen already uses the stored
        // theme.
        if (LoginPreferenceManager.GetbooleanDataDark(applicationContext, Constants.ISDARK)) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
        OneSignal.initWithContext(this, ONESIGNAL_APP_ID)
        val conf = AperoAdConfig(this, 0, "production")
        AperoAd.getInstance().init(this, conf, false)
        // Built after AperoAd.init because the lifecycle callbacks below call into it.
        appOpenManager = AppOpenManagerNew(this)

        // Runs off the main thread; nothing below waits for it to finish.
        Thread {
            val config = YandexMetricaConfig.newConfigBuilder(resources.getString(R.string.app_metrica)).build()
            YandexMetrica.activate(this, config)
            YandexMetrica.enableActivityAutoTracking(this)
            FirebaseApp.initializeApp(this)
            Calldorado.start(this)
            Calldorado.sendStat(this, "optin_shown_first")
            val extraSettings = Bundle()
            extraSettings.putString("logLevelString", "inapp")
            Calldorado.setConfig(this, extraSettings, true)
            val uxConfig = UXConfig.Builder("YOUR_UXCAM_APP_KEY")
                .enableAutomaticScreenNameTagging(true)
                .enableImprovedScreenCapture(true)
                .build()

            UXCam.startWithConfiguration(uxConfig)
        }.start()

        val observer = AppLifecycleObserver(object : appOpenLifeCycleChange {
            override fun onForeground() {
                Constants.isAppInBackground = false
                // Ads run only for non-purchasers with a network connection, and not while
                // Constants.isShplashScreen is set.
                if (!LoginPreferenceManager.GetbooleanData1(this@ApplicationClass, Constants.ISAPPURCHASED) && AdmobAdManager.getInstance().isNetworkAvailable(this@ApplicationClass)) {
                    if (!Constants.isShplashScreen) {
                        appOpenManager!!.appInForeground()
                    }
                }
            }

            override fun onBackground() {
                // Set before the purchase check so the flag is correct for paying users too.
                Constants.isAppInBackground = true
                if (!LoginPreferenceManager.GetbooleanData1(this@ApplicationClass, Constants.ISAPPURCHASED) && AdmobAdManager.getInstance().isNetworkAvailable(this@ApplicationClass)) {
                    appOpenManager!!.appInBackground()
                }
            }
        })
        // ProcessLifecycleOwner reports the lifecycle of the whole app process, not of single
        // activities; AppLifecycleObserver receives those events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
    }

    /**
     * Matches this process's pid against the running app processes. Returns null for a null
     * context or when no entry matches.
     */
    private fun getProcessName(context: Context?): String? {
        if (context == null) return null
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in manager.runningAppProcesses) {
            if (processInfo.pid == Process.myPid()) {
                return processInfo.processName
            }
        }
        return null
    }

    override fun onTerminate() {
        super.onTerminate()
    }

}
