/*
 * Asks the user to redraw the stored unlock pattern. On a match it records that the pattern was
 * confirmed and closes. The stored pattern is read once in onCreate from the "PREFS" preferences
 * that CreatePasswordActivity writes, and a missing value falls back to "0". A wrong pattern shows
 * a toast and clears the grid so the user can try again.
 */
package com.quavidor.voicerecodeing.newui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.utils.Constants;
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager;

import java.util.List;

public class ConfirmPasswordActivity extends AppCompatActivity {
    RelativeLayout rlConfirmPattern, rlPattern;
    PatternLockView mPatternLockViewConfirm;

    String password;
    PatternLockView mPatternLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_password);
        hideNavigationBar();
        // The password is read only here, so a pattern saved while this screen is open is not seen
        // until the activity is recreated.
        SharedPreferences sharedPref = getSharedPreferences("PREFS", Context.MODE_PRIVATE);
        password = sharedPref.getString("password", "0");
        mPatternLockViewConfirm = findViewById(R.id.pattern_lock_view_confirm);

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mPatternLockViewConfirm.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {

                // The "0" check comes first because "0" is the default when nothing is stored.
                // Without it, a missing pattern could match a drawn pattern whose string form is
                // also "0".
                if (!"0".equals(password)
                        && password.equals(PatternLockUtils.patternToString(mPatternLockViewConfirm, pattern))) {
                    LoginPreferenceManager.Companion.SavebooleanDataConfirmPasswordDone(ConfirmPasswordActivity.this, Constants.CONFIRMPASSDONE, true);

                    // The toast still appears after finish, because finishing is asynchronous and
                    // the activity context is still valid here.
                    finish();
                    Toast.makeText(ConfirmPasswordActivity.this,
                            getResources().getString(R.string.toast_msg_pin_success),
                            Toast.LENGTH_SHORT).show();

                } else {
                    Toast.makeText(ConfirmPasswordActivity.this,
                            getResources().getString(R.string.toast_msg_wrong_password),
                            Toast.LENGTH_SHORT).show();
                    // Clearing the grid means the next attempt starts from an empty grid instead
                    // of the rejected drawing.
                    mPatternLockViewConfirm.clearPattern();
                }

            }

            @Override
            public void onCleared() {

            }
        });

    }


    /**
     * With the immersive flag, the navigation bar comes back after an edge swipe and stays until
     * these flags are applied again.
     */
    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

}
