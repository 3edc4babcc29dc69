/*
 * Robolectric tests for taking recordings on MainActivity together with RecorderService. Setup
 * makes a returning user with a storage folder and audio permissions, and puts an in-memory
 * provider under the "media" authority. The shadow application only records startService and
 * stopService calls. runServiceRequests replays them onto one ServiceController, and the tap and
 * idle helpers call it after each UI step so the service keeps pace with the screen. The test
 * registers on EventBus to collect completed recordings, and it reads the elapsed time from the
 * NewTimerTask singleton.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.newui.RecordingListActivity;
import com.quavidor.voicerecodeing.services.RecorderService;
import com.quavidor.voicerecodeing.timertask.NewTimerTask;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Record, pause, resume, save with a name and a category, and discard, on the recorder screen. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> completed = new ArrayList<>();
    private ActivityController<MainActivity> main;
    private ServiceController<RecorderService> service;
    private File folder;

    /** The device's media store: rows kept in memory. */
    public static class MediaStoreDevice extends ContentProvider {
        private SQLiteDatabase db;
        @Override public boolean onCreate() {
            // A null path gives an in-memory database, so rows last only as long as this provider.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                    + " title TEXT, mime_type TEXT, _size INTEGER, duration INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, album_id INTEGER)");
            return true;
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // A numeric last segment is a row-id URI, such as the one insert returns. Its id
            // replaces any selection, so the query returns just that row.
            if (uri.getLastPathSegment().matches("\\d+")) {
                selection = "_id = ?";
                args = new String[] {uri.getLastPathSegment()};
            }
            return db.query("audio", projection, selection, args, null, null, sort);
        }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // Appends the new row id to the URI; the test later queries that URI for the row's
            // _data.
            return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Subscribe
    public void onCompleted(Intent event) {
        // Keeps the "path" extra of each completion event; it is a URI that the save test resolves
        // against the media store.
        if ("Recording_completed".equals(event.getAction())) completed.add(event.getStringExtra("path"));
    }

    @Before
    public void startAsReturningUser() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef"); // a device has one
        app.getSharedPreferences("voice", Context.MODE_PRIVATE).edit().putInt("termsINt", 1).commit();
        LoginPreferenceManager.Companion.SaveStringData(app, "language_code", "en");
        LoginPreferenceManager.Companion.SavebooleanData(app, Constants.ISUserDataExisOnServer, true); // registered on an earlier start
        // The folder is saved as the storing location so the tests can look for takes in it on
        // disk.
        folder = new File(app.getExternalFilesDir(null), "VoiceRecorder");
        LoginPreferenceManager.Companion.SaveStringData(app, Constants.STORING_LOCATION, folder.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_MEDIA_AUDIO);
        // Registered under the "media" authority, which the platform media store also uses, so
        // media store calls reach this provider.
        Robolectric.setupContentProvider(MediaStoreDevice.class, "media");
        EventBus.getDefault().register(this);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // Delivers the service start that setting up the screen asks for.
        runServiceRequests();
        assertTrue(RecorderService.Companion.isRunning()); // the idle screen keeps the microphone open for its waves
    }

    @After
    public void close() {
        // Unregisters so a later test's events don't reach this finished instance.
        EventBus.getDefault().unregister(this);
        // main is null when a test has already destroyed the screen itself.
        if (main != null) main.pause().stop().destroy();
        // Delivers the stop requests that tearing down the screen sends, destroying the service.
        runServiceRequests();
    }

    @Test
    public void recordPauseResumeAndSaveUnderANameAndCategory() throws Exception {
        startTake();
        idle(1500);
        long paused = tap(R.id.iv_startstop).duration;
        CharSequence shown = text(R.id.tv_timer1);
        // For example, a pause at 1530 ms must read "1:53".
        assertEquals(paused / 1000 + ":" + String.format(java.util.Locale.US, "%02d", paused % 1000 / 10), shown); // seconds:hundredths
        idle(2000);
        assertEquals(paused, NewTimerTask.getInstance().duration); // paused: the timer stands still
        assertEquals(shown, text(R.id.tv_timer1));
        // uptimeMillis follows Robolectric's looper clock, which idleFor advances, so the measured
        // run is close to the 600 ms idled.
        long resumedAt = SystemClock.uptimeMillis();
        tap(R.id.iv_startstop);
        idle(600);
        long ran = SystemClock.uptimeMillis() - resumedAt; // the pause is not counted
        long resumed = NewTimerTask.getInstance().duration;
        // For example, paused at 1500 ms and run for 600 ms, the timer must read between 1950 and
        // 2250 ms.
        assertTrue(resumed + " after " + paused, Math.abs(resumed - paused - ran) <= 150);

        tap(R.id.iv_done);
        Dialog save = ShadowDialog.getLatestDialog();
        EditText name = save.findViewById(R.id.edtFileName);
        name.setText("");
        save.findViewById(R.id.btn_save).performClick();
        assertEquals(app.getString(R.string.filename_empty_error), String.valueOf(name.getError()));
        // Creating Taken.m4a makes the name "Taken" collide with an existing file.
        folder.mkdirs();
        assertTrue(new File(folder, "Taken.m4a").createNewFile());
        name.setText("Taken");
        save.findViewById(R.id.btn_save).performClick();
        assertEquals(app.getString(R.string.file_already_existed_error), String.valueOf(name.getError()));
        assertTrue(save.isShowing());
        name.setText("Taken  "); // saved trimmed, so taken too
        // Clears the error so the next check sees an error set by this click, not the one left
        // from before.
        name.setError(null);
        save.findViewById(R.id.btn_save).performClick();
        assertEquals(app.getString(R.string.file_already_existed_error), String.valueOf(name.getError()));
        assertTrue(save.isShowing());

        ((EditText) save.findViewById(R.id.etType)).setText("Lectures");
        save.findViewById(R.id.btnAdd).performClick();
        idle(100); // the dialog lays out the rebuilt spinner
        Spinner category = save.findViewById(R.id.spType);
        for (int i = 0; i < category.getCount(); i++) if ("Lectures".equals(category.getItemAtPosition(i))) category.setSelection(i);
        name.setText("Interview1");
        save.findViewById(R.id.btn_save).performClick();
        // Hands the save request to the service, which then writes the file and the database row.
        runServiceRequests();

        File saved = new File(folder, "Interview1.m4a");
        assertTrue(saved.exists());
        List<ItemList> rows = new RecordingDatabaseHelper(app).getRecordingsByCategory("Lectures", false);
        assertEquals(1, rows.size());
        assertEquals("Interview1.m4a", rows.get(0).getFilename());
        assertEquals(saved.getPath(), rows.get(0).getPath());
        // Exactly one completion event; its URI must resolve to a media store row that points at
        // the saved file.
        assertEquals(1, completed.size());
        try (Cursor row = app.getContentResolver().query(Uri.parse(completed.get(0)), new String[] {"_data"}, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(saved.getPath(), row.getString(0));
        }
        idle(300);
        // The list screen opens after a short delay, which the 300 ms idle covers.
        assertEquals(RecordingListActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takeIsSavedUnderItsNameWhenTheScreenIsDestroyed() throws Exception {
        startTake();
        idle(1500);
        MainActivity screen = main.get();
        // Destroying the screen during a take stands in for the user leaving.
        main.pause().stop().destroy();
        main = null;
        runServiceRequests();
        // The take is kept under an automatic Voice_ name because no name was entered.
        String[] saved = folder.list();
        assertEquals(1, saved.length);
        assertTrue(saved[0], saved[0].startsWith("Voice_"));
        assertFalse(RecorderService.Companion.isRunning()); // the idle monitor is not started again
        assertEquals(null, shadowOf(screen).getNextStartedActivity()); // nor the list
    }

    @Test
    public void discardedTakeLeavesNoRowAndNoFile() throws Exception {
        File take = startTake();
        idle(1200);
        tap(R.id.ivCancel);
        // Confirms the discard in the cancel dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        idle(300);
        assertTrue(RecorderService.Companion.isRunning()); // back to the idle monitor
        assertFalse(take.exists());
        assertTrue(new RecordingDatabaseHelper(app).getRecordingsByCategory("All", false).isEmpty());
        assertTrue(completed.isEmpty());
        // The timer display is reset to zero.
        assertEquals("00:00:00", text(R.id.tv_timer));
    }

    /** Taps record, lets the service open the recorder, waits for the timer and plays the microphone: returns the take's file. */
    private File startTake() throws Exception {
        tap(R.id.iv_startstop);
        // Waits up to about 5 s of real time for the screen to ask for the service.
        for (int i = 0; i < 500 && shadowOf(app).peekNextStartedService() == null; i++) Thread.sleep(10);
        runServiceRequests();
        // isRunning is true on the idle screen but must be false once a take has begun.
        assertFalse(RecorderService.Companion.isRunning());
        // Pumps the main looper until the timer starts counting, giving up after 500 rounds.
        for (int i = 0; i < 500 && NewTimerTask.getInstance().duration == 0; i++) {
            idle(100);
            Thread.sleep(5);
        }
        // Reads the service's private recorder to learn the output path the take was given.
        Field recorder = RecorderService.class.getDeclaredField("recorder");
        recorder.setAccessible(true);
        File take = new File(shadowOf((MediaRecorder) recorder.get(service.get())).getOutputPath());
        try (FileOutputStream out = new FileOutputStream(take)) {
            // Writes 2048 bytes so the take's file exists on disk for the save and discard checks.
            out.write(new byte[2048]);
        }
        return take;
    }

    /** Hands the app's startService/stopService calls to the service, as the system would. */
    private void runServiceRequests() {
        boolean stop = false;
        while (shadowOf(app).getNextStoppedService() != null) stop = true;
        if (stop && service != null) {
            service.destroy();
            service = null;
        }
        for (Intent start; (start = shadowOf(app).getNextStartedService()) != null; ) {
            // One controller serves all starts until a stop destroys it.
            if (service == null) service = Robolectric.buildService(RecorderService.class, start).create();
            // Sends onStartCommand with flags 0 and start id 1.
            service.withIntent(start).startCommand(0, 1);
        }
    }

    private NewTimerTask tap(int id) {
        main.get().findViewById(id).performClick();
        runServiceRequests();
        // Returns the timer singleton so the caller can read its duration at that moment.
        return NewTimerTask.getInstance();
    }

    private CharSequence text(int id) {
        return ((TextView) main.get().findViewById(id)).getText().toString();
    }

    private void idle(long ms) {
        // Advances the main looper's fake clock by ms, running every callback due in that time,
        // and then delivers any service requests they made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        runServiceRequests();
    }
}
