/*
 * Robolectric tests check that starting MainActivity posts the device's registration fields to an
 * AddDataServer on port 18080, and that the ISUserDataExisOnServer flag is set only after a post
 * succeeds. startMain seeds the ANDROID_ID and preferences the start reads, then builds the
 * activity. await lets the asynchronous post and the reply handed to the main thread finish before
 * the assertions run. Each test stops its server in finally so the port is free for the next one.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import apiserver.AddDataServer;
import com.google.firebase.messaging.FirebaseMessaging;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** MainActivity registers the device with the app's server (the stand-in in stubs/apiserver) until it succeeds once. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void startMain() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // a device has one
        // The preferences are written before the activity is built, because setup() runs onCreate,
        // which reads them.
        app.getSharedPreferences("voice", Context.MODE_PRIVATE).edit().putInt("termsINt", 1).commit();
        LoginPreferenceManager.Companion.SaveStringData(app, "language_code", "en");
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    private boolean registered() {
        // Reads the flag the activity sets once the server has accepted a post.
        return LoginPreferenceManager.Companion.GetbooleanData1(app, Constants.ISUserDataExisOnServer);
    }

    /** Lets the asynchronous post and its reply (handed to the main thread) run. */
    private void await(AddDataServer server, int posts) throws InterruptedException {
        // Up to 100 rounds of 50 ms, about five seconds; it stops early once the server holds the
        // expected posts and the flag is set. With a null server it always runs all rounds, giving
        // a second start the whole time to post if it were going to.
        for (int i = 0; i < 100 && (server == null || server.received().size() < posts || !registered()); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void firstStartPostsTheDeviceOnceAndSetsTheFlag() throws Exception {
        // The server listens before MainActivity starts, so the first post reaches it.
        AddDataServer server = new AddDataServer(18080);
        try {
            assertFalse(registered());
            startMain();
            await(server, 1);
            assertEquals(1, server.received().size());
            Map<String, String> post = server.received().get(0);
            assertEquals("2", post.get("device_type"));
            assertTrue(post.keySet().containsAll(java.util.List.of("device_id", "device_token", "email")));
            assertFalse(post.get("device_id").isEmpty());
            // The posted token must match what FirebaseMessaging returns in the test.
            assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), post.get("device_token"));
            assertTrue(registered());

            // The second build finds the flag set, so the post count must stay at one after a full
            // wait.
            startMain(); // a second start: already registered, nothing is posted
            await(null, 0);
            assertEquals(1, server.received().size());
        } finally {
            // Stopping in finally frees port 18080 even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void withoutPhoneStateAccessTheDeviceStillRegisters() throws Exception {
        // Android 10 and later refuse the IMEI to ordinary apps
        shadowOf((android.telephony.TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        AddDataServer server = new AddDataServer(18080);
        try {
            startMain();
            await(server, 1);
            assertEquals(1, server.received().size());
            // Without phone state access a non-empty device_id is still sent.
            assertFalse(server.received().get(0).get("device_id").isEmpty());
            assertTrue(registered());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedPostLeavesTheFlagUnset() throws Exception {
        startMain(); // no server listens: the connection is refused
        // The full five-second wait gives the failed post time to return before the flag is read.
        await(null, 0);
        assertFalse(registered());
    }
}
