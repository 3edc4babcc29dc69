package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.quavidor.voicerecodeing.extensions.Config;
import com.quavidor.voicerecodeing.fileexplorer.ListViewActivity;
import com.quavidor.voicerecodeing.newui.SettingActivity;
import com.quavidor.voicerecodeing.newui.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The other version's settings screen (recordings folder) and its share screen. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the folder picker from the settings row, as a tap on "Location of recording" does. */
    private ListViewActivity openPicker(SettingActivity settings) throws InterruptedException {
        settings.findViewById(R.id.row_location).performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        ListViewActivity picker = Robolectric.buildActivity(ListViewActivity.class, request).setup().get();
        ListView list = picker.findViewById(R.id.listview);
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) { // the folder is listed off the main thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    @Test
    public void choosingAFolderMakesItTheRecordingsFolder() throws Exception {
        File memos = new File(Environment.getExternalStorageDirectory(), "Memos");
        assertTrue(memos.mkdirs());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListViewActivity picker = openPicker(settings);

        ListView list = picker.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if ("Memos".contentEquals(((TextView) row.findViewById(R.id.TextView01)).getText())) {
                row.findViewById(R.id.chk_apply).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        shadowOf(settings).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(memos.getAbsolutePath(), new Config(app).getSaveRecordingsFolder());
    }

    @Test
    public void creatingAFolderMakesItTheRecordingsFolder() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListViewActivity picker = openPicker(settings);
        picker.findViewById(R.id.btn_createfolder).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText name = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        name.setText("Interviews");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        File created = new File(Environment.getExternalStorageDirectory(), "Interviews");
        assertTrue(created.isDirectory());
        assertEquals(created.getAbsolutePath(), new Config(app).getSaveRecordingsFolder());
    }

    @Test
    public void shareScreenSendsTheRecording() throws Exception {
        File take = new File(Environment.getExternalStorageDirectory(), "VoiceRecorder/Voice_1.m4a");
        take.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(take)) {
            out.write(new byte[1536]);
        }
        // each test here has its own storage roots, which FileProvider caches for the whole process
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(app, ShareActivity.class).putExtra("path", take.getAbsolutePath())).setup().get();
        assertEquals("Voice_1.m4a", ((TextView) share.findViewById(R.id.audio_title)).getText().toString());
        assertTrue(((TextView) share.findViewById(R.id.audio_size)).getText().toString().endsWith("1.50 KB"));

        share.findViewById(R.id.gmail).performClick();
        Intent gmail = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, gmail.getAction());
        assertEquals("com.google.android.gm", gmail.getPackage());
        assertEquals("audio/*", gmail.getType());
        Uri stream = gmail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quavidor.voicerecodeing.provider", stream.getAuthority());
        assertTrue((gmail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
