/*
 * Robolectric tests for the pattern lock that hides private recordings. setUp clears the static
 * session flag and stores one recording. createLockForItem walks the lock-creation chain: the
 * create screen, then the confirm screen, then the security question screen. Each screen is
 * started from the intent the previous one launched, so the flow runs without a real back stack.
 * The three tests build on that stored pattern and answer. They unlock the list with the pattern,
 * reset the pattern through the question, and switch locking off from the recording options, which
 * must clear every locked row.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.andrognito.patternlockview.PatternLockView;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.newui.ConfirmEmailActivity;
import com.quavidor.voicerecodeing.newui.CreatePasswordActivity;
import com.quavidor.voicerecodeing.newui.InputPasswordActivity;
import com.quavidor.voicerecodeing.newui.PrivateLockActivity;
import com.quavidor.voicerecodeing.newui.RecordingOptionActivity;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class PrivateLockTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private RecordingDatabaseHelper db;
    private ItemList item;

    @Before
    public void setUp() {
        // A static field keeps its value between tests in the same process, so it is reset here to
        // keep a previous test's session from unlocking this one.
        Constants.isSessionLock = false;
        db = new RecordingDatabaseHelper(app);
        // Its id 1 matches the "itemId" extra sent to the create screen, and the object is sent
        // whole as "itemData", so it must be parcelable or serializable.
        item = new ItemList("00:00", "Voice_1.m4a", 1L, "/sdcard/Voice_1.m4a", 1000L, "1 KB", false, 1, new Date(), 0, 0);
        // Stored under "None", yet the tests read it back through "All" and expect it there.
        db.addRecording("None", item);
    }

    /** Drags a finger over the dots (row * 3 + column) of the pattern view. */
    private static void draw(Activity a, int viewId, int... dots) {
        PatternLockView v = a.findViewById(viewId);
        // An activity set up under Robolectric may not have been laid out; forcing 300 by 300
        // gives each dot a 100 px cell.
        if (v.getWidth() == 0) v.layout(0, 0, 300, 300);
        long t = SystemClock.uptimeMillis();
        // Runs one step past the last dot, so every dot gets an event plus a closing ACTION_UP on
        // the last one. For 0,1,2,5 that is DOWN at 0, MOVE at 1, 2 and 5, and UP at 5.
        for (int i = 0; i <= dots.length; i++) {
            int d = dots[Math.min(i, dots.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == dots.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Aims at the centre of the dot's cell: dot 5 is column 2, row 1, so it lands at (250,
            // 150) in a 300 px square.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, (d % 3 + .5f) * v.getWidth() / 3, (d / 3 + .5f) * v.getHeight() / 3, 0));
        }
        // Runs the callbacks and toasts the gesture posted to the main thread before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> c, Intent i) {
        // setClass points any intent, including one captured from getNextStartedActivity, at the
        // wanted class. setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    /** Locking the first recording (RecyclerAdapter1's lock item) with no pattern yet: create, confirm, question. */
    private void createLockForItem() {
        Activity create = start(CreatePasswordActivity.class, new Intent().putExtra("isFromCreatPaasword", true)
                .putExtra("isLock", 0).putExtra("itemId", 1).putExtra("itemData", item));
        // Two dots are too short; the screen answers with toast_pattern_dot.
        draw(create, R.id.pattern_lock_view, 0, 1);
        assertEquals(app.getString(R.string.toast_pattern_dot), ShadowToast.getTextOfLatestToast());
        draw(create, R.id.pattern_lock_view, 0, 1, 2, 5);
        // The accepted pattern is stored as its dot indices joined into a string: 0,1,2,5 gives
        // "0125".
        assertEquals("0125", app.getSharedPreferences("PREFS", 0).getString("password", null));

        Activity confirm = start(InputPasswordActivity.class, shadowOf(create).getNextStartedActivity());
        draw(confirm, R.id.pattern_lock_view, 0, 4, 8);
        // A pattern that differs from the one just created must not move on.
        assertNull(shadowOf(confirm).getNextStartedActivity());
        draw(confirm, R.id.pattern_lock_view, 0, 1, 2, 5);

        Activity email = start(ConfirmEmailActivity.class, shadowOf(confirm).getNextStartedActivity());
        ((Spinner) email.findViewById(R.id.spinner_question)).setSelection(1);
        ((EditText) email.findViewById(R.id.etAnswer)).setText("  Rex ");
        email.findViewById(R.id.loutNextBtn).performClick();
        assertEquals(PrivateLockActivity.class.getName(), shadowOf(email).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockedRecordingShowsBehindThePattern() throws InterruptedException {
        createLockForItem();
        // The flag selects locked rows: after locking, the single recording is found only with
        // true.
        assertEquals(1, db.getRecordingsByCategory("All", true).size());
        assertEquals(0, db.getRecordingsByCategory("All", false).size());

        // With the flag false the screen checks an existing pattern instead of creating one.
        Activity input = start(InputPasswordActivity.class, new Intent().putExtra("isFromCreatPaasword", false));
        draw(input, R.id.pattern_lock_view, 2, 1, 0, 3);
        assertEquals(app.getString(R.string.toast_msg_try_again), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(input).getNextStartedActivity());
        draw(input, R.id.pattern_lock_view, 0, 1, 2, 5);
        Activity lock = start(PrivateLockActivity.class, shadowOf(input).getNextStartedActivity());
        RecyclerView list = lock.findViewById(R.id.recyclerView);
        // Polls for up to about 2 s, because the adapter is set only after the worker thread's
        // result is posted back to the main looper.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20); // the list loads on a worker thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The one locked recording is the list's only entry.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void forgotPatternAsksTheSecurityQuestion() {
        createLockForItem();
        Activity input = start(InputPasswordActivity.class, new Intent().putExtra("isFromCreatPaasword", false));
        // Opens the security question dialog.
        input.findViewById(R.id.tvForgotPassword).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editAnswer)).setText("Max");
        dialog.findViewById(R.id.txtDone).performClick();
        // A wrong answer shows a toast and leaves the dialog open for another try.
        assertEquals(app.getString(R.string.toast_msg_wrong_password), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editAnswer)).setText(" REX ");
        dialog.findViewById(R.id.txtDone).performClick();
        assertFalse(dialog.isShowing());
        // A correct answer leads to creating a new pattern.
        assertEquals(CreatePasswordActivity.class.getName(), shadowOf(input).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lockOffInRecordingOptionsUnlocksAll() {
        createLockForItem();
        // Marking locking as on makes the options screen start with its switch checked.
        LoginPreferenceManager.Companion.SavebooleanDataLockRec(app, Constants.ISLOCKRECORDING, true);
        RecordingOptionActivity options = Robolectric.buildActivity(RecordingOptionActivity.class).setup().get();
        CompoundButton lockSwitch = options.findViewById(R.id.switch_toggle_lockrecording);
        assertTrue(lockSwitch.isChecked());
        // Turning the switch off must first ask for the pattern; the request intent is kept to
        // hand its result back.
        lockSwitch.performClick();
        Intent request = shadowOf(options).getNextStartedActivity();
        Activity input = start(InputPasswordActivity.class, request);
        draw(input, R.id.pattern_lock_view, 0, 1, 2, 5);
        // The right pattern ends the screen with RESULT_OK, after it has already unlocked every
        // row and cleared the preference.
        assertEquals(Activity.RESULT_OK, shadowOf(input).getResultCode());
        assertEquals(0, db.getRecordingsByCategory("All", true).size());
        assertFalse(LoginPreferenceManager.Companion.GetbooleanDataLockRec(app, Constants.ISLOCKRECORDING));
        // Delivers the result as onActivityResult would, and only then does the switch show off.
        shadowOf(options).receiveResult(request, Activity.RESULT_OK, null);
        assertFalse(lockSwitch.isChecked());
    }
}
