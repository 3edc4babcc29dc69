/*
 * Lets the user switch between light and dark mode and applies the saved app language to this
 * screen. onCreate applies the stored locale, hides the navigation bar and shows the switch in its
 * saved state. On each toggle it sets the global night mode, stores the choice under
 * Constants.ISDARK and relaunches MainActivity. Both the language and the theme flag come from
 * LoginPreferenceManager.
 */
package com.quavidor.voicerecodeing.newui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowInsets
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityThemeBinding
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import java.util.Locale

class ThemeActivity : AppCompatActivity() {
    private lateinit var binding: ActivityThemeBinding

    @SuppressLint("InlinedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)

        binding = ActivityThemeBinding.inflate(layoutInflater)
        updateLanguage()
        setContentView(binding.root)
        hideSystemNavigation()

        binding.btnBack.setOnClickListener(View.OnClickListener { v: View? -> this@ThemeActivity.finish() })

        // Set before the listener is attached, so restoring the saved state does not run the
        // toggle handler and restart MainActivity.
        binding.switchToggle.isChecked = LoginPreferenceManager.GetbooleanDataDark(applicationContext, Constants.ISDARK)
        binding.switchToggle.setOnCheckedChangeListener { compoundButton, checked ->
            if (checked) {
                // setDefaultNightMode applies app-wide to AppCompat activities; the stored flag is
                // what the switch reads back on creation.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                LoginPreferenceManager.SavebooleanDataTheme(this, Constants.ISDARK, true)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                LoginPreferenceManager.SavebooleanDataTheme(this, Constants.ISDARK, false)
            }

            val intent = Intent(this@ThemeActivity, MainActivity::class.java)
            overridePendingTransition(0, 0)
            // With CLEAR_TOP, if MainActivity is already in the task it comes forward and
            // everything above it is dropped; this screen then finishes.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            this@ThemeActivity.startActivity(intent)
            this@ThemeActivity.finish()
        }
    }

    /**
     * An empty or missing "language_code" leaves the locale alone; otherwise the default Locale
     * and this activity's resource configuration switch, so later resource lookups use that
     * language.
     */
    private fun updateLanguage() {
        val lang = LoginPreferenceManager.GetStringData(this, "language_code")
        if (!TextUtils.isEmpty(lang)) {
            val myLocale = Locale(lang)
            Locale.setDefault(myLocale)
            val config = resources.configuration
            config.setLocale(myLocale)
            resources.updateConfiguration(config, applicationContext.resources.displayMetrics)
        }
    }
    /**
     * Chooses by API level: 30 and up hide the navigation bars through the insets controller, 23
     * to 29 set legacy system UI flags, and older versions stay unchanged.
     */
    private fun hideSystemNavigation() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // For Android 11 (API level 30) and above
                window.decorView.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // For Android 6.0 (API level 23) and above
                window.decorView.systemUiVisibility = (window.decorView.systemUiVisibility
                        and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            } 
        } catch (e: Exception) {
            // Failures are only logged, so onCreate carries on with the bars visible.
            e.printStackTrace()
        }
    }

}
