/*
 * Lets the user draw a new unlock pattern, saves its string form to "PREFS", and hands off to
 * InputPasswordActivity so the user can redraw it as confirmation. The isLock and itemId extras,
 * plus an optional itemData, are copied forward unchanged so the screens that follow act on the
 * same recording. A pattern of fewer than three dots shows a toast and saves nothing.
 */
package com.quavidor.voicerecodeing.newui;

import android.content.Intent;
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

import java.util.List;

public class CreatePasswordActivity extends AppCompatActivity {
    RelativeLayout rlConfirmPattern, rlPattern;
    PatternLockView mPatternLockViewConfirm;

    String password;
    PatternLockView mPatternLockView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_password);
        hideNavigationBar();

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mPatternLockView = findViewById(R.id.pattern_lock_view);
        mPatternLockViewConfirm = findViewById(R.id.pattern_lock_view_confirm);

        mPatternLockView.addPatternLockListener(new PatternLockViewListener() {
            @Override
            public void onStarted() {
            }

            @Override
            public void onProgress(List<PatternLockView.Dot> progressPattern) {

            }

            @Override
            public void onComplete(List<PatternLockView.Dot> pattern) {
                // A size above 2 means at least three dots. A two-dot pattern gets only a toast,
                // and the drawing stays on the grid.
                if (pattern.size() > 2) {
                    // apply updates the in-memory preferences at once and writes to disk later.
                    // InputPasswordActivity reads the same "PREFS" file in its onCreate, so it
                    // already sees the new pattern.
                    SharedPreferences.Editor editor = getSharedPreferences("PREFS", MODE_PRIVATE).edit();
                    editor.putString("password", PatternLockUtils.patternToString(mPatternLockView, pattern));
                    editor.apply();
                    // A missing extra becomes -1 and is forwarded as -1. InputPasswordActivity
                    // treats any value other than 0 as locking.
                    int isLock = getIntent().getIntExtra("isLock", -1);
                    int itemId = getIntent().getIntExtra("itemId", -1);
                    Intent intent = new Intent(getApplicationContext(), InputPasswordActivity.class);
                    intent.putExtra("isLock", isLock);
                    intent.putExtra("itemId", itemId);
                    if (getIntent().hasExtra("itemData")) {
                        intent.putExtra("itemData", getIntent().getSerializableExtra("itemData"));
                    }
                    // This flag makes InputPasswordActivity treat a match as confirmation of a
                    // newly created pattern rather than a normal unlock.
                    intent.putExtra("isFromCreatPaasword", true);
                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so backing out of the
                    // confirmation screen does not return to pattern creation.
                    finish();
                } else {
                    Toast.makeText(CreatePasswordActivity.this, getString(R.string.toast_pattern_dot), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCleared() {

            }
        });

    }

    private void hideNavigationBar() {
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE;
        decorView.setSystemUiVisibility(uiOptions);
    }

}
