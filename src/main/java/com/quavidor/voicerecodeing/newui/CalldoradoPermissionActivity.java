/*
 * Runs an onboarding screen. It shows a three-image pager that advances on its own. The grant
 * button asks for the phone-call and microphone runtime permissions through Dexter, then the
 * draw-over-other-apps permission, then accepts the Calldorado conditions and leaves for the next
 * screen. The field isAllPermissionAllowed carries the outcome of the runtime request to
 * showHomeScreen, which starts Calldorado and opens the main or language screen when it is true,
 * and the permission-required screen when it is false. The overlay step ends in one of two ways:
 * an AppOps watcher fires when the setting changes, or the settings screen returns cancelled. Both
 * lead to checkCallerSDkPermission, and the isCDOFirst extra decides whether the flow ends at
 * MainActivity or LanguageSelectActivity.
 */
package com.quavidor.voicerecodeing.newui;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.calldorado.Calldorado;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quavidor.voicerecodeing.MainActivity;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.adapters.CalldoradoPermissionAdapter;
import com.quavidor.voicerecodeing.ads.AdmobAdManager;
import com.quavidor.voicerecodeing.ads.AperoAds;
import com.quavidor.voicerecodeing.databinding.ActivityCalldoradoPermissionBinding;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.HashMap;
import java.util.List;

public class CalldoradoPermissionActivity extends AppCompatActivity {
    ActivityCalldoradoPermissionBinding binding;

    /**
     * Watcher registered in askOverlayPermission. It is kept in a field so that onActivityResult
     * and onDestroy can unregister the same instance.
     */
    AppOpsManager.OnOpChangedListener onOpChangedListener;
    /**
     * Drives the pager slideshow. Its queued callbacks are cleared in onDestroy, which stops
     * slideImage from posting itself again.
     */
    Handler tabChangeHandler;
    /**
     * Becomes true once the overlay op changes, and onBackPressed ignores back presses from then
     * on. It is never reset on this screen.
     */
    private boolean isBackPressedOff;
    ActivityResultLauncher<Intent> permissionCheckLauncher;
    /**
     * Read from the launching intent. When true, every finished path goes to
     * LanguageSelectActivity instead of MainActivity.
     */
    boolean isCDOFirst;
    /**
     * Holds the outcome of the latest runtime permission report and decides what showHomeScreen
     * opens. It stays false until a Dexter report arrives, so an early trip to showHomeScreen
     * opens PermissionRequiredActivity.
     */
    boolean isAllPermissionAllowed=false;
    final int PERMISSION_REQUEST_CODE = 112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityCalldoradoPermissionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Marks in preferences that this step was reached, before any ad or permission work runs.
        LoginPreferenceManager.Companion.SavebooleanDataCDO(CalldoradoPermissionActivity.this, Constants.ISCDO,true);
        // Starts a new native ad load only when the last attempt failed and nothing is loaded, and
        // then only if the network is available.
        if (AperoAds.getInstance().isAdLoaded==false&&AperoAds.getInstance().isAdLoadFailed) {
            if (AdmobAdManager.getInstance().isNetworkAvailable(CalldoradoPermissionActivity.this)) {
                AperoAds.getInstance().loadHomeNativeAdMedium(CalldoradoPermissionActivity.this);
            }
        }
        // Defaults to false when the extra is missing, which sends the finished flow to
        // MainActivity.
        isCDOFirst=getIntent().getBooleanExtra("isCDOFirst",false);
        initView();
        // Pushes the Calldorado colour set each time the screen is created; askOverlayPermission
        // pushes it again below API 23.
        setCallerSDkTheme();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case PERMISSION_REQUEST_CODE:
                if(grantResults.length>0){
                    int call = grantResults[0];
                }

