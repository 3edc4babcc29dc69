/*
 * Checks a drawn pattern against the one stored in "PREFS" and, on a match, takes one of three
 * routes chosen from the launching intent. When it comes from CreatePasswordActivity, it marks the
 * new pattern as confirmed. It then either closes, if the security question was already shown, or
 * continues to ConfirmEmailActivity with any recording forwarded. With isUnlockSetting, it toggles
 * the lock-recording preference, sets locked to 0 on every row of the recordings table, and
 * returns RESULT_OK. Otherwise it opens PrivateLockActivity and marks the session locked. A
 * mismatch clears the grid and the session flag.
 */
package com.quavidor.voicerecodeing.newui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.dialog.ForgotPasswordDialog;
import com.quavidor.voicerecodeing.models.ItemList;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.DB.Category.RecordingDatabaseHelper;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import java.util.ArrayList;
import java.util.List;

public class InputPasswordActivity extends AppCompatActivity {
    ArrayList<ItemList> playList;
    ItemList playItem;
    String path;
    int currentPosition = 0;
    boolean isPlayer = false;
    PatternLockView mPatternLockView;
    String password, isFromCreatPaasword;
    TextView textView, tvForgotPassword;
    String setpin;

    ForgotPasswordDialog forgotPasswordDialog;

    RecordingDatabaseHelper recordingDatabaseHelper;
    boolean isUnlock = false;
    boolean isLock = false;
    boolean isUnlockSetting = false;
    boolean isTrim = false;
    boolean isEffect = false;
    boolean isShare = false;
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_password);
        hideNavigationBar();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recordingDatabaseHelper = new RecordingDatabaseHelper(this);
        textView = findViewById(R.id.textView);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        // The forgot link stays hidden until the security-question flag is set.
        // ConfirmEmailActivity sets that flag once an answer is saved.
        if (!LoginPreferenceManager.Companion.GetbooleanDataSecurity_Que(this, Constants.ISSECURITYQUE)) {
            tvForgotPassword.setVisibility(View.GONE);
        }

        final Bundle extras = this.getIntent().getExtras();

        intent = this.getIntent();
        int lockExtra = intent.getIntExtra("isLock", -1);
        // Only an exact 0 means unlock. A missing extra (-1), 1, or any other value means lock, so
        // the -1 that CreatePasswordActivity forwards when it had no value yields isLock true.
        if (lockExtra == 0) {
            isUnlock = true;
            isLock = false;
        } else {
            isUnlock = false;
            isLock = true;
        }
        isPlayer = intent.getBooleanExtra("isPlayer", false);
        isTrim = intent.getBooleanExtra("isTrim", false);
        isEffect = intent.getBooleanExtra("isEffect", false);
        isShare = intent.getBooleanExtra("isShare", false);
        isUnlockSetting = intent.getBooleanExtra("isUnlockSetting", false);
        currentPosition = intent.getIntExtra("playPosition", 0);
        path = intent.getStringExtra("path");
        playList = (ArrayList<ItemList>) intent.getSerializableExtra("playList");
        playItem = (ItemList) intent.getSerializableExtra("playItem");
        boolean isFromCreatePassword = extras.getBoolean("isFromCreatPaasword", false);
        // This applies only during first-time confirmation, while the confirm-done flag is still
        // false. The prompt changes to the redraw text, and the forgot link becomes INVISIBLE,
        // which keeps its layout space unlike GONE.
        if (isFromCreatePassword && LoginPreferenceManager.Companion.GetbooleanDataConfirmPasswordDone(this, Constants.CONFIRMPASSDONE) == false) {
            Bundle extra = getIntent().getExtras();
            setpin = extra.getString("Pin");
            textView.setText(R.string.redraw_pattern_confirm);
            tvForgotPassword.setVisibility(View.INVISIBLE);
        }
        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displaysecurityDialogue();

            }
        });
        // The password is read once. On the path from CreatePasswordActivity, that screen's apply
        // has already put the new pattern in memory, so this read sees it.
        SharedPreferences sharedPref = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        password = sharedPref.getString("password", "0");
        mPatternLockView = findViewById(R.id.pattern_lock_view);
        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {

            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // A match needs the string encoding of the drawn dots to equal the stored string
                // exactly.
                if (password.equals(PatternLockUtils.patternToString(mPatternLockView, pattern))) {
                    // isFromCreatePassword was captured once in onCreate, so the route here cannot
                    // change while the activity lives.
                    if (isFromCreatePassword) {
                        // displaysecurityDialogue sets this flag before the pattern is re-created.
                        // After a forgot-pattern reset, the confirmation just closes instead of
                        // asking for a security question again.
                        if (LoginPreferenceManager.Companion.GetbooleanDataShowSecurity(InputPasswordActivity.this, Constants.ISSECURITYSHOW)) {
                            LoginPreferenceManager.Companion.SavebooleanDataConfirmPasswordDone(InputPasswordActivity.this, Constants.CONFIRMPASSDONE, true);
                            finish();
                        } else {
                            LoginPreferenceManager.Companion.SavebooleanDataConfirmPasswordDone(InputPasswordActivity.this, Constants.CONFIRMPASSDONE, true);
                            Intent intent = new Intent(getApplicationContext(), ConfirmEmailActivity.class);
                            if (getIntent().hasExtra("itemData")) {
                                intent.putExtra("itemData", getIntent().getSerializableExtra("itemData"));
                            }
                            startActivity(intent);
                            finish();
                        }


                    } else if (isUnlockSetting) {
                        // The preference is toggled, but the table update below runs either way
                        // and always writes 0.
                        boolean isLockedPreviously = LoginPreferenceManager.Companion.GetbooleanDataLockRec(InputPasswordActivity.this, Constants.ISLOCKRECORDING);
                        LoginPreferenceManager.Companion.SavebooleanDataLockRec(InputPasswordActivity.this, Constants.ISLOCKRECORDING, !isLockedPreviously);
                        // Unlock every stored recording
                        SQLiteDatabase db = recordingDatabaseHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("locked", 0);
                        // A null where clause makes the update apply to every row of the
                        // recordings table.
                        db.update("recordings", values, null, null);
                        db.close();
                        // The launching intent goes back as result data with RESULT_OK. Backing
                        // out returns the same intent with RESULT_CANCELED, so the caller tells
                        // the two apart by the code.
                        setResult(RESULT_OK, getIntent());
                        finish();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), PrivateLockActivity.class);
                        startActivity(intent);
                        finish();
                        Constants.isSessionLock=true;
                    }
                } else {
                    Toast.makeText(InputPasswordActivity.this,
                            getResources().getString(R.string.toast_msg_try_again),
                            Toast.LENGTH_SHORT).show();
                    mPatternLockView.clearPattern();
                    // Any failed attempt sets the session flag to false, even if an earlier match
                    // had set it to true.
                    Constants.isSessionLock=false;
                }

            }

            @Override
            public void onCleared() {

            }
        });

    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED, getIntent());
        finish();

    }
    /**
     * Every result, whatever its request code or result code, closes this screen with RESULT_OK.
     * This includes the request-1 CreatePasswordActivity started from the forgot dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The dialog callback first sets the security-shown flag and then starts pattern creation for
     * request 1. Because the flag is set, the confirmation that follows closes instead of routing
     * to ConfirmEmailActivity.
     */
    public void displaysecurityDialogue() {
        new ForgotPasswordDialog(this).showDialog(() -> {
            LoginPreferenceManager.Companion.SavebooleanDataShowSecurity(InputPasswordActivity.this, Constants.ISSECURITYSHOW, true);
            Intent intent = new Intent(getApplicationContext(), CreatePasswordActivity.class);
            intent.putExtra("from_main",true);
            startActivityForResult(intent,1);
        });

    }
    /**
     * On API 30 and above, the insets controller hides the navigation bar. On API 23 to 29, the &
     * binds tighter than the |, so the current flags are masked to just the light-status-bar bit
     * and then combined with hide-navigation and immersive. Below API 23 nothing changes, and any
     * exception is only printed.
     */
    public void hideNavigationBar() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (getWindow().getDecorView().getWindowInsetsController() != null) {
                    getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.navigationBars());
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE | getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Drawing system bar backgrounds must be enabled and translucent status cleared for
     * setStatusBarColor to take visible effect.
     */
    private void setStatusBarColor(int color) {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }


}
