/*
 * Checks the after-call panel end to end under Robolectric. Three recordings are stored in the
 * app's recording database, and an idle phone-state broadcast is delivered as at the end of a
 * call. The caller-ID screen is then built and its list is checked: it must hold two rows, newest
 * first.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.calldorado.ui.aftercall.CallerIdActivity;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import java.io.File;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** After a call, the caller-ID screen shows the app's panel with the two newest recordings. */
@RunWith(RobolectricTestRunner.class)
public class AfterCallTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void afterACallThePanelListsTheTwoNewestRecordings() {
        RecordingDatabaseHelper db = new RecordingDatabaseHelper(app);
        for (int i = 1; i <= 3; i++) {
            String path = new File(app.getFilesDir(), "Voice_" + i + ".m4a").getPath();
            // The rows differ only in name, path and the third argument, i * 1000 (1000, 2000,
            // 3000 for Voice_1 to Voice_3). The assertions below expect Voice_3 and then Voice_2,
            // which are the rows with the largest values.
            db.addRecording("None", new ItemList("00:00", "Voice_" + i, i * 1000L, path, 1000L, "1 KB", false, 0, new Date(), 0, 0));
        }
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE));
        // Runs the main looper's queued work so the broadcast's receivers handle the call's end
        // before the screen is built.
        shadowOf(Looper.getMainLooper()).idle();

        CallerIdActivity screen = Robolectric.buildActivity(CallerIdActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Measuring and laying out the list at 480 by 800 makes the RecyclerView create and bind
        // its child views; without this pass getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals("Voice_3", ((TextView) list.getChildAt(0).findViewById(R.id.tv_playing_filename)).getText().toString());
        assertEquals("Voice_2", ((TextView) list.getChildAt(1).findViewById(R.id.tv_playing_filename)).getText().toString());
    }
}