                break;
        }
    }

    int count=0;

    private void initView() {
        // Registered from onCreate, as the Activity Result API requires before the activity
        // starts. RESULT_OK continues like a granted runtime report: the helper screen opens after
        // 1.2 s and the overlay request follows. Any other result only shows a toast.
        permissionCheckLauncher= registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            if (result!=null && result.getResultCode()==RESULT_OK){
                // The 1200 ms delay opens SettingPermissionActivity after the settings screen has
                // been requested. SINGLE_TOP reuses an instance already on top instead of stacking
                // a second copy.
                Handler handler = new Handler(Looper.myLooper());
                handler.postDelayed(()->{
                    Intent i=new Intent(CalldoradoPermissionActivity.this, SettingPermissionActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(i);
                },1200);
                // On the two brands checked here, the overlay settings screen opens directly,
                // without the canDrawOverlays check or the AppOps watcher that
                // askOverlayPermission sets up. Its result comes back in onActivityResult with
                // request code 1.
                if (Build.BRAND.equalsIgnoreCase("oppo") || Build.BRAND.equalsIgnoreCase("xiaomi")) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1);
                } else {
                    askOverlayPermission();
                }
            }else{
                Toast.makeText(CalldoradoPermissionActivity.this, getString(R.string.permission_is_required), Toast.LENGTH_SHORT).show();
            }
        });

        // There are three slides, and slideImage wraps its index at 3, so the two counts must
        // change together.
        Integer[] iconList={R.drawable.ic_permission1,R.drawable.ic_permission2,R.drawable.ic_permission3};
        CalldoradoPermissionAdapter adapter=new CalldoradoPermissionAdapter(CalldoradoPermissionActivity.this,iconList);
        binding.viewPager.setAdapter(adapter);
        // Binds the tab bar to the pager only as position markers; the empty configurator leaves
        // tab text and icons unset.
        new TabLayoutMediator(binding.tabBar, binding.viewPager,(tab, position) -> {

        }).attach();


        binding.btnGrantPermission.setOnClickListener(v -> {
            // The whole chain starts here: runtime permissions, then notifications on API 33 and
            // above, then overlay, then the Calldorado conditions and navigation.
            permissionDexterPhoneCall();
        });
        // A Handler made without a looper uses the current thread's looper, which is the main
        // thread here.
        tabChangeHandler=new Handler();
        slideImage();
    }


    /**
     * Requests CALL_PHONE, READ_PHONE_STATE and RECORD_AUDIO, and adds ANSWER_PHONE_CALLS from API
     * 26, where that permission exists. Below API 33 the overlay step follows straight after the
     * report.
     */
    private void permissionDexterPhoneCall() {
        String[] permission= new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            permission= new String[]{Manifest.permission.ANSWER_PHONE_CALLS,
                    Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.RECORD_AUDIO};
        }
        // Dexter shows the system dialog only for the permissions not yet granted, but the report
        // covers all requested ones. A second press with everything already granted therefore goes
        // straight on.
        Dexter.withContext(CalldoradoPermissionActivity.this)
                .withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                        // From API 33 this report only sets isAllPermissionAllowed. The flow goes
                        // on in permissionNotification, which keeps it only if notifications are
                        // granted too.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            CalldoradoPermissionActivity.this.isAllPermissionAllowed= report.areAllPermissionsGranted();
                            permissionNotification();
                            return;
                        }
                        // Only a granted CALL_PHONE sends a Calldorado stat; every other granted
                        // entry is only logged.
                        for (PermissionGrantedResponse i : grantedPermissionResponses) {
                            Log.e("permission", " " + i.getRequestedPermission());
                            switch (i.getRequestedPermission().getName()) {
                                case Manifest.permission.CALL_PHONE:
                                    Calldorado.sendStat(CalldoradoPermissionActivity.this, "optin_permission_phone_accepted_first");
                                    break;

                                default:
                                    break;
                            }
                        }
                        // True only when every requested permission was granted. One denial, for
                        // example of RECORD_AUDIO, later sends showHomeScreen to
                        // PermissionRequiredActivity, although the overlay step still runs.
                        CalldoradoPermissionActivity.this.isAllPermissionAllowed= report.areAllPermissionsGranted();
                        if (Build.BRAND.equalsIgnoreCase("oppo") || Build.BRAND.equalsIgnoreCase("xiaomi")) {

                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(()->{
                                Intent i=new Intent(CalldoradoPermissionActivity.this, SettingPermissionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(i);
                            },1200);
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1);
                        } else {
                            askOverlayPermission();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues without showing a rationale, so the system dialog is shown
                        // again for a permission that was denied before.
                        token.continuePermissionRequest();
                    }
                }).check();
    }


    private void permissionDexterRecordAudio() {

        Dexter.withContext(CalldoradoPermissionActivity.this)
                .withPermissions(Manifest.permission.RECORD_AUDIO)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
                            CalldoradoPermissionActivity.this.isAllPermissionAllowed= report.areAllPermissionsGranted();
                            permissionNotification();
                            return;
                        }
                        for (PermissionGrantedResponse i : grantedPermissionResponses) {
                            Log.e("permission", " " + i.getRequestedPermission());
                            switch (i.getRequestedPermission().getName()) {
                                case Manifest.permission.CALL_PHONE:
                                    Calldorado.sendStat(CalldoradoPermissionActivity.this, "optin_permission_phone_accepted_first");
                                    break;

                                default:
                                    break;
                            }
                        }
                        CalldoradoPermissionActivity.this.isAllPermissionAllowed= report.areAllPermissionsGranted();
                        if (Build.BRAND.equalsIgnoreCase("oppo") || Build.BRAND.equalsIgnoreCase("xiaomi")) {

                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(()->{
                                Intent i=new Intent(CalldoradoPermissionActivity.this, SettingPermissionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(i);
                            },1200);
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1);
                        } else {
                            askOverlayPermission();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * The report here covers only POST_NOTIFICATIONS, so isAllPermissionAllowed stays true only
     * when the earlier report and the notification grant both hold.
     */
    private void permissionNotification() {

        Dexter.withContext(CalldoradoPermissionActivity.this)
                .withPermissions(Manifest.permission.POST_NOTIFICATIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                        for (PermissionGrantedResponse i : grantedPermissionResponses) {
                            Log.e("permission", " " + i.getRequestedPermission());
                            switch (i.getRequestedPermission().getName()) {
                                case Manifest.permission.CALL_PHONE:
                                    Calldorado.sendStat(CalldoradoPermissionActivity.this, "optin_permission_phone_accepted_first");
                                    break;

                                default:
                                    break;
                            }
                        }
                        // Example: phone set denied (false) and notifications granted (true) gives
                        // false. Phone set granted and notifications denied also gives false.
                        CalldoradoPermissionActivity.this.isAllPermissionAllowed= CalldoradoPermissionActivity.this.isAllPermissionAllowed && report.areAllPermissionsGranted();
                        // Uses the same brand split as the other reports, so the overlay step
                        // follows the notification answer whether or not it was granted.
                        if (Build.BRAND.equalsIgnoreCase("oppo") || Build.BRAND.equalsIgnoreCase("xiaomi")) {

                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(()->{
                                Intent i=new Intent(CalldoradoPermissionActivity.this, SettingPermissionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(i);
                            },1200);
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1);
                        } else {
                            askOverlayPermission();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    /**
     * Reposts itself every 1500 ms: it shows slide count, then increments it. The count runs 0, 1,
     * 2; after slide 2 is shown it becomes 3 and is reset, so the next run shows slide 0. The loop
     * lasts until onDestroy clears the handler.
     */
    private void slideImage(){
        tabChangeHandler.postDelayed(() -> {

            if (count >= 3) {
                count=0;
            }
            binding.viewPager.setCurrentItem(count);
            count++;
            slideImage();
        }, 1500);
    }

    private void askCallerSdkPermission() {
        String[] permission= new String[]{Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permission = new String[]{Manifest.permission.ANSWER_PHONE_CALLS,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.POST_NOTIFICATIONS};
            } else {
                permission = new String[]{Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.ANSWER_PHONE_CALLS,
                        Manifest.permission.RECORD_AUDIO};
            }

        }
        Dexter.withContext(CalldoradoPermissionActivity.this)
                .withPermissions(permission)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        List<PermissionGrantedResponse> grantedPermissionResponses = report.getGrantedPermissionResponses();
                        for (PermissionGrantedResponse i : grantedPermissionResponses) {
                            Log.e("permission", " " + i.getRequestedPermission());
                            switch (i.getRequestedPermission().getName()) {
                                case Manifest.permission.CALL_PHONE:
                                    Calldorado.sendStat(CalldoradoPermissionActivity.this, "optin_permission_phone_accepted_first");
                                    break;
                            }
                        }
                        CalldoradoPermissionActivity.this.isAllPermissionAllowed= report.areAllPermissionsGranted();
                        if (Build.BRAND.equalsIgnoreCase("oppo") || Build.BRAND.equalsIgnoreCase("xiaomi")) {

                            Handler handler = new Handler(Looper.myLooper());
                            handler.postDelayed(()->{
                                Intent i=new Intent(CalldoradoPermissionActivity.this, SettingPermissionActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(i);
                            },1200);
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 1);
                        } else {
                            askOverlayPermission();
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();
    }
    /**
     * Below API 23, overlay drawing needs no runtime grant, so only the conditions are accepted
     * and the theme is reapplied, with no navigation. From API 23 the flow depends on
     * canDrawOverlays: if overlays are not allowed yet, a watcher is set and the system settings
     * screen opened; if they are, this method navigates at once.
     */
    public void askOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(CalldoradoPermissionActivity.this)) {
                AppOpsManager appops = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                int result = appops.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, Process.myUid(), getPackageName());
                // The op may already read MODE_ALLOWED while canDrawOverlays returned false. In
                // that case the Calldorado step runs immediately, and the watcher and settings
                // screen below are still set up.
                if (result == AppOpsManager.MODE_ALLOWED){
                    checkCallerSDkPermission();
                }
                onOpChangedListener= new AppOpsManager.OnOpChangedListener() {
                    @Override
                    public void onOpChanged(String op, String packageName) {
                        // Any change to the op fires this, whether or not the permission was
                        // granted. The listener unregisters itself, so it runs at most once, and
                        // checkCallerSDkPermission still decides whether to move on.
                        isBackPressedOff = true;
                        appops.stopWatchingMode(this);
                        Calldorado.sendStat(CalldoradoPermissionActivity.this, "optin_permission_overlay_accepted_first");
                        checkCallerSDkPermission();
                    }
                };

                // The watch is registered before the settings screen opens, so a change made on
                // that screen is caught. It matches the op by its string name for this package.
                appops.startWatchingMode("android:system_alert_window", CalldoradoPermissionActivity.this.getApplicationContext().getPackageName(), onOpChangedListener);
                try {
                    Intent permissionIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + CalldoradoPermissionActivity.this.getApplicationContext().getPackageName()));
                    startActivityForResult(permissionIntent, 1);

                    Handler handler = new Handler(Looper.myLooper());
                    handler.postDelayed(()->{
                        Intent i=new Intent(CalldoradoPermissionActivity.this, SettingPermissionActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(i);
                    },1200);
                } catch (Exception e) {
                    // A failure while opening settings is only printed. The watcher stays
                    // registered, and onDestroy removes it.
                    e.printStackTrace();
                }
            } else {
                // Overlays already allowed: Grant_Permission_Setting returns true, so this branch
                // always navigates. It goes to showHomeScreen, or, when isCDOFirst is true,
                // straight to LanguageSelectActivity without reading isAllPermissionAllowed or
                // starting Calldorado.
                boolean grant_permission = Grant_Permission_Setting();
                if (grant_permission) {

                    if (!isCDOFirst){
                        showHomeScreen();

                    }else{
                        startActivity(new Intent(CalldoradoPermissionActivity.this, LanguageSelectActivity.class));
                        finish();


                    }
                }
            }

        } else {
            // No navigation happens on this path; the user stays on this screen after the
            // conditions are accepted.
            eulaAccepted();
            setCallerSDkTheme();
        }
    }


    /**
     * Sets Constants.isShplashScreen and returns true in every case, so each check on its result
     * passes.
     */
    public boolean Grant_Permission_Setting(){
        Constants.isShplashScreen=true;
        return true;
    }

    /**
     * Proceeds only when Calldorado already lists a EULA entry among the accepted conditions,
     * whatever its value. It then accepts EULA and privacy policy and leaves through
     * showHomeScreen. Without that entry nothing happens and the user stays here.
     */
    public void checkCallerSDkPermission() {
        if (Calldorado.getAcceptedConditions(CalldoradoPermissionActivity.this).containsKey(Calldorado.Condition.EULA)) {
            HashMap<Calldorado.Condition, Boolean> conditionMap = new HashMap<>();
            conditionMap.put(Calldorado.Condition.EULA, true);
            conditionMap.put(Calldorado.Condition.PRIVACY_POLICY, true);
            Calldorado.acceptConditions(this, conditionMap);
            onBoardingSuccess();
        }
    }
    private void onBoardingSuccess() {
        showHomeScreen();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 100 is the write-settings screen. Without canWrite only a toast is shown; once
        // canWrite holds, or below API 23 where no such check exists, the flow ends in
        // showHomeScreen.
        if (requestCode == 100) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(CalldoradoPermissionActivity.this)) {
                    Toast.makeText(CalldoradoPermissionActivity.this, getString(R.string.permission_is_required), Toast.LENGTH_SHORT).show();
                } else {
                    boolean grand_permission = Grant_Permission_Setting();
                    if (grand_permission) {
                        showHomeScreen();
                    }
                }
            } else {
                boolean grant_permission = Grant_Permission_Setting();
                if (grant_permission) {
                    showHomeScreen();
                }
            }
        }
        // Request code 1 is the overlay settings screen. Only RESULT_CANCELED is handled, and the
        // watcher is stopped so that it does not run the Calldorado step a second time.
        if (requestCode == 1) {
            if (resultCode == RESULT_CANCELED) {
                AppOpsManager appops = (AppOpsManager) this
                        .getSystemService(Context.APP_OPS_SERVICE);
                appops.stopWatchingMode(onOpChangedListener);
                checkCallerSDkPermission();


            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back works normally until the overlay watcher has fired; after that it is swallowed.
        if (!isBackPressedOff) {
            super.onBackPressed();
        }
    }

    /**
     * Accepts both Calldorado conditions and sends the consent stat. An exception from the SDK is
     * printed and otherwise ignored.
     */
    private void eulaAccepted() {
        try {
            HashMap<Calldorado.Condition, Boolean> conditionMap = new HashMap<>();
            conditionMap.put(Calldorado.Condition.EULA, true);
            conditionMap.put(Calldorado.Condition.PRIVACY_POLICY, true);
            Calldorado.acceptConditions(this, conditionMap);
            Calldorado.sendStat(this, "optin_cta_consent_first");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses one colour resource for all three Calldorado colour elements.
     */
    public void setCallerSDkTheme() {
        HashMap<Calldorado.ColorElement, Integer> colorList = new HashMap<>();
        colorList.put(Calldorado.ColorElement.NavigationColor, ContextCompat.getColor(CalldoradoPermissionActivity.this, R.color.txt_enable));
        colorList.put(Calldorado.ColorElement.AccentColor, ContextCompat.getColor(CalldoradoPermissionActivity.this, R.color.txt_enable));
        colorList.put(Calldorado.ColorElement.DarkAccentColor, ContextCompat.getColor(CalldoradoPermissionActivity.this, R.color.txt_enable));
        Calldorado.setCustomColors(CalldoradoPermissionActivity.this, colorList);

    }


    /**
     * Ends the flow by clearing the task and opening exactly one screen. With all runtime
     * permissions granted it starts Calldorado, sends a stat and opens MainActivity, or
     * LanguageSelectActivity when isCDOFirst is true. Otherwise it opens
     * PermissionRequiredActivity, and finish() runs in every case.
     */
    private void showHomeScreen() {
        Constants.isShplashScreen=true;
         if (isAllPermissionAllowed){
            Calldorado.start(this);
            Calldorado.sendStat(this, "optin_shown_first");
            if (!isCDOFirst){
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }else{
                Intent i = new Intent(getApplicationContext(), LanguageSelectActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
         }else{
                Intent i = new Intent(getApplicationContext(), PermissionRequiredActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
         }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending slideshow posts, so slideImage stops rescheduling itself and
        // touching the binding after destroy.
        if (tabChangeHandler!=null){
            tabChangeHandler.removeCallbacksAndMessages(null);
        }
        // Stops the overlay watcher, so it cannot drive navigation from this destroyed screen.
        if (onOpChangedListener!=null){
            ((AppOpsManager) getSystemService(Context.APP_OPS_SERVICE)).stopWatchingMode(onOpChangedListener);
        }
    }
}
