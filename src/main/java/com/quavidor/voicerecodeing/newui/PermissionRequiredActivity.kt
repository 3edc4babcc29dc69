/*
 * Runs the onboarding screen that gets the user to grant storage or media, microphone, phone and
 * draw-over-apps access, then forwards to the main screen or to language selection. Each
 * permission row asks for its own group through Dexter. checkPermissions reads the real grant
 * state back into four flags, the check icons, the row visibility and the button label, and it
 * runs again in onResume and after each request. The first Allow tap starts a combined request, or
 * accepts the SDK conditions if everything is already granted; later taps navigate. The overlay
 * grant goes through the system settings screen while an app-op watcher waits for the toggle to
 * change.
 */
package com.quavidor.voicerecodeing.newui

import android.Manifest
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.ads.control.admob.AppOpenManager
import com.calldorado.Calldorado
import com.quavidor.voicerecodeing.MainActivity
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.databinding.ActivityPermissionRequiredBinding
import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager.Companion.GetbooleanDataLangDone
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager.Companion.SavebooleanData
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

class PermissionRequiredActivity : AppCompatActivity() {
    /**
     * Kept as a field so onActivityResult can unregister the same listener that
     * askOverlayPermission registered with AppOpsManager.
     */
    var opChangedListener: AppOpsManager.OnOpChangedListener? = null
    /**
     * Taken from the "isPermissionDeny" extra. When true, a successful overlay grant goes to
     * LanguageSelectActivity instead of showHomeScreen.
     */
    var isCDOFirst = false

