/*
 * Robolectric tests drive the recording list, favourites and category screens through their views,
 * then check the recordings folder on disk and the rows in the database. Before each test, setUp
 * grants permissions, points the app's save folder at Music/VoiceRecorder under external storage,
 * and writes two 64-byte takes with their database rows. The helpers lay out a RecyclerView at a
 * fixed size so its view holders exist, open a row's menu dialog, and type into dialogs. Because
 * the screens load, rename and delete off the main thread, waitFor polls a condition while idling
 * the main looper. The MediaScannerConnection shadow answers each scan at once.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.ads.AdmobAdManager;
import com.quavidor.voicerecodeing.extensions.ConfigKt;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.newui.CategoryNewActivity;
import com.quavidor.voicerecodeing.newui.FavouriteListActivity;
import com.quavidor.voicerecodeing.newui.RecordingListActivity;
import com.quavidor.voicerecodeing.utils.DB.Category.DatabaseHandler;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import com.quavidor.voicerecodeing.utils.DB.FavoritesOperations;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingListTest.ScanningDevice.class)
public class RecordingListTest {
    /** The device's media scanner reports every scanned path back, as a phone does. */
    @Implements(MediaScannerConnection.class)
    public static class ScanningDevice {
        /**
         * Reports each path back with a null Uri from inside the call, so anything waiting on a
         * scan goes on without a real scanner; a null listener makes the call do nothing.
         */
        @Implementation
        protected static void scanFile(Context c, String[] paths, String[] types, MediaScannerConnection.OnScanCompletedListener l) {
            if (l != null) for (String p : paths) l.onScanCompleted(p, null);
        }
    }

    /**
     * The application and database helper are shared by add and names, which write and read rows
     * directly, bypassing the screens under test.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final RecordingDatabaseHelper db = new RecordingDatabaseHelper(app);
    private File folder;
    private RecordingListActivity list;
    private RecyclerView rows;

    @Before
    public void twoRecordings() throws Exception {
        // Robolectric's application shadow holds these grants for the whole test, so permission
        // checks in the screens pass.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        folder = new File(Environment.getExternalStorageDirectory(), "Music/VoiceRecorder");
        folder.mkdirs();
        // The app's config is pointed at the same folder the takes are written to, so the list and
        // its file operations act on those files.
        ConfigKt.getConfig(app).setSaveRecordingsFolder(folder.getPath());
        // Voice_2 gets the later time and the Meeting category, so newest-first puts it at
        // position 0; the menu(rows, 0, ...) calls below therefore act on Voice_2.
        add("Voice_1.m4a", 1000L, "None");
        add("Voice_2.m4a", 2000L, "Meeting");
    }

    @After
    public void closeProgress() {
        if (list != null) AdmobAdManager.getInstance().dismissProgress(list); // a singleton: it outlives the test
    }

    /** A take as the app saves it: the file in the recordings folder and its row. */
    private void add(String name, long created, String category) throws Exception {
        File f = new File(folder, name);
        // Each take is 64 zero bytes; the ringtone test expects exactly that many bytes copied.
        Files.write(f.toPath(), new byte[64]);
        // The row stores the category, the created time and the file's full path; the remaining
        // ItemList values are fixed for every take.
        db.addRecording(category, new ItemList("00:00", name, created, f.getPath(), 1000L, "64 B", false, 0, new Date(), 0, 0));
    }

    private List<String> names() {
        List<String> out = new ArrayList<>();
        // Reads every row under "All" straight from the database; callers compare against List.of,
        // so the returned order counts, e.g. [Voice_2.m4a, Voice_1.m4a] for the two setup takes.
        for (ItemList i : db.getRecordingsByCategory("All", false)) out.add(i.getFilename());
        return out;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms, about three seconds, with the main looper idled each round so
        // results posted from background threads get applied.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition never held within the rounds.
        assertTrue(done.getAsBoolean());
    }

    private void openList() throws InterruptedException {
        // setup() runs the activity through create, start and resume; the adapter is attached
        // later by the load, so the wait is needed before rows can be read.
        list = Robolectric.buildActivity(RecordingListActivity.class).setup().get();
        rows = list.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null);
    }

    private static View row(RecyclerView rv, int position) {
        // Pending adapter updates are applied first; without the measure and layout at 1080x1920
        // no view holders are bound and findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idle();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(RecyclerView rv, int position) {
        return ((TextView) row(rv, position).findViewById(R.id.tv_playing_filename)).getText().toString();
    }

    /** Taps the row's menu button, then one item of the menu; returns the dialog that item opens. */
    private Dialog menu(RecyclerView rv, int position, int item) {
        row(rv, position).findViewById(R.id.img_more).performClick();
        // Each click opens a new dialog and getLatestDialog returns the newest, so this finds the
        // item in the row's menu; if the item opens no dialog, the menu itself is returned.
        ShadowDialog.getLatestDialog().findViewById(item).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static void type(Dialog d, int field, String text, int button) {
        ((EditText) d.findViewById(field)).setText(text);
        // The text is set before the click because the dialog checks the name only when the button
        // is pressed.
        d.findViewById(button).performClick();
    }

    @Test
    public void listShowsTheRecordingsNewestFirst() throws Exception {
        openList();
        assertEquals(2, rows.getAdapter().getItemCount());
        // The count label and the adapter must agree with the two rows written in setUp.
        assertEquals("Total 2", ((TextView) list.findViewById(R.id.count)).getText().toString());
        assertEquals("Voice_2.m4a", name(rows, 0));
    }

    @Test
    public void renameChangesTheFileAndTheRow() throws Exception {
        openList();
        // Renames Voice_2 at position 0; the typed name gets the .m4a extension and the row keeps
        // its Meeting category.
        type(menu(rows, 0, R.id.ll_popup_rename), R.id.etType, "Interview", R.id.btn_save);
        assertFalse(new File(folder, "Voice_2.m4a").exists());
        assertTrue(new File(folder, "Interview.m4a").exists());
        assertEquals("Meeting", db.getCategoryFromFileName("Interview.m4a"));
        // The database rows can change after the click returns, so this check polls rather than
        // asserting once.
        waitFor(() -> names().contains("Interview.m4a") && !names().contains("Voice_2.m4a"));
    }

    @Test
    public void deleteRemovesTheFileAndItsRows() throws Exception {
        openList();
        // Voice_2 is favourited first, so the delete must also clear the favourites store.
        new FavoritesOperations(app).addSongFav(db.getRecordingsByCategory("All", false).get(0));
        menu(rows, 0, R.id.ll_popup_delete).findViewById(R.id.btn_delete).performClick();
        assertFalse(new File(folder, "Voice_2.m4a").exists());
        assertEquals(List.of("Voice_1.m4a"), names());
        assertTrue(new FavoritesOperations(app).getAllFavorites().isEmpty());
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void deleteThatCannotRemoveTheFileKeepsItsRow() throws Exception {
        File take = new File(folder, "Voice_2.m4a");
        assertTrue(take.delete() && take.mkdir() && new File(take, "part").createNewFile()); // File.delete() fails on it
        openList();
        menu(rows, 0, R.id.ll_popup_delete).findViewById(R.id.btn_delete).performClick();
        // A failed file delete must leave both the database rows and the shown list unchanged.
        assertEquals(app.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Voice_2.m4a", "Voice_1.m4a"), names());
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void renameThroughTheGrantedFolderThatFailsKeepsTheRow() throws Exception {
        com.quavidor.voicerecodeing.utils.LoginPreferenceManager.Companion.putHideUri(app,
                "content://com.android.externalstorage.documents/tree/primary%3AMusic%2FVoiceRecorder"); // granted earlier
        openList();
        assertTrue(new File(folder, "Voice_2.m4a").delete()); // so neither rename finds it
        type(menu(rows, 0, R.id.ll_popup_rename), R.id.etType, "Interview", R.id.btn_save);
        assertEquals(app.getString(R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Voice_2.m4a", "Voice_1.m4a"), names());
    }

    @Test
    public void categoryRemovedFromTwoRowsInTurn() throws Exception {
        // A third Meeting take makes the Meeting filter show two rows.
        add("Voice_3.m4a", 3000L, "Meeting");
        openList();
        // Filtering installs a new adapter instead of changing the old one, so the old instance is
        // kept to detect the swap.
        RecyclerView.Adapter<?> all = rows.getAdapter();
        Spinner spinner = list.findViewById(R.id.spType);
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("Meeting"));
        waitFor(() -> rows.getAdapter() != all && rows.getAdapter().getItemCount() == 2);
        RecyclerView.Adapter<?> meeting = rows.getAdapter();
        // Both row views are taken before any click, because removing the first shifts positions
        // in the Meeting list.
        View first = row(rows, 0), second = row(rows, 1);
        first.findViewById(R.id.img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_popup_remove_category).performClick();
        second.findViewById(R.id.img_more).performClick(); // before the list is laid out again
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_popup_remove_category).performClick();
        assertEquals(0, meeting.getItemCount());
        assertEquals(List.of("Voice_1.m4a"), names());
    }

    @Test
    public void lockedRowWithAPasswordPlaysOnceTheMicrophoneIsGranted() throws Exception {
        // A stored password is the case under test: the locked row must still open the player once
        // permissions are granted.
        app.getSharedPreferences("PREFS", Context.MODE_PRIVATE).edit().putString("password", "1234").commit();
        openList();
        com.quavidor.voicerecodeing.adapters.RecyclerAdapter1 adapter = (com.quavidor.voicerecodeing.adapters.RecyclerAdapter1) rows.getAdapter();
        // Lays the list out so the view holder at position 0 exists for the listener.
        row(rows, 0);
        ItemList item = adapter.getObjects().get(0);
        item.setLocked(1); // recording lock is on by default
        // MultiplePermissionsReport has no public constructor, so reflection builds an empty
        // report to pass to the listener.
        java.lang.reflect.Constructor<com.karumi.dexter.MultiplePermissionsReport> granted =
                com.karumi.dexter.MultiplePermissionsReport.class.getDeclaredConstructor();
        granted.setAccessible(true);
        new com.quavidor.voicerecodeing.adapters.RecyclerAdapter1LockPermissionListener(item, adapter,
                (com.quavidor.voicerecodeing.adapters.RecyclerAdapter1.ViewHolder) rows.findViewHolderForAdapterPosition(0))
                .onPermissionsChecked(granted.newInstance());
        // The player must be started for a result from the list activity.
        assertEquals(com.quavidor.voicerecodeing.newui.PlayerActivity.class.getName(),
                shadowOf(list).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void multiDeleteRemovesOnlyTheChosen() throws Exception {
        add("Voice_3.m4a", 3000L, "None");
        openList();
        // With times 3000, 2000 and 1000 the rows are Voice_3, Voice_2 and Voice_1; a long click
        // on row 0 starts selection with Voice_3, and a click on row 2 adds Voice_1.
        row(rows, 0).performLongClick();
        row(rows, 2).performClick();
        list.findViewById(R.id.img_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.Adapter<?> before = rows.getAdapter();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete).performClick();
        for (int i = 0; i < 300 && new File(folder, "Voice_3.m4a").exists(); i++) Thread.sleep(10); // the deleting thread
        // Gives the deleting thread extra time to finish, with the main looper not idled, before
        // the shown list is checked.
        Thread.sleep(300);
        assertEquals(3, before.getItemCount()); // the shown list changes only on the main thread
        waitFor(() -> rows.getAdapter() != before);
        assertEquals(List.of("Voice_2.m4a"), names());
        // The folder holds only the unselected take afterwards, so no other file is left or
        // created.
        assertArrayEquals(new String[] {"Voice_2.m4a"}, folder.list());
    }

    @Test
    public void listStillReloadsAfterADeleteResult() throws Exception {
        openList();
        list.onActivityResult(1230, Activity.RESULT_OK, null); // the system's delete consent
        add("Voice_3.m4a", 3000L, "None");
        list.onListChanged(list); // the delete's own bus event, skipped
        list.onListChanged(list); // a later one reloads
        TextView count = list.findViewById(R.id.count);
        // The reload runs in the background; the count reaches "Total 3" only after the second bus
        // event picks up Voice_3.
        waitFor(() -> "Total 3".equals(count.getText().toString()));
    }

    @Test
    public void shareSendsAFileProviderUri() throws Exception {
        // each test here has its own storage roots, which FileProvider caches for the whole process
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        openList();
        // Position 1 is Voice_1; the started intent is a chooser that carries the ACTION_SEND
        // intent in EXTRA_INTENT.
        menu(rows, 1, R.id.ll_popup_share);
        Intent send = shadowOf(list).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.quavidor.voicerecodeing.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("/Voice_1.m4a"));
    }

    @Test
    public void ringtoneSetsTheChosenSystemDefault() throws Exception {
        Uri row = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        // Writes the app makes to MediaStore row 1 are captured in this stream, so the copied
        // bytes can be counted.
        shadowOf(app.getContentResolver()).registerOutputStream(row, copied);
        openList();
        Dialog d = menu(rows, 0, R.id.ll_popup_set);
        // With the alarm option chosen, saving must set ALARM_ALERT to the row's Uri, not the
        // ringtone or notification default.
        d.findViewById(R.id.rb_ringtone_alaram).performClick();
        d.findViewById(R.id.btn_save).performClick();
        assertEquals(row.toString(), Settings.System.getString(app.getContentResolver(), Settings.System.ALARM_ALERT));
        // 64 is the size of each take written by add, so the whole file was copied.
        assertEquals(64, copied.size());
    }

    @Test
    public void favouriteShowsInTheFavouritesAndCanBeRemoved() throws Exception {
        openList();
        // Favourites Voice_1, the older take at position 1.
        menu(rows, 1, R.id.ll_popup_fav);
        // A separately built favourites screen reads the stored favourites, so its single row
        // shows the item was persisted.
        FavouriteListActivity fav = Robolectric.buildActivity(FavouriteListActivity.class).setup().get();
        RecyclerView favRows = fav.findViewById(R.id.recyclerView);
        waitFor(() -> favRows.getAdapter() != null);
        assertEquals(1, favRows.getAdapter().getItemCount());
        assertEquals("Voice_1.m4a", name(favRows, 0));
        // Removal updates both the shown list and the stored favourites at once, with no wait.
        menu(favRows, 0, R.id.ll_popup_remove);
        assertEquals(0, favRows.getAdapter().getItemCount());
        assertTrue(new FavoritesOperations(app).getAllFavorites().isEmpty());
    }

    @Test
    public void categoryCreateRenameDeleteMovesRecordingsToNone() throws Exception {
        CategoryNewActivity cat = Robolectric.buildActivity(CategoryNewActivity.class).setup().get();
        cat.findViewById(R.id.llCreateCategory).performClick();
        type(ShadowDialog.getLatestDialog(), R.id.edtFileName, "Work", R.id.btn_create_save);
        // The label list starts with five entries, so the new category is the sixth, at index 5.
        assertEquals("Work", new DatabaseHandler(app).getAllLabels(true).get(5));
        add("Voice_3.m4a", 3000L, "Work");
        RecyclerView rv = cat.findViewById(R.id.rvCategory);
        // A long click selects the Work row at position 5, which the edit and delete icons then
        // act on.
        row(rv, 5).performLongClick();
        cat.findViewById(R.id.ivEdit).performClick();
        type(ShadowDialog.getLatestDialog(), R.id.etType, "Office", R.id.btn_save);
        // Renaming a category moves its recordings' rows to the new name.
        assertEquals("Office", db.getCategoryFromFileName("Voice_3.m4a"));
        row(rv, 5).performLongClick();
        cat.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_category_delete).performClick();
        assertEquals(5, new DatabaseHandler(app).getAllLabels(true).size());
        // Deleting the category drops the label count back to five and moves its recordings to
        // None.
        assertEquals("None", db.getCategoryFromFileName("Voice_3.m4a"));
    }

    @Test
    public void filterShowsOnlyTheChosenCategory() throws Exception {
        openList();
        list.findViewById(R.id.img_category).performClick();
        ShadowActivity.IntentForResult request = shadowOf(list).getNextStartedActivityForResult();
        // The category screen is built from the list's own request intent, so it answers as a
        // picker.
        CategoryNewActivity cat = Robolectric.buildActivity(CategoryNewActivity.class, request.intent).setup().get();
        row(cat.findViewById(R.id.rvCategory), 2).performClick(); // Meeting
        RecyclerView.Adapter<?> before = rows.getAdapter();
        // Robolectric does not route results between separately built activities, so the picker's
        // result is handed to the list by hand.
        shadowOf(list).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(cat).getResultIntent());
        waitFor(() -> rows.getAdapter() != before);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Voice_2.m4a", name(rows, 0));
        Spinner spinner = list.findViewById(R.id.spType); // a pick in the spinner filters at once
        spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition("Phone"));
        // An empty filter result hides the list rather than showing zero rows.
        waitFor(() -> rows.getVisibility() == View.GONE); // no "Phone" recordings
    }

    @Test
    public void emptyOrTakenNamesAreRefused() throws Exception {
        openList();
        Dialog rename = menu(rows, 0, R.id.ll_popup_rename);
        type(rename, R.id.etType, "", R.id.btn_save);
        assertEquals("file name is not valid", ShadowToast.getTextOfLatestToast());
        // "Voice_1" is refused because Voice_1.m4a already exists, the extension being added
        // before the check.
        type(rename, R.id.etType, "Voice_1", R.id.btn_save);
        assertEquals(app.getString(R.string.file_already_existed_error), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("Voice_2.m4a", "Voice_1.m4a"), names());

        CategoryNewActivity cat = Robolectric.buildActivity(CategoryNewActivity.class).setup().get();
        cat.findViewById(R.id.llCreateCategory).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        type(create, R.id.edtFileName, "", R.id.btn_create_save);
        assertEquals(app.getString(R.string.messege_category), ShadowToast.getTextOfLatestToast());
        // "meeting" clashes with "Meeting", so the category name check ignores case.
        type(create, R.id.edtFileName, "meeting", R.id.btn_create_save);
        assertEquals("There's already a category with that name", ShadowToast.getTextOfLatestToast());
        // Both refusals leave the label count at its starting five.
        assertEquals(5, new DatabaseHandler(app).getAllLabels(true).size());
    }

    @Test
    public void categoryRenameRefusesEmptyOrTakenNames() {
        // Inserts Work straight into the database so it sits at position 5 without going through
        // the create dialog.
        new DatabaseHandler(app).insertLabel("Work");
        CategoryNewActivity cat = Robolectric.buildActivity(CategoryNewActivity.class).setup().get();
        row(cat.findViewById(R.id.rvCategory), 5).performLongClick();
        cat.findViewById(R.id.ivEdit).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        type(rename, R.id.etType, "", R.id.btn_save);
        assertEquals(app.getString(R.string.messege_category), ShadowToast.getTextOfLatestToast());
        type(rename, R.id.etType, "meeting", R.id.btn_save);
        assertEquals("There's already a category with that name", ShadowToast.getTextOfLatestToast());
        // After a refused name the rename dialog stays open and the label keeps its old text.
        assertTrue(rename.isShowing());
        assertEquals("Work", new DatabaseHandler(app).getAllLabels(true).get(5));
    }

    @Test
    public void categoryLookupsTakePlainText() throws Exception {
        // A category holding an apostrophe checks that lookups pass values as plain text rather
        // than as part of the query.
        add("Voice_3.m4a", 3000L, "Work day's");
        RecordingDatabaseHelper fresh = new RecordingDatabaseHelper(app); // no earlier call has opened it
        assertTrue(fresh.CheckIsDataAlreadyInDBorNot("recordings", "category", "Meeting"));
        assertTrue(db.CheckIsDataAlreadyInDBorNot("recordings", "category", "Work day's"));
        assertFalse(db.CheckIsDataAlreadyInDBorNot("recordings", "filename", "Voice_9.m4a"));
        // try-with-resources closes the cursor even when an assertion fails.
        try (android.database.Cursor c = db.getRecordingsInCategory("Meeting")) {
            assertTrue(c.moveToFirst());
            assertEquals("Voice_2.m4a", c.getString(c.getColumnIndexOrThrow("filename")));
        }
    }

    @Test
    public void recordingAddedUnderACategoryIsStored() {
        // addSongCategory stores into the same store getAllFavorites reads back.
        new FavoritesOperations(app).addSongCategory(db.getRecordingsByCategory("All", false).get(0), "Meeting");
        assertEquals("Voice_2.m4a", new FavoritesOperations(app).getAllFavorites().get(0).getFilename());
    }
}
