/*
 * Sets up the app process: it keeps a static reference to itself, starts analytics, Firebase and
 * Calldorado on a background thread, and registers a process lifecycle observer. The observer
 * updates Constants.isAppInBackground and, on return to the foreground, asks the app-open manager
 * to act.
 */
package com.quavidor.voicerecodeing.utils

import android.app.Application
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ProcessLifecycleOwner
import com.calldorado.Calldorado
import com.google.firebase.FirebaseApp
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.ads.AppLifecycleObserver
import com.quavidor.voicerecodeing.ads.AppOpenManagerNew
import com.quavidor.voicerecodeing.ads.appOpenLifeCycleChange
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

class ApplicationClass : Application() {
    private var appOpenManager: AppOpenManagerNew? = null

    companion object {
        private lateinit var instance: ApplicationClass // Declare a static instance

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned
         * instance.
         */
        fun get(): ApplicationClass {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        appOpenManager = AppOpenManagerNew(this)

        // The SDK setup runs off the main thread, so onCreate does not wait for it and other code
        // may run before it finishes.
        Thread {
            val config = YandexMetricaConfig.newConfigBuilder(resources.getString(R.string.app_metrica)).build()
            // Инициализация AppMetrica SDK.
            YandexMetrica.activate(applicationContext, config)
            // Отслеживание активности пользователей.
            YandexMetrica.enableActivityAutoTracking(this)

            FirebaseApp.initializeApp(this)

            Calldorado.start(this)
            // Send your own event
            Calldorado.sendStat(this, "optin_shown_first")
            // Extend calldoradoConfig
            var calldoradoConfig = Bundle()
            calldoradoConfig.putString("logLevelString", "inapp")
            Calldorado.setConfig(this, calldoradoConfig, true)
        }.start()

        val appLifecycleObserver = AppLifecycleObserver(object : appOpenLifeCycleChange {
            override fun onForeground() {
                Constants.isAppInBackground = false
                // Runs only above API 29 (Q) and when not on the splash screen; appOpenManager is
                // set earlier in onCreate, so the !! holds.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q && !Constants.isShplashScreen) {
                    appOpenManager!!.appInForeground()
                }
            }

            override fun onBackground() {
                Constants.isAppInBackground = true
            }
        })
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

    }
}
