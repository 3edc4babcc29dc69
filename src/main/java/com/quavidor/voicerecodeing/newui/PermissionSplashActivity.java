/*
 * Shows a screen with one Next button. Pressing it requests storage, audio-recording and account
 * permissions through Dexter. Once all of them are granted, the whole task is replaced with
 * CalldoradoPermissionActivity. If any is denied, a toast appears and the user stays here to press
 * Next again.
 */
package com.quavidor.voicerecodeing.newui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.quavidor.voicerecodeing.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

public class PermissionSplashActivity extends AppCompatActivity implements View.OnClickListener {
    private CardView btnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.permission_for_administartor);
        initView();
    }

    private void checkPermission() {
        // All four must be granted. areAllPermissionsGranted returns false if even one is denied,
        // so a partial grant still ends in the toast.
        String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.GET_ACCOUNTS};
        Dexter.withContext(this)
                .withPermissions(PERMISSIONS)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openCalldoradoPermissionActivity();
                        } else {
                            Toast.makeText(PermissionSplashActivity.this, getString(R.string.permission_is_required), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continuing the request takes the user straight to the system prompt,
                        // with no rationale screen in between.
                        token.continuePermissionRequest();
                    }
                })
                .check();
    }

    private void initView() {
        btnNext = findViewById(R.id.btnNext);
        btnNext.setOnClickListener(this);
    }

    private void openCalldoradoPermissionActivity() {
        Intent intent = new Intent(getApplicationContext(), CalldoradoPermissionActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the current task before the next screen
        // starts, so Back cannot return to this screen. NO_ANIMATION suppresses the transition.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The activity itself is the click listener, so the view id decides the action. Only
        // btnNext starts the permission check.
        if (v.getId() == R.id.btnNext) {
            checkPermission();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
