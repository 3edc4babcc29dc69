package com.quavidor.voicerecodeing.security;

import android.content.Context;
import android.content.SharedPreferences;

import com.quavidor.voicerecodeing.utils.Constants;

/**
 * Values of the private lock kept in the Constants.SHARED_PREFS file: the security question and
 * answer (Constants.SECURITY_QUESTION / SECURITY_ANSWER) and the login type (Constants.LOGIN_TYPE).
 */
public class Utils {

    public static void saveToUserDefaults(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void saveIntegerToUserDefaults(Context context, String key, int value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Constants.SHARED_PREFS, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /** Returns an empty string when nothing has been saved under the key. */
    public static String getFromUserDefaults(Context context, String key) {
        return context.getSharedPreferences(Constants.SHARED_PREFS, Context.MODE_PRIVATE).getString(key, "");
    }
}
