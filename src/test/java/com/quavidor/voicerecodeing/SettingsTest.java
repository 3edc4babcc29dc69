/*
 * Robolectric tests drive the settings screens, covering theme, language, recording options, FAQ,
 * the rate dialog on back press, and purchase, through clicks. Each one checks the saved
 * preferences, the intents started and the screen that results. When one screen answers another,
 * the tests build the activities separately and pass results by hand with receiveResult or
 * callOnActivityResult. tearDown resets the night mode, the language-changed flag and the default
 * Locale, since these are process-wide and would otherwise carry into later tests.
 */
package com.quavidor.voicerecodeing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.SkuDetails;
import com.quavidor.voicerecodeing.extensions.Config;
import com.quavidor.voicerecodeing.newui.ActFaq11;
import com.quavidor.voicerecodeing.newui.LanguageSelectActivity;
import com.quavidor.voicerecodeing.newui.RecordingOptionActivity;
import com.quavidor.voicerecodeing.newui.SettingsNewActivity;
import com.quavidor.voicerecodeing.newui.ThemeActivity;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Stores a fixed ANDROID_ID for code that reads the device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @After
    public void tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Constants.isLanguageChanged = false;
        Locale.setDefault(Locale.US); // a chosen language sets the process default
    }

    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c)).setup().get();
    }

    private static void idle() {
        // Unlike a plain idle(), idleFor advances the clock one second, so delayed main-thread
        // tasks run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void themeSwitchSavesDarkModeWithoutTouchingTheLockFlag() {
        // The lock flag is set false first so a write to it by the theme switch would show.
        LoginPreferenceManager.Companion.SavebooleanDataLockRec(app, Constants.ISLOCKRECORDING, false);
        ThemeActivity theme = start(ThemeActivity.class);
        theme.findViewById(R.id.switch_toggle).performClick();

        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(LoginPreferenceManager.Companion.GetbooleanDataDark(app, Constants.ISDARK));
        assertFalse(LoginPreferenceManager.Companion.GetbooleanDataLockRec(app, Constants.ISLOCKRECORDING));
        Intent restart = shadowOf(theme).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(theme.isFinishing());
        // create() alone is enough to inflate the content view whose background is checked.
        MainActivity dark = Robolectric.buildActivity(MainActivity.class, restart).create().get();
        ViewGroup content = dark.findViewById(android.R.id.content);
        assertEquals(0xFF121212, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor()); // the night background
    }

    @Test
    public void languageRowOpensLanguageScreenAndAChangeRestartsMain() {
        MainActivity main = start(MainActivity.class);
        idle();
        main.findViewById(R.id.setting).performClick();
        ShadowActivity.IntentForResult toSettings = shadowOf(main).getNextStartedActivityForResult();
        SettingsNewActivity settings = Robolectric.buildActivity(SettingsNewActivity.class, toSettings.intent).setup().get();
        idle();
        settings.findViewById(R.id.rlLanguage).performClick();
        Intent toLanguage = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageSelectActivity.class.getName(), toLanguage.getComponent().getClassName());
        assertTrue(toLanguage.getBooleanExtra("isFromSetting", false));

        LanguageSelectActivity language = Robolectric.buildActivity(LanguageSelectActivity.class, toLanguage).setup().get();
        RecyclerView rows = language.findViewById(R.id.listLanguages);
        // A fixed-size layout binds the row holders so the row at position 1 can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // Spanish, below English
        language.findViewById(R.id.imgRight).performClick();
        // The language screen's result is delivered by hand, since Robolectric does not pass it
        // between separately built activities.
        shadowOf(settings).receiveResult(toLanguage, shadowOf(language).getResultCode(), shadowOf(language).getResultIntent());
        assertTrue(Constants.isLanguageChanged);
        assertTrue(settings.isFinishing());

        // The settings screen has finished: its result reaches Main's launcher.
        shadowOf(main).callOnActivityResult(toSettings.requestCode, Activity.RESULT_OK, null);
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        MainActivity spanish = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The restarted activity loads its text from the chosen language's resources.
        assertEquals("Aún no hay grabaciones. Toca para grabar", ((TextView) spanish.findViewById(R.id.title_recording)).getText().toString());
    }

    @Test
    public void recordingOptionsPersistForTheirReaders() throws Exception {
        File folder = new File(app.getCacheDir(), "rec");
        // mkdirs returns false when the folder already exists, so isDirectory covers that case.
        assertTrue(folder.mkdirs() || folder.isDirectory());
        // The save folder is set first because the hide option creates .nomedia there.
        new Config(app).setSaveRecordingsFolder(folder.getPath());
        RecordingOptionActivity options = start(RecordingOptionActivity.class);

        options.findViewById(R.id.row_samplerate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.chk_16khz).performClick();
        // Picking the 16 kHz box stores 16000 as the sample rate.
        assertEquals(16000, LoginPreferenceManager.Companion.GetSampleRate(app, Constants.SAMPLERATE));

        options.findViewById(R.id.row_default_title).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llNameInOrder).performClick();
        assertTrue(LoginPreferenceManager.Companion.GetbooleanData_TitleInOrder(app, Constants.ISTitleNameOrder));
        // Choosing the title order must not set the registration flag.
        assertFalse(LoginPreferenceManager.Companion.GetbooleanData1(app, Constants.ISUserDataExisOnServer));
        assertEquals(app.getString(R.string.name_in_order), ((TextView) options.findViewById(R.id.txt_default_title_name)).getText().toString());

        // Toggling twice checks both directions: .nomedia is created, then removed.
        options.findViewById(R.id.chk_hidefromplayer).performClick();
        assertTrue(new File(folder, ".nomedia").exists());
        options.findViewById(R.id.chk_hidefromplayer).performClick();
        assertFalse(new File(folder, ".nomedia").exists());

        options.findViewById(R.id.chk_screenonoff).performClick();
        ActFaq11 faq = start(ActFaq11.class);
        // After the screen-on option is toggled, a screen opened afterwards has no keep-screen-on
        // flag.
        assertEquals(0, faq.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        options.findViewById(R.id.switch_toggle_askbeforesave).performClick();
        assertFalse(LoginPreferenceManager.Companion.GetbooleanDataBeforeSave(app, Constants.ISBEFORESAVE));
        // Turning off ask-before-save also finishes the options screen.
        assertTrue(options.isFinishing());
    }

    @Test
    public void faqListsEveryQuestionWithItsAnswer() {
        ActFaq11 faq = start(ActFaq11.class);
        RecyclerView list = faq.findViewById(R.id.recyclerView);
        String[] questions = app.getResources().getStringArray(R.array.Questionlist);
        assertEquals(questions.length, list.getAdapter().getItemCount());
        // The holder at position 0 is already bound because setup runs a layout pass.
        ActFaq11.ViewHolderFaq first = (ActFaq11.ViewHolderFaq) list.findViewHolderForAdapterPosition(0);
        assertEquals(questions[0], first.getTxtQuestion().getText().toString());
        assertEquals(app.getResources().getStringArray(R.array.Answerlist)[0], first.getTxtAnswer().getText().toString());
    }

    private Dialog rateFromBack(MainActivity main, int stars) {
        // rate_us is set true before every back press so the rate dialog appears each time.
        app.getSharedPreferences("voiceRecoeding", 0).edit().putBoolean("rate_us", true).commit();
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Stars are counted from 1 and children from 0, so 5 stars clicks child 4; 0 clicks none
        // and submits without a rating.
        if (stars > 0) ((ViewGroup) dialog.findViewById(R.id.rotationratingbar_main)).getChildAt(stars - 1).performClick();
        dialog.findViewById(R.id.btn_rate).performClick();
        return dialog;
    }

    @Test
    public void rateDialogSendsFiveStarsToTheStoreAndTwoStarsToMail() {
        MainActivity main = start(MainActivity.class);
        idle();
        // Submitting without stars keeps the dialog open and shows a toast.
        assertTrue(rateFromBack(main, 0).isShowing());
        assertEquals(app.getString(R.string.rate_us_txt), ShadowToast.getTextOfLatestToast());

        rateFromBack(main, 5);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // After the store visit, rate_us is cleared so the dialog is not offered again.
        assertFalse(app.getSharedPreferences("voiceRecoeding", 0).getBoolean("rate_us", true));

        rateFromBack(main, 2);
        // Low ratings go through a chooser whose EXTRA_INTENT is a mailto ACTION_SENDTO.
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
    }

    @Test
    public void purchaseWithTheUnpaidBillingLeavesTheAppUnpurchased() throws Exception {
        SettingsNewActivity settings = start(SettingsNewActivity.class);
        idle();
        // A SkuDetails built from JSON holding only a productId is set directly, so the premium
        // button has a product to buy.
        settings.setMySkuDetails(Collections.singletonList(new SkuDetails("{\"productId\":\"inapp1\"}")));
        settings.findViewById(R.id.ivPremium).performClick();
        idle();
        // With the test's billing never completing a purchase, the purchased flag stays false.
        assertFalse(LoginPreferenceManager.Companion.GetbooleanData1(app, Constants.ISAPPURCHASED));
    }
}
