package com.quavidor.voicerecodeing.newui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.quavidor.voicerecodeing.R;

/**
 * Translucent hint shown over the system overlay-permission screen: it tells the user to switch
 * this app on there. A tap anywhere closes it and leaves the settings screen underneath.
 */
public class SettingPermissionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_permission);
        findViewById(R.id.layout_root).setOnClickListener(v -> finish());
    }
}
