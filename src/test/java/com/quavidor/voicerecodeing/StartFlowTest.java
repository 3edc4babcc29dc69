/*
 * Walks the app's start screens under Robolectric as a user would. Each test clicks or grants
 * something on one screen and then calls next(), which idles the main looper, takes the activity
 * the app started and builds it from that intent. State carries between screens through the
 * "voice" shared preferences, LoginPreferenceManager values, permissions granted on the shadow
 * application, the overlay setting and the static Constants.isFirstTime. The tests cover three
 * paths: the first run ending in MainActivity, the returning user sent straight to MainActivity,
 * and a refused phone-state permission ending in PermissionRequiredActivity.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.quavidor.voicerecodeing.newui.CalldoradoPermissionActivity;
import com.quavidor.voicerecodeing.newui.LanguageSelectActivity;
import com.quavidor.voicerecodeing.newui.PermissionRequiredActivity;
import com.quavidor.voicerecodeing.newui.SplashActivity;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The launcher's first-run flow and the returning user's shortcut, as a user goes through them. */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Idles the main looper, checks which screen the app opened next and starts it. */
    private <T extends Activity> T next(Class<T> expected) {
        // Idling runs the messages the previous screen posted, so a startActivity posted through a
        // Handler has happened before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // screen. If nothing was started it gives null and the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void newUserTicksPrivacyStartsPicksLanguageGrantsAndReachesRecorder() {
        // A static field lives as long as the test JVM, not one test, so it is set here rather
        // than left to its default.
        Constants.isFirstTime = true; // a new process
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c"); // as a device has
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = splash.findViewById(R.id.start);
        // Start stays disabled until the privacy box is ticked. The next two lines check that one
        // click enables it.
        assertFalse(start.isEnabled());
        splash.findViewById(R.id.policyCheck).performClick();
        assertTrue(start.isEnabled());
        start.performClick();

        // Consent is gathered, no language ad is ready: the permission screen comes first.
        CalldoradoPermissionActivity permissions = next(CalldoradoPermissionActivity.class);
        assertTrue(permissions.getIntent().getBooleanExtra("isCDOFirst", false));
        // Pressing Start stores termsINt = 1 in the "voice" preferences; the returning-user test
        // seeds the same key to skip the consent step.
        assertEquals(1, app.getSharedPreferences("voice", Context.MODE_PRIVATE).getInt("termsINt", 0));
        // The user allows every request: runtime permissions and drawing over other apps.
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.POST_NOTIFICATIONS);
        // Without this the overlay check would fail and the grant button would not move on to the
        // language screen.
        ShadowSettings.setCanDrawOverlays(true);
        permissions.findViewById(R.id.btn_grant_permission).performClick();

        LanguageSelectActivity language = next(LanguageSelectActivity.class);
        RecyclerView list = language.findViewById(R.id.listLanguages);
        View spanish = null;
        // Scans rows from position 0 until one reads "Spanish". Only rows the RecyclerView has
        // laid out have a view holder, so the Spanish row must be bound on screen; otherwise
        // findViewHolderForAdapterPosition gives null and the loop throws.
        for (int i = 0; spanish == null; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            if ("Spanish".contentEquals(((TextView) row.findViewById(R.id.txtLanguageName)).getText())) spanish = row;
        }
        spanish.performClick();
        // Choosing a row alone is not checked; the language is saved only after imgRight is
        // pressed, which the next two asserts confirm.
        language.findViewById(R.id.imgRight).performClick();
        assertEquals("es", LoginPreferenceManager.Companion.GetStringData(app, "language_code"));
        assertTrue(LoginPreferenceManager.Companion.GetbooleanDataLangDone(app, Constants.ISLANGDONE));

        MainActivity main = next(MainActivity.class);
        // isShown needs the button and every ancestor to be visible and attached, not just the
        // button itself.
        assertTrue(main.findViewById(R.id.iv_startstop).isShown());
    }

    @Test
    public void returningUserGoesStraightToRecorder() {
        // commit() writes synchronously, so the value is stored before the splash screen reads it.
        app.getSharedPreferences("voice", Context.MODE_PRIVATE).edit().putInt("termsINt", 1).commit();
        LoginPreferenceManager.Companion.SaveStringData(app, "language_code", "en");
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.GONE, splash.findViewById(R.id.main_bottom).getVisibility());
        // The splash posts its move to the next screen; after idling it has finished and started
        // MainActivity, which this test only checks by intent and does not build.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPhoneStateOnAndroid13LeadsToPermissionRequired() {
        // Notifications, audio, calls, shared audio and the overlay are allowed; the phone state is refused.
        shadowOf(app).grantPermissions(Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_MEDIA_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
        CalldoradoPermissionActivity permissions = Robolectric.buildActivity(CalldoradoPermissionActivity.class).setup().get();
        permissions.findViewById(R.id.btn_grant_permission).performClick();
        // The grant button opens Dexter's own activity. The test hands it a denied
        // READ_PHONE_STATE result directly, as the system dialog would, with request code 42.
        next(DexterActivity.class).onRequestPermissionsResult(42,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_DENIED});

        PermissionRequiredActivity required = next(PermissionRequiredActivity.class);
        // Only the refused permission's row is shown. The storage row stays hidden because the
        // audio-media permission was granted above.
        assertEquals(View.VISIBLE, required.findViewById(R.id.phonePermission).getVisibility());
        assertEquals(View.GONE, required.findViewById(R.id.storagePermission).getVisibility());
    }
}
