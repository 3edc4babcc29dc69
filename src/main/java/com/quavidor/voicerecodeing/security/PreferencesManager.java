/*
 * Holds app-wide flags and the chosen language code in one private SharedPreferences file named
 * after the app_name string. Callers share one instance through getInstance, which is created
 * lazily under a class lock with a second null check so concurrent first calls build only one.
 * Each setter writes one key with apply(), which updates memory at once and writes to disk in the
 * background. Getters fall back to false or "" when a key was never written.
 */
package com.quavidor.voicerecodeing.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavidor.voicerecodeing.R;

public class PreferencesManager {

    public static  final String SHARED_PREFS_IS_LANGUAGE_SELECTED = "pref_is_language_selected";
    public static  final String SHARED_PREFS_PRIVACY_POLICY_ACCEPTED = "pref_privacy_policy_accepted";
    public static  final String SHARED_PREFS_SELECTED_LANGUAGE= "pref_selected_language";
    private static PreferencesManager sInstance;
    Context context;
    SharedPreferences preferences;

    public static PreferencesManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (PreferencesManager.class) {
                if (sInstance == null) {
                    // The application context is stored rather than the caller's, so the shared
                    // object never keeps an Activity alive after it is destroyed.
                    sInstance = new PreferencesManager(context.getApplicationContext());
                }
            }
        }
        return sInstance;
    }
    /**
     * The constructor is public, so calling it directly gives a separate object over the same
     * preferences file, bypassing sInstance.
     */
    public PreferencesManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
    }

    public boolean isMiPermissionDialogShow() {
        // Returns false until setMiPermissionDialogShow has stored a value.
        return preferences.getBoolean("isMiPermissionDialogShow", false);
    }

    public void setMiPermissionDialogShow(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isMiPermissionDialogShow", status);
        editor.apply();
    }

    public boolean isAutoStartDialogShow() {
        return preferences.getBoolean("isAutoStartDialogShow", false);
    }

    public void setAutoStartDialogShow(boolean status) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isAutoStartDialogShow", status);
        editor.apply();
    }


    public String getLanguageCode() {
        // Returns "" when no code was saved. This value is independent of the isLanguageSelected
        // flag, so callers set both.
        return preferences.getString(SHARED_PREFS_SELECTED_LANGUAGE, "");
    }

    public void setLanguageCode(String languageCode) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SHARED_PREFS_SELECTED_LANGUAGE, languageCode);
        editor.apply();
    }

    public boolean isPrivacyPolicyAccepted() {
        return preferences.getBoolean(SHARED_PREFS_PRIVACY_POLICY_ACCEPTED, false);
    }

    public void putPrivacyPolicyAccepted(boolean isAccepted){
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SHARED_PREFS_PRIVACY_POLICY_ACCEPTED, isAccepted);
        editor.apply();
    }

    public boolean isLanguageSelected() {
        return preferences.getBoolean(SHARED_PREFS_IS_LANGUAGE_SELECTED, false);
    }

    public void setLanguageSelected(boolean languageSelected) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SHARED_PREFS_IS_LANGUAGE_SELECTED, languageSelected);
        editor.apply();
    }
}
