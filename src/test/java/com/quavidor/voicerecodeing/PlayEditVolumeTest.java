/*
 * Exercises the player, the trim and cut-out editor and both volume screens against real audio.
 * Setup writes a 6 s sine tone with ffmpeg into the recordings folder, and results are measured
 * with ffprobe and ffmpeg run as processes. Robolectric's MediaPlayer is given a duration for each
 * data source. Two nested classes play the device's part: a content provider under the "media"
 * authority and a shadow of MediaScannerConnection, so saved copies get indexed and can be found
 * again by id. Much of the screens' work runs on their own threads, so waitFor alternates
 * main-looper runs with real sleeps.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalvoza.audiowave.AudioWaveView;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.newui.PlayerActivity;
import com.quavidor.voicerecodeing.newui.RingEditActivity;
import com.quavidor.voicerecodeing.newui.RingVolumeActivity;
import com.quavidor.voicerecodeing.newui.RingVolumeActivityBackup;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Play a list, trim / cut out a recording, and change its volume, with Debian's ffmpeg doing the audio work. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayEditVolumeTest.MediaScannerDevice.class)
public class PlayEditVolumeTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The recordings folder is made fresh for each test and stored as the app's storing location.
     */
    private File folder;
    /**
     * The tone under test; editorSavesANameWithTwoDots renames it and points this field at the new
     * file.
     */
    private File tone;

    /** The device's media store: the paths it indexed, found again by id. */
    public static class MediaStoreDevice extends ContentProvider {
        /**
         * Insertion order gives each path its id: the first insert gets id 1 and is found again at
         * paths.get(0).
         */
        private final List<String> paths = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            paths.add(values.getAsString(MediaStore.MediaColumns.DATA));
            // For example, the first insert returns the external audio Uri with /1 appended.
            return ContentUris.withAppendedId(uri, paths.size());
        }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor has whatever columns the caller asked for; only DATA is filled, and the
            // others stay null.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a Uri that ends in a numeric id gets a row; any other query returns an empty
            // cursor.
            if (uri.getLastPathSegment().matches("\\d+")) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < row.length; i++)
                    if (MediaStore.MediaColumns.DATA.equals(projection[i])) row[i] = paths.get(Integer.parseInt(uri.getLastPathSegment()) - 1);
                cursor.addRow(row);
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The device's media scanner: indexes the file in the media store and reports its content Uri. */
    @Implements(MediaScannerConnection.class)
    public static class MediaScannerDevice {
        /**
         * Each path is inserted through the content resolver at the external audio Uri, which
         * reaches MediaStoreDevice. The callback then gets the new id Uri at once, on the calling
         * thread.
         */
        @Implementation
        public static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                    MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                ContentValues row = new ContentValues();
                row.put(MediaStore.MediaColumns.DATA, path);
                Uri uri = context.getContentResolver().insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
                if (callback != null) callback.onScanCompleted(path, uri);
            }
        }
    }

    @Before
    public void sixSecondTone() throws Exception {
        folder = new File(app.getExternalFilesDir(null), "VoiceRecorder");
        assertTrue(folder.mkdirs());
        // The screens read the save folder from this preference, so every copy is written next to
        // the tone.
        LoginPreferenceManager.Companion.SaveStringData(app, Constants.STORING_LOCATION, folder.getPath());
        tone = new File(folder, "tone.mp3");
        // The tone is 6 s long, which matches the 6000 ms given to the player and to the items.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "sine=frequency=440:duration=6", tone.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Registers MediaStoreDevice for the "media" authority that MediaStore's Uris use, so
        // inserts and queries reach it.
        Robolectric.setupContentProvider(MediaStoreDevice.class, "media");
        DataSource toneFile = DataSource.toDataSource(app, Uri.fromFile(tone));
        // Only the tone's own data source reports 6000 ms; any other source gets no media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(toneFile) ? new ShadowMediaPlayer.MediaInfo(6000, 0) : null);
    }

    @Test
    public void trimAndCutOutWriteTheKeptAudio() throws Exception {
        RingEditActivity trim = openEditor();
        AudioWaveView wave = trim.findViewById(R.id.audioView);
        // One step on the start and two on the end. The expected length is then read back from the
        // wave's thumbs rather than worked out from the step sizes.
        click(trim, R.id.plus_start, R.id.minus_end, R.id.minus_end);
        assertEquals("00:01.0", ((TextView) trim.findViewById(R.id.starttext)).getText().toString());
        // kept is in milliseconds, so the file must last kept / 1000 seconds, give or take 0.15 s.
        float kept = wave.getRightProgress() - wave.getLeftProgress();
        click(trim, R.id.btnSave);
        waitFor(trim::isFinishing);
        // This first save is written as tone-1.mp3; the next free number is used for each further
        // copy.
        assertEquals(kept / 1000, seconds(new File(folder, "tone-1.mp3")), 0.15);

        RingEditActivity cut = openEditor();
        wave = cut.findViewById(R.id.audioView);
        // cut_btn switches to cut-out mode, in which the span between the thumbs is removed and
        // both ends are kept.
        click(cut, R.id.cut_btn, R.id.plus_start, R.id.plus_start, R.id.minus_end, R.id.minus_end);
        assertEquals(AudioWaveView.ModeEdit.CUT_OUT, wave.getModeEdit());
        // kept: from 0.05 s to the left thumb, and from the right thumb to the end
        float rest = wave.getLeftProgress() - 50 + wave.getDuration() - wave.getRightProgress();
        click(cut, R.id.btnSave);
        waitFor(cut::isFinishing);
        // For example, with thumbs at 2000 and 4000 of 6000 ms, rest = 2000 − 50 + 6000 − 4000 =
        // 3950, so about 3.95 s is expected.
        assertEquals(rest / 1000, seconds(new File(folder, "tone-2.mp3")), 0.15);

        Set<String> names = new HashSet<>();
        // Both saved copies must be stored under Meeting, the category the item carries.
        for (ItemList row : new RecordingDatabaseHelper(app).getRecordingsByCategory("Meeting", false)) names.add(row.getFilename());
        assertEquals(Set.of("tone-1.mp3", "tone-2.mp3"), names);
    }

    @Test
    public void editorSavesANameWithTwoDots() throws Exception {
        File twoDots = new File(folder, "tone.take2.mp3");
        // The new name holds two dots; the check at the end expects the suffix only before the
        // last one, giving tone.take2-1.mp3.
        assertTrue(tone.renameTo(twoDots));
        tone = twoDots;
        DataSource toneFile = DataSource.toDataSource(app, Uri.fromFile(tone));
        // Media info is keyed by data source, so after the rename it must be set again for the new
        // path.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(toneFile) ? new ShadowMediaPlayer.MediaInfo(6000, 0) : null);
        RingEditActivity editor = openEditor();
        click(editor, R.id.btnSave);
        waitFor(editor::isFinishing);
        assertTrue(new File(folder, "tone.take2-1.mp3").length() > 0);
    }

    @Test
    public void leavingTheEditorReleasesAPlayerThatNeverPlayed() throws Exception {
        org.robolectric.android.controller.ActivityController<RingEditActivity> editor = Robolectric.buildActivity(RingEditActivity.class,
                new Intent(app, RingEditActivity.class).putExtra("path", tone.getPath()).putExtra("playItem", item(tone.getPath(), 6000))).setup();
        // mPlayer is private and is read by reflection. The editor sets it away from the test's
        // flow, so waitFor polls until it appears.
        java.lang.reflect.Field player = RingEditActivity.class.getDeclaredField("mPlayer");
        player.setAccessible(true);
        waitFor(() -> player.get(editor.get()) != null);
        MediaPlayer mp = (MediaPlayer) player.get(editor.get());
        // The editor is closed without play ever being pressed, and its player must still reach
        // END, the released state.
        editor.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
    }

    @Test
    public void volumeChangeWritesAQuieterCopy() throws Exception {
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath(); // as on a device, for SoLoader
        Activity volume = Robolectric.buildActivity(RingVolumeActivity.class,
                new Intent(app, RingVolumeActivity.class).putExtra("playItem", item(tone.getPath(), 6000))).setup().get();
        ((SeekBar) volume.findViewById(R.id.volumeSeekbar)).setProgress(25);
        // The volume change is written off the main thread; waitFor returns once the screen
        // finishes.
        click(volume, R.id.btnSave);
        waitFor(volume::isFinishing);
        assertTrue(meanVolume(new File(folder, "tone-1.mp3")) < meanVolume(tone) - 10); // volume=0.25 is -12 dB
        // The copy must be stored under the item's category.
        assertEquals("tone-1.mp3", new RecordingDatabaseHelper(app).getRecordingsByCategory("Meeting", false).get(0).getFilename());
    }

    @Test
    public void volumeSaveAppliesAFadeOutChosenAlone() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(6000, 0)); // the screen's player: the fade-out's end
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath(); // as on a device, for SoLoader
        // Starts with the source file, and each pass adds the copy it expects. The set's size
        // gives the next number: tone-1.mp3 for the first screen and tone-2.mp3 for the second.
        Set<String> done = new HashSet<>(Set.of("tone.mp3"));
        for (Class<? extends Activity> screen : List.of(RingVolumeActivity.class, RingVolumeActivityBackup.class)) {
            // Not made visible, and the main looper is not run: the player's position loop reposts itself at once.
            Activity volume = Robolectric.buildActivity(screen,
                    new Intent(app, screen).putExtra("playItem", item(tone.getPath(), 6000))).create().start().resume().get();
            ((SeekBar) volume.findViewById(R.id.fadeOutSeekbar)).setProgress(20); // 2 s, and no fade-in
            click(volume, R.id.btnSave);
            File copy = new File(folder, "tone-" + done.size() + ".mp3");
            done.add(copy.getName());
            // done once the copy is indexed and the first pass (Test_*.mp3) is removed
            for (int i = 0; i < 1500 && !done.equals(Set.of(folder.list())); i++) Thread.sleep(20);
            // The 0.5 s window from 5.4 s lies within the last 2 s of the 6 s copy, and it must be
            // more than 10 dB quieter than the window at 2 s.
            assertTrue(meanVolume(copy, 5.4) < meanVolume(copy, 2) - 10); // faded out over the last 2 s
            // With no fade-in chosen, the opening window must be within 3 dB of the window at 2 s.
            assertEquals(meanVolume(copy, 2), meanVolume(copy, 0), 3); // the start is left as it was
        }
    }

    @Test
    public void playerStepsThroughTheListAndTenSeconds() {
        // Every source lasts 30 s, so the ten-second steps reach both ends of the file.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(30000, 0));
        ArrayList<ItemList> list = new ArrayList<>();
        for (String name : new String[] {"a.m4a", "b.m4a", "c.m4a"}) list.add(item("/music/" + name, 30000));
        // Not made visible: the player's position loop reposts itself at once on every main-looper pass.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("playList", list).putExtra("playPosition", 1)).create().start().resume().get();
        MediaPlayer mp = player.getPlayRecording().getMPlayer();
        shadowOf(mp).invokePreparedListener(); // the device has prepared the file: playback starts
        assertTrue(mp.isPlaying());
        // Four steps each way are more than the 30 s file holds, so both ends are reached and
        // held.
        int[] buttons = {R.id.next, R.id.next, R.id.next, R.id.next, R.id.previous, R.id.previous, R.id.previous, R.id.previous};
        int[] positions = {10000, 20000, 30000, 30000, 20000, 10000, 0, 0}; // held at both ends
        // positions[i] is where the player must be after buttons[i]: 10, 20, 30 and 30 s going
        // forward, then 20, 10, 0 and 0 s going back.
        for (int i = 0; i < buttons.length; i++) {
            click(player, buttons[i]);
            // Robolectric finishes a seek only when told to, so the position is read after this
            // call.
            shadowOf(mp).invokeSeekCompleteListener(); // the device completes the seek
            assertEquals(positions[i], mp.getCurrentPosition());
            assertFalse(player.getPlayRecording().isRepeat()); // a skip leaves repeat as it was
        }

        click(player, R.id.imageNext, R.id.imageNext); // the second is past the last item: stays
        // Starting at index 1, one step reaches 2, the last index, and the next button is dimmed
        // to 0.2 alpha.
        assertEquals(2, player.getCurrentPosition());
        assertEquals("c.m4a", ((TextView) player.findViewById(R.id.tvPlayingSongname)).getText().toString());
        assertEquals(0.2f, player.findViewById(R.id.imageNext).getAlpha(), 0f);
        // Two previous steps from index 2 land on index 0, a.m4a. The previous button is then
        // dimmed and the next button is back at full alpha.
        click(player, R.id.imagePrev, R.id.imagePrev);
        assertEquals("a.m4a", player.getCurrentItem().getFilename());
        assertEquals(0.2f, player.findViewById(R.id.imagePrev).getAlpha(), 0f);
        assertEquals(1f, player.findViewById(R.id.imageNext).getAlpha(), 0f);
    }

    @Test
    public void tenSecondsAheadStopsAtTheEndOfTheFileNowPlaying() {
        // The second file lasts 60 s and the first 30 s, so a step past 30 s shows which file's
        // length caps it.
        DataSource longer = DataSource.toDataSource(app, Uri.parse("/music/b.m4a"));
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(ds.equals(longer) ? 60000 : 30000, 0));
        ArrayList<ItemList> list = new ArrayList<>(List.of(item("/music/a.m4a", 30000), item("/music/b.m4a", 60000)));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("playList", list).putExtra("playPosition", 0)).create().start().resume().get();
        click(player, R.id.imageNext);
        // The player is fetched after the switch, so it is the one that opened b.m4a.
        MediaPlayer mp = player.getPlayRecording().getMPlayer();
        shadowOf(mp).invokePreparedListener();
        mp.seekTo(25000);
        shadowOf(mp).invokeSeekCompleteListener();
        click(player, R.id.next); // 35 s: past the first file's end, within this one
        shadowOf(mp).invokeSeekCompleteListener();
        // 25 + 10 = 35 s is kept because b.m4a lasts 60 s; a cap taken from a.m4a's 30 s would
        // hold the player at 30000.
        assertEquals(35000, mp.getCurrentPosition());
    }

    @Test
    public void playingAnotherFileReleasesThePlayerAndItsPositionLoop() {
        DataSource first = DataSource.toDataSource(app, Uri.parse("/music/a.m4a"));
        // Only a.m4a has media info; gone.m4a has none, so opening it fails.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> ds.equals(first) ? new ShadowMediaPlayer.MediaInfo(30000, 0) : null);
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("playList", new ArrayList<>(List.of(item("/music/a.m4a", 30000)))).putExtra("playPosition", 0)).create().start().resume().get();
        MediaPlayer mp = player.getPlayRecording().getMPlayer();
        shadowOf(mp).invokePreparedListener();
        player.getPlayRecording().PlaySong(item("/music/gone.m4a", 30000)); // a file the device cannot open
        // The old player must be released even though the new file fails to open.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(mp).getState());
        shadowOf(Looper.getMainLooper()).idle(); // no position loop is left to read the missing player
    }

    @Test
    public void volumeScreenPlaysARecordingWithNoDate() {
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath(); // as on a device, for SoLoader
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(6000, 0));
        ItemList undated = item(tone.getPath(), 6000);
        // A null created date must not stop the screen from making its player, and the date label
        // is left empty.
        undated.setCreatedDate(null);
        RingVolumeActivity volume = Robolectric.buildActivity(RingVolumeActivity.class,
                new Intent(app, RingVolumeActivity.class).putExtra("playItem", undated)).create().start().resume().get();
        assertTrue(volume.getPlayRecording().getMPlayer() != null);
        // An undated recording shows an empty date label.
        assertEquals("", ((TextView) volume.findViewById(R.id.tvPlayingDate)).getText().toString());
    }

    /** Opens the editor from the player's trim button, as a user does. */
    private RingEditActivity openEditor() throws Exception {
        // The list holds only the tone, at position 0, so the editor opens on it.
        ArrayList<ItemList> list = new ArrayList<>(List.of(item(tone.getPath(), 6000)));
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, new Intent(app, PlayerActivity.class)
                .putExtra("playList", list).putExtra("playPosition", 0)).create().start().resume().get();
        click(player, R.id.trim);
        // The editor is built from the intent the player started, so it gets the extras a real tap
        // on trim sends.
        RingEditActivity editor = Robolectric.buildActivity(RingEditActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        AudioWaveView wave = editor.findViewById(R.id.audioView);
        // mSoundFile is set once the wave view has loaded the audio; thumbs and saving depend on
        // it.
        waitFor(() -> wave.mSoundFile != null);
        return editor;
    }

    private static void click(Activity activity, int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private static ItemList item(String path, long durationMs) {
        // Every item has the Meeting category and the given path and duration, and its name is the
        // last part of the path.
        ItemList item = new ItemList("00:00:00", new File(path).getName(), 0L, path, durationMs, "1 KB", false, 1, new Date(), 0, 0);
        item.setCategory("Meeting");
        return item;
    }

    /** Lets the app's threads and main looper run until {@code done} holds (30 s at most). */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 1500 rounds. Each round moves the main looper's clock on by 50 ms and sleeps 20 ms
        // for other threads, so posts delayed by up to 75 s of looper time can run.
        for (int i = 0; i < 1500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // A condition that is still false after every round fails the test here.
        assertTrue(done.call());
    }

    private static double seconds(File audio) throws Exception {
        // ffprobe prints the container's duration in seconds, and csv=p=0 drops the field name, so
        // the trimmed output parses directly.
        return Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", audio.getPath()).trim());
    }

    private static double meanVolume(File audio) throws Exception {
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(
                run("ffmpeg", "-hide_banner", "-i", audio.getPath(), "-af", "volumedetect", "-f", "null", "-"));
        // find must succeed, so a missing report fails as an assertion rather than as a parse
        // error.
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    /** ffmpeg's mean volume (dB) of the half second from {@code start} seconds. */
    private static double meanVolume(File audio, double start) throws Exception {
        // -ss before -i seeks the input, and -t limits the measured window to 0.5 s.
        Matcher m = Pattern.compile("mean_volume: (-?[\\d.]+) dB").matcher(
                run("ffmpeg", "-hide_banner", "-ss", "" + start, "-t", "0.5", "-i", audio.getPath(), "-af", "volumedetect", "-f", "null", "-"));
        assertTrue(m.find());
        return Double.parseDouble(m.group(1));
    }

    private static String run(String... command) throws Exception {
        // ffmpeg writes volumedetect's report to stderr, so the two streams are merged. The output
        // is read in full before waitFor, so the process cannot block on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        // A nonzero exit fails the test, with the tool's output as the message.
        assertEquals(out, 0, p.waitFor());
        return out;
    }
}
