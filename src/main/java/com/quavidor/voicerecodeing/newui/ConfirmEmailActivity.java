/*
 * Collects a security question and answer, stores them, then moves on to the private lock screen.
 * The question comes from a spinner filled with a string array, and the answer must not be blank.
 * On devices from the one manufacturer checked below, the first valid press only opens that
 * vendor's autostart settings and records that it did. Later presses take the normal path: hide
 * the keyboard, reset the login type, optionally toggle the lock on a passed-in recording, open
 * PrivateLockActivity, and mark the security question as set and the session as locked.
 */
package com.quavidor.voicerecodeing.newui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.security.PreferencesManager;
import com.quavidor.voicerecodeing.security.Utils;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class ConfirmEmailActivity extends AppCompatActivity {
EditText etAnswer;
LinearLayout loutNextBtn;
Spinner spinner_question;
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 124;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_email);
        hideNavigationBar();
        loutNextBtn= findViewById(R.id.loutNextBtn);
        spinner_question= findViewById(R.id.spinner_question);
        etAnswer= findViewById(R.id.etAnswer);

        // Items appear in resource order. The click handler reads whatever item is selected when
        // the button is pressed, so the first entry is stored if the user never changes it.
        String[] spinnerArray = getResources().getStringArray(R.array.array_question);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_question.setAdapter(adapter);
        // The selection is not tracked here. The click handler reads getSelectedItem directly when
        // the button is pressed.
        spinner_question.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        loutNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only answer only shows a toast. Nothing is saved and the
                // screen stays open.
                if (etAnswer.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            getResources().getString(R.string.toast_msg_security_question),
                            Toast.LENGTH_SHORT).show();
                } else {
                    // The answer is stored trimmed and lower-cased, so "  Blue " is saved as
                    // "blue". Both values are saved before the branch below, so they persist on
                    // either path.
                    Utils.saveToUserDefaults(getApplicationContext(),
                            "security_answer",
                            etAnswer.getText().toString().trim().toLowerCase());
                    Utils.saveToUserDefaults(getApplicationContext(),
                            "security_question",
                            spinner_question.getSelectedItem().toString());


                    // Lower-casing with Locale.ROOT keeps locale-specific casing rules from
                    // changing the match. Once the PreferencesManager flag is set, every later
                    // press goes to the else branch.
                    if ("xiaomi".equals(Build.MANUFACTURER.toLowerCase(Locale.ROOT)) &&
                            !PreferencesManager.getInstance(ConfirmEmailActivity.this).isAutoStartDialogShow()) {
                        // Open the MIUI autostart settings once
                        try {
                            // On this branch the activity stays open and the private lock screen
                            // is not started. The user must press the button again to continue.
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                            startActivity(intent);
                            PreferencesManager.getInstance(ConfirmEmailActivity.this).setAutoStartDialogShow(true);
                        } catch (Exception ignored) {

                        }
                    } else {
                        // The keyboard is hidden only when the input method is accepting text and
                        // some view has focus, because the window token comes from the focused
                        // view.
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        if (imm.isAcceptingText()) {
                            View view = ConfirmEmailActivity.this.getCurrentFocus();
                            if (view != null) {
                                InputMethodManager in = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                                in.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }

                        }
                        // Stores 0 under login_type before any navigation happens.
                        Utils.saveIntegerToUserDefaults(ConfirmEmailActivity.this, "login_type", 0);
                        // When a recording was forwarded through CreatePasswordActivity and
                        // InputPasswordActivity, its locked value toggles: 0 becomes 1, and any
                        // other value becomes 0. The row is then updated.
                        if (getIntent().hasExtra("itemData")) {
                            ItemList itemData;
                            itemData = (ItemList) getIntent().getSerializableExtra("itemData");
                            if (itemData.isLocked() == 0) {
                                itemData.setLocked(1);
                            } else {
                                itemData.setLocked(0);
                            }
                            RecordingDatabaseHelper recordingDatabaseHelper;
                            recordingDatabaseHelper = new RecordingDatabaseHelper(ConfirmEmailActivity.this);
                            recordingDatabaseHelper.updateItem(itemData);

                            // The event is posted only after updateItem returns, so subscribers to
                            // Intent events receive it once the database already holds the new
                            // value.
                            EventBus.getDefault().post(new Intent("DELETE ITEMS"));
                        }
                        Intent intent = new Intent(ConfirmEmailActivity.this, PrivateLockActivity.class);

                        startActivity(intent);

                        // finish only schedules destruction, so the two writes below still run
                        // before this handler returns.
                        finish();
                        LoginPreferenceManager.Companion.SavebooleanDataSecurity_Que(ConfirmEmailActivity.this, Constants.ISSECURITYQUE, true);
                        Constants.isSessionLock=true;

                    }


                }
            }
        });



    }
    /**
     * Only a RESULT_OK reply for request code 1 is passed up as RESULT_OK and closes the screen.
     * Any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode==1){
            setResult(RESULT_OK);
            finish();
        }

    }
    /**
     * Backing out also reports RESULT_OK, so a caller waiting for a result sees the same code
     * whether the user finished or left.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * With the immersive flag, the navigation bar comes back after an edge swipe and stays visible
     * until these flags are applied again.
     */
    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }
}
