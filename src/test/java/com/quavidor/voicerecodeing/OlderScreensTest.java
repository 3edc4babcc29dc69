/*
 * Drives the settings, folder-picker, share, category and volume screens under Robolectric and
 * checks what each leaves behind. That is the recordings folder stored in Config, the intents sent
 * for sharing, the category rows and database labels, or an audio file written to disk. The folder
 * tests follow the path a user takes: the settings row starts the picker for a result, and the
 * picker's result is handed back to settings. The volume test runs ffmpeg and ffprobe as outside
 * processes, which must be on the PATH, to make its input tone and to measure the output.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.adapters.CategoryAdapter;
import com.quavidor.voicerecodeing.extensions.Config;
import com.quavidor.voicerecodeing.fileexplorer.ListViewActivity;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.newui.CategoryActivity;
import com.quavidor.voicerecodeing.newui.RingVolumeActivityBackup;
import com.quavidor.voicerecodeing.newui.SettingActivity;
import com.quavidor.voicerecodeing.newui.ShareActivity;
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

/** The other version's settings screen (recordings folder), share, category and volume screens. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the folder picker from the settings row, as a tap on "Location of recording" does. */
    private ListViewActivity openPicker(SettingActivity settings) throws InterruptedException {
        settings.findViewById(R.id.row_location).performClick();
        // The picker is built from the exact intent that settings started for a result, so its
        // result can later be handed back with that same intent.
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        ListViewActivity picker = Robolectric.buildActivity(ListViewActivity.class, request).setup().get();
        ListView list = picker.findViewById(R.id.listview);
        // Polls up to 100 times, 20 ms apart (about 2 s), and runs the main looper on each round
        // so the listing's result can be posted. The adapter stays null until then; callers go on
        // with whatever has been set.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) { // the folder is listed off the main thread
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return picker;
    }

    @Test
    public void choosingAFolderMakesItTheRecordingsFolder() throws Exception {
        File memos = new File(Environment.getExternalStorageDirectory(), "Memos");
        // mkdirs returns false for a folder that already exists, so this fails unless the test
        // starts without Memos.
        assertTrue(memos.mkdirs());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListViewActivity picker = openPicker(settings);

        ListView list = picker.findViewById(R.id.listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are built straight from the adapter rather than laid out, so every entry can be
            // checked without a sized ListView.
            View row = list.getAdapter().getView(i, null, list);
            if ("Memos".contentEquals(((TextView) row.findViewById(R.id.TextView01)).getText())) {
                // Ticking a folder's checkbox is what picks it; the picker then finishes with that
                // folder as its result.
                row.findViewById(R.id.chk_apply).performClick();
            }
        }
        assertTrue(picker.isFinishing());
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is given to settings by hand, with RESULT_OK, as the framework would.
        shadowOf(settings).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(memos.getAbsolutePath(), new Config(app).getSaveRecordingsFolder());
    }

    @Test
    public void creatingAFolderMakesItTheRecordingsFolder() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListViewActivity picker = openPicker(settings);
        picker.findViewById(R.id.btn_createfolder).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Treats the dialog's custom view as a group whose first child is the name field.
        EditText name = (EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        name.setText("Interviews");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work the positive button posted before the folder and the setting are checked.
        shadowOf(Looper.getMainLooper()).idle();

        File created = new File(Environment.getExternalStorageDirectory(), "Interviews");
        assertTrue(created.isDirectory());
        assertEquals(created.getAbsolutePath(), new Config(app).getSaveRecordingsFolder());
    }

    @Test
    public void aFolderThatCannotBeMadeIsNotChosen() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String before = new Config(app).getSaveRecordingsFolder();
        openPicker(settings).findViewById(R.id.btn_createfolder).performClick();

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0)).setText("x".repeat(300)); // longer than a name may be
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The folder setting must be the same as before the picker opened, and the failure toast
        // must be shown in its place.
        assertEquals(before, new Config(app).getSaveRecordingsFolder());
        assertEquals(app.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareScreenSendsTheRecording() throws Exception {
        // The share screen receives this absolute path through its "path" extra.
        File take = new File(Environment.getExternalStorageDirectory(), "VoiceRecorder/Voice_1.m4a");
        take.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(take)) {
            // 1536 bytes is 1.5 × 1024, which the screen shows as a size ending in "1.50 KB".
            out.write(new byte[1536]);
        }
        // each test here has its own storage roots, which FileProvider caches for the whole process
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache is a private static field, so it is made accessible and then read with a null
        // receiver.
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class,
                new Intent(app, ShareActivity.class).putExtra("path", take.getAbsolutePath())).setup().get();
        assertEquals("Voice_1.m4a", ((TextView) share.findViewById(R.id.audio_title)).getText().toString());
        assertTrue(((TextView) share.findViewById(R.id.audio_size)).getText().toString().endsWith("1.50 KB"));

        // The gmail button must send one audio file to a single package. The file goes as a
        // content Uri under the app's FileProvider authority, with read permission granted, not as
        // a file path.
        share.findViewById(R.id.gmail).performClick();
        Intent gmail = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, gmail.getAction());
        assertEquals("com.google.android.gm", gmail.getPackage());
        assertEquals("audio/*", gmail.getType());
        Uri stream = gmail.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quavidor.voicerecodeing.provider", stream.getAuthority());
        assertTrue((gmail.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The general share button wraps the same send in a chooser, and the inner intent must
        // carry the very Uri that the gmail send used.
        share.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stream, sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void categoryScreenListsAndAddsCategories() {
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rvCategory);
        // A fresh database yields these five labels, and the screen lists them in this order.
        assertEquals(List.of("All", "Conversation", "Meeting", "Important", "Phone"), rowNames(list));

        screen.findViewById(R.id.llCreateCategory).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.edtFileName);
        name.setText("meeting"); // names are compared ignoring case
        // A name already in use keeps the dialog open and shows a toast; only a new name closes
        // it.
        dialog.findViewById(R.id.btn_create_save).performClick();
        assertEquals("There's already a category with that name", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        name.setText("Lectures");
        dialog.findViewById(R.id.btn_create_save).performClick();
        assertFalse(dialog.isShowing());

        // The new category shows at the top of the screen's list but is stored last, so the
        // screen's order and the database's order differ.
        assertEquals(List.of("Lectures", "All", "Conversation", "Meeting", "Important", "Phone"), rowNames(list));
        assertEquals(List.of("All", "Conversation", "Meeting", "Important", "Phone", "Lectures"),
                new DatabaseHandler(app).getAllLabels(true));
    }

    /** The names the list's rows show, each row made and bound by the screen's adapter. */
    private static List<String> rowNames(RecyclerView list) {
        CategoryAdapter adapter = (CategoryAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each index gets its own fresh holder, with view type 0, so nothing from an earlier
            // bind carries over into the name that is read.
            CategoryAdapter.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            names.add(row.textView.getText().toString());
        }
        return names;
    }

    @Test
    public void categoryLongPressStaysSelectedAndLaterTapsAct() {
        // Checks two things. A reused holder must take on the look of the row it is bound to last,
        // in both CategoryAdapter and MyAdapter. After a long press, the row must show the
        // selected background, the click that ends the press must be dropped, and only the next
        // tap may reach onItemClick.
        List<Integer> taps = new ArrayList<>();
        CategoryActivity screen = Robolectric.buildActivity(CategoryActivity.class).setup().get();
        CategoryAdapter adapter = new CategoryAdapter(screen, new com.quavidor.voicerecodeing.utils.OnCategotyItemClickListerner() {
            @Override public void onClick(int pos, CategoryAdapter.ViewHolder row) { }
            @Override public void onItemClick(int pos, CategoryAdapter.ViewHolder row) { taps.add(pos); }
        });
        adapter.setData(new ArrayList<>(List.of("All", "Lectures")));
        CategoryAdapter.ViewHolder row = adapter.createViewHolder(screen.findViewById(R.id.rvCategory), 0);
        new android.widget.FrameLayout(screen).addView(row.itemView); // a row in a list has a parent
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1); // a holder that showed "All", used again
        // The holder was bound to "All" and then to "Lectures", and its circle must now show
        // bg_category_circle_fill.
        assertEquals(R.drawable.bg_category_circle_fill, shadowOf(row.ivCirclefilll.getBackground()).getCreatedFromResId());
        com.quavidor.voicerecodeing.adapters.MyAdapter picker = new com.quavidor.voicerecodeing.adapters.MyAdapter(screen, List.of("All", "Lectures"), null);
        RecyclerView.ViewHolder pickerRow = picker.createViewHolder(screen.findViewById(R.id.rvCategory), 0);
        picker.bindViewHolder((com.quavidor.voicerecodeing.adapters.MyAdapter.ViewHolder) pickerRow, 0);
        picker.bindViewHolder((com.quavidor.voicerecodeing.adapters.MyAdapter.ViewHolder) pickerRow, 1); // the same, in the category picker
        assertEquals(R.drawable.bg_category_circle_fill, shadowOf(pickerRow.itemView.findViewById(R.id.ivCirclefilll).getBackground()).getCreatedFromResId());
        // No layout pass runs here, so the rebind that the selection requests is done by hand on
        // the next line.
        row.relativeLayout.performLongClick();
        adapter.bindViewHolder(row, 1); // the rebind the selection asks for
        assertEquals(R.drawable.bg_selected_item_category, shadowOf(row.relativeLayout.getBackground()).getCreatedFromResId());
        row.relativeLayout.performClick(); // the click that ends the long press
        row.relativeLayout.performClick();
        // Of the two clicks, only the second is reported, with position 1, the index the row was
        // last bound to.
        assertEquals(List.of(1), taps);
    }

    @Test
    @org.robolectric.annotation.Config(shadows = PlayEditVolumeTest.MediaScannerDevice.class)
    public void backupVolumeScreenWritesAFadedCopy() throws Exception {
        // Writes a 4 s tone with ffmpeg into the configured recordings folder and opens the volume
        // screen on it. The test sets volume 80 and a 1 s fade in and out, then saves. It checks
        // the copy's length, its fade-in and its database row.
        File folder = new File(app.getExternalFilesDir(null), "VoiceRecorder");
        assertTrue(folder.mkdirs());
        new Config(app).setSaveRecordingsFolder(folder.getPath());
        File tone = new File(folder, "tone.mp3");
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=4", tone.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PlayEditVolumeTest.MediaStoreDevice.class, "media");
        // Every data source reports 4000 ms, the same as the tone, so the screen's player sees the
        // length that ffmpeg wrote.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(4000, 0));
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath(); // as on a device, for SoLoader
        ItemList item = new ItemList("00:00:00", "tone.mp3", 0L, tone.getPath(), 4000L, "1 KB", false, 1, new Date(), 0, 0);
        // The saved copy is looked up under this category at the end.
        item.setCategory("Meeting");

        // Not made visible, and the main looper is not run: the player's position loop reposts itself at once.
        Activity screen = Robolectric.buildActivity(RingVolumeActivityBackup.class,
                new Intent(app, RingVolumeActivityBackup.class).putExtra("playItem", item)).create().start().resume().get();
        ((SeekBar) screen.findViewById(R.id.volumeSeekbar)).setProgress(80);
        ((SeekBar) screen.findViewById(R.id.fadeInSeekbar)).setProgress(10); // 1 s
        ((SeekBar) screen.findViewById(R.id.fadeOutSeekbar)).setProgress(10);
        // Saving works off the main thread, so the test polls the folder's contents below rather
        // than waiting on the screen.
        screen.findViewById(R.id.btnSave).performClick();
        // done once the copy is indexed and the fade-less first pass (Test_*.mp3) is removed
        Set<String> done = Set.of("tone.mp3", "tone-1.mp3");
        // Waits up to 1500 × 20 ms, about 30 s, for the folder to hold exactly the source and the
        // copy; the assert that follows fails if it never does.
        for (int i = 0; i < 1500 && !done.equals(Set.of(folder.list())); i++) Thread.sleep(20);
        assertEquals(done, Set.of(folder.list()));

        File copy = new File(folder, "tone-1.mp3");
        String duration = run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", copy.getPath());
        // ffprobe's duration must be within 0.15 s of the 4 s source, so the fades change loudness
        // and leave the length as it was.
        assertEquals(4.0, Double.parseDouble(duration.trim()), 0.15);
        // The 0.2 s window at the start must be more than 10 dB quieter than the window at 2 s.
        assertTrue(meanVolume(copy, 0) < meanVolume(copy, 2) - 10); // faded in over the first second
        // Expects the copy first among the Meeting recordings, so it carries the item's category.
        assertEquals("tone-1.mp3", new RecordingDatabaseHelper(app).getRecordingsByCategory("Meeting", false).get(0).getFilename());
    }

    /** ffmpeg's mean volume (dB) of the 0.2 s from {@code start} seconds. */
    private static double meanVolume(File audio, double start) throws Exception {
        String out = run("ffmpeg", "-hide_banner", "-ss", "" + start, "-t", "0.2", "-i", audio.getPath(), "-af", "volumedetect", "-f", "null", "-");
        // The regex keeps only the number after "mean_volume:" in ffmpeg's log; if that report is
        // absent, the whole output fails to parse as a double.
        return Double.parseDouble(out.replaceAll("(?s).*mean_volume: (-?[\\d.]+) dB.*", "$1"));
    }

    private static String run(String... command) throws Exception {
        // ffmpeg writes its volumedetect report to stderr, so the two streams are merged. The
        // output is read in full before waitFor, so the process cannot block on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // A nonzero exit fails the test, with the tool's output as the message.
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