    lateinit var binding: ActivityPermissionRequiredBinding
    /**
     * These four flags hold the result of the last checkPermissions call. Row click handlers use
     * them to ignore rows already granted, and the Allow handler uses them to choose between the
     * combined request and accepting the conditions.
     */
    var isOverlay = false
    var isPhoneState = false
    var isStorage= false
    var isAudio = false
    /**
     * Set on the first Allow tap. After that, Allow only navigates, so the combined request runs
     * at most once per activity instance.
     */
    var isPermissionAsked = false
    /**
     * Runs checkPermissions again when an activity started through this launcher returns, so the
     * rows show any change made there.
     */
    var permissionCheckLauncher: ActivityResultLauncher<Intent>?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionRequiredBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isCDOFirst = intent.getBooleanExtra("isPermissionDeny", false)
        // Records under "isFirstPermissionShowed" that this screen has been displayed at least
        // once.
        SavebooleanData(this, "isFirstPermissionShowed", true)
        permissionCheckLauncher =registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) {
            try {
                checkPermissions()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.storagePermission.setOnClickListener {
            if (!isStorage) {
                // From Android 13, media access uses READ_MEDIA_AUDIO, so only that permission is
                // asked. Older versions need both external storage permissions, which matches the
                // split in checkPermissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    askPermission(
                        arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO,
                        )
                    )
                }else{
                    askPermission(
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                }
            }
        }
        binding.audioPermission.setOnClickListener {
            if (!isAudio) {
                askPermission(
                    arrayOf(
                        Manifest.permission.RECORD_AUDIO,

                    )
                )
            }
        }
        binding.phonePermission.setOnClickListener {
            if (!isPhoneState) {
                // ANSWER_PHONE_CALLS exists only from API 26, so it is added only there.
                // checkPermissions uses the same split, so the phone row is marked granted exactly
                // when this set is granted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    askPermission(
                        arrayOf(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE,
                            Manifest.permission.ANSWER_PHONE_CALLS
                        )
                    )
                } else {
                    askPermission(
                        arrayOf(
                            Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.CALL_PHONE
                        )
                    )
                }
            }
        }
        binding.overlayPermission.setOnClickListener {
            try {
                if (!isOverlay) {
                    // Calls disableAppResume on the ad manager before the app hands over to the
                    // system settings screen.
                    AppOpenManager.getInstance().disableAppResume()
                    askOverlayPermission()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.allow.setOnClickListener {
            // After the first tap, Allow only navigates. showHomeScreen also starts the SDK and
            // sends a stat, while the else branch goes straight to language selection without
            // either.
            if (isPermissionAsked) {
                if (GetbooleanDataLangDone(
                        applicationContext,
                        Constants.ISLANGDONE
                    )
                ) {
                    showHomeScreen()
                } else {

                    startActivity(Intent(this, LanguageSelectActivity::class.java))
                    finish()
                    overridePendingTransition(
                        0,
                        android.R.anim.fade_out
                    )
                }
            } else {
                isPermissionAsked = true
                // When all four flags are true nothing is left to ask for, so only the conditions
                // are accepted. Otherwise the combined request runs and then chains into the
                // overlay step.
                if (isStorage && isAudio && isPhoneState && isOverlay) {
                    checkCallerSDkPermission()
                } else {
                    askCallerSdkPermission()
                }

            }
        }
    }

    /**
     * Asks in one dialog for the phone and microphone set for the running API level, plus
     * POST_NOTIFICATIONS on 13+, but not storage. When Dexter reports back, it logs each grant,
     * sends a stat if CALL_PHONE was granted, and then moves on to the overlay request whatever
     * the outcome, so denials do not stop the flow.
     */
    private fun askCallerSdkPermission() {
        var permissions: Array<String>
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = arrayOf(
                Manifest.permission.ANSWER_PHONE_CALLS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.ANSWER_PHONE_CALLS
            )
        } else {
            permissions = arrayOf(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE
            )
        }
        Dexter.withContext(this)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    for (permission in multiplePermissionsReport.grantedPermissionResponses) {
                        Log.e("TAG", " " + permission.requestedPermission)
                        // requestedPermission.name holds the full manifest string, so the
                        // comparison uses "android.permission.CALL_PHONE" rather than a short
                        // name.
                        if (permission.requestedPermission.name == "android.permission.CALL_PHONE") {
                            Calldorado.sendStat(
                                this@PermissionRequiredActivity,
                                "optin_permission_phone_accepted_first"
                            )
                        }
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        try {
                            askOverlayPermission()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    // Continues the request so the system dialog appears again, instead of showing
                    // a custom rationale.
                    permissionToken.continuePermissionRequest()
                }
            })
            .check()
    }

    /**
     * Acts only when the SDK already lists an EULA entry among its accepted conditions. It then
     * records both EULA and privacy policy as accepted and calls onBoardingSuccess. Without that
     * entry nothing happens and the user stays on this screen.
     */
    private fun checkCallerSDkPermission() {
        if (Calldorado.getAcceptedConditions(this).containsKey(Calldorado.Condition.EULA)) {
            val conditionsMap: MutableMap<Calldorado.Condition, Boolean> = HashMap()
            conditionsMap[Calldorado.Condition.EULA] = true
            conditionsMap[Calldorado.Condition.PRIVACY_POLICY] = true
            Calldorado.acceptConditions(this, conditionsMap)
            onBoardingSuccess()
        }
    }
    private fun onBoardingSuccess() {
        // Below API 23 the overlay permission is not a runtime check, so only newer versions test
        // canDrawOverlays. If that is still false, a toast is shown and the user stays here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                if (!isCDOFirst) {
                    showHomeScreen()
                } else {
                    startActivity(Intent(this, LanguageSelectActivity::class.java))
                    finish()
                }
            } else {
                Toast.makeText(this, getString(R.string.overlay_permission_is_required), Toast.LENGTH_SHORT).show()
            }
        } else {
            showHomeScreen()
        }
    }
    override fun onResume() {
        super.onResume()
        // Runs again each time the user comes back from a dialog or the settings screen, so the
        // rows and flags reflect grants made elsewhere.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermissions()
        }
    }

    internal fun showHomeScreen() {
        // Starts the SDK and records a stat every time the user leaves through this method, before
        // the destination is chosen.
        Calldorado.start(this)
        Calldorado.sendStat(this, "optin_shown_first")
        if (GetbooleanDataLangDone(
                applicationContext,
                Constants.ISLANGDONE
            )
        ) {
            val intent = Intent(applicationContext, MainActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes this screen and everything under it, so
            // pressing back from MainActivity does not return to onboarding.
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NO_ANIMATION or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            startActivity(Intent(this, LanguageSelectActivity::class.java))
            finish()
            overridePendingTransition(
                0,
                android.R.anim.fade_out
            )
        }
    }
    /**
     * Asks for a single row's group. After the result, checkPermissions refreshes the UI. If it
     * reports all four grants, overlay included, the user leaves through showHomeScreen. A denial
     * only leaves the row visible.
     */
    private fun askPermission(permissions: Array<String>) {
        Dexter.withContext(this)
            .withPermissions(*permissions)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(multiplePermissionsReport: MultiplePermissionsReport) {
                    // Posted to the UI thread because checkPermissions writes to views.
                    runOnUiThread {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                            TODO("VERSION.SDK_INT < M")
                        } else {
                            if (checkPermissions()) showHomeScreen()
                        }
                    }
                    Log.e("dsdsfs", "fsdfsdf")
                }

                override fun onPermissionRationaleShouldBeShown(
                    list: List<PermissionRequest>,
                    permissionToken: PermissionToken
                ) {
                    permissionToken.continuePermissionRequest()
                }
            }).check()
    }



    /**
     * If the draw-over-apps app-op is already MODE_ALLOWED, it goes straight to accepting the
     * conditions. Otherwise it registers a watcher on that op, opens the system overlay settings
     * for this package with request code 1, and 1200 ms later starts SettingPermissionActivity.
     */
    fun askOverlayPermission() {
        val manager =
            getSystemService(APP_OPS_SERVICE) as AppOpsManager
        if (manager.checkOpNoThrow(
                "android:system_alert_window",
                Process.myUid(),
                packageName
            ) == AppOpsManager.MODE_ALLOWED
        ) {
            checkCallerSDkPermission()
            return
        }
        // Fires when the op changes while settings is open. If overlay and every other permission
        // are now granted, the user leaves onboarding. If only overlay is granted, this activity
        // is relaunched with its own intent. In every branch the watcher is removed.
        opChangedListener = object : AppOpsManager.OnOpChangedListener {
            override fun onOpChanged(op: String, packageName: String) {
                runOnUiThread {
                    val allGranted = checkPermissions()
                    if (Settings.canDrawOverlays(this@PermissionRequiredActivity)) {
                        Calldorado.sendStat(
                            this@PermissionRequiredActivity,
                            "optin_permission_overlay_accepted_first"
                        )
                        if (allGranted) {
                            if (!isCDOFirst) {
                                showHomeScreen()
                            } else {
                                startActivity(Intent(this@PermissionRequiredActivity, LanguageSelectActivity::class.java))
                                finish()
                            }
                            // Inside the listener, this refers to the listener object, not the
                            // activity, so the call removes the registration made below.
                            manager.stopWatchingMode(this)
                        } else {
                            // Restart this screen so the permission list is refreshed
                            val intent = intent
                            overridePendingTransition(0, 0)
                            startActivity(intent)
                            finish()
                            manager.stopWatchingMode(this)
                        }
                    } else {
                        manager.stopWatchingMode(this)
                    }
                }
            }
        }
        // The cast on opChangedListener cannot fail, because the field was assigned just above on
        // the same path.
        manager.startWatchingMode(
            "android:system_alert_window",
            applicationContext.packageName,
            opChangedListener as AppOpsManager.OnOpChangedListener
        )
        try {
            startActivityForResult(
                Intent(
                    "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + applicationContext.packageName)
                ), 1
            )
            // Looper.myLooper() must be non-null, so this method has to run on a thread with a
            // looper, such as the main thread it is called from here. The 1200 ms post starts
            // SettingPermissionActivity after the settings screen has been launched.
            val handler = Handler(Looper.myLooper()!!)
            handler.postDelayed({
                val intent =
                    Intent(this@PermissionRequiredActivity,SettingPermissionActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startActivity(intent)
            }, 1200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the settings launch in askOverlayPermission. Returning from that
        // screen ends the watch whether or not the toggle was changed.
        if (requestCode == 1) {
            val manager =
                getSystemService(APP_OPS_SERVICE) as AppOpsManager
            opChangedListener?.let { manager.stopWatchingMode(it) }
        }
    }



    /**
     * Reads each grant from the system and keeps the flags, the check icons and the row visibility
     * in step, returning true only when all four flags hold. For example, on API 33 with
     * READ_MEDIA_AUDIO and RECORD_AUDIO granted but ANSWER_PHONE_CALLS denied, isStorage and
     * isAudio become true, isPhoneState becomes false, the phone row stays visible, the button
     * reads "Allow", and the result is false.
     */
    fun checkPermissions(): Boolean {
        var isAllpermisiionAllow = true

        // The inline if picks the storage test by API level. It matches the permission set the
        // storage row asks for on the same version.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) checkSelfPermission(Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED
            else checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
            checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            isStorage = true
            binding.imgSelect1.setImageResource(R.drawable.iv_selected)
            binding.storagePermission.visibility = View.GONE
        } else {
            binding.storagePermission.visibility = View.VISIBLE
            isStorage = false
        }
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            isAudio = true
            binding.imgSelect2.setImageResource(R.drawable.iv_selected)
            binding.audioPermission.visibility = View.GONE
        } else {
            binding.audioPermission.visibility = View.VISIBLE
            isAudio = false
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All three phone permissions must be granted for the row to count. A single denial
            // keeps the row visible and isPhoneState false.
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED
            ) {
                isPhoneState = true
                binding.imgSelect3.setImageResource(R.drawable.iv_selected)
                binding.phonePermission.visibility = View.GONE
            } else {
                binding.phonePermission.visibility = View.VISIBLE
                isPhoneState = false
            }
        } else {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED &&
                checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED
            ) {
                isPhoneState = true
                binding.imgSelect3.setImageResource(R.drawable.iv_selected)
                binding.phonePermission.visibility = View.GONE
            } else {
                binding.phonePermission.visibility = View.VISIBLE
                isPhoneState = false
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the row is hidden and the icon checked once canDrawOverlays reports the
            // grant.
            if (Settings.canDrawOverlays(this)) {
                isOverlay = true
                binding.imgSelect4.setImageResource(R.drawable.iv_selected)
                binding.overlayPermission.visibility = View.GONE
            }
        } else {
            binding.overlayPermission.visibility = View.VISIBLE
            isOverlay = false
        }



        // The label "Done" appears only when all four flags are true; any missing grant leaves the
        // label "Allow".
        if (isStorage && isAudio && isPhoneState && isOverlay) {
            isAllpermisiionAllow = true
            binding.allow.text = "Done"
        } else {
            isAllpermisiionAllow = false
            binding.allow.text = "Allow"
        }
        return isAllpermisiionAllow
    }
}
