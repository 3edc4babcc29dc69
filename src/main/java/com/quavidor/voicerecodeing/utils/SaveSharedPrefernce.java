package com.quavidor.voicerecodeing.utils;

import android.content.Context;

/**
 * Keeps the theme chosen in the settings list: an index into R.array.theme (0 Light, 1 Dark,
 * 2 System Default). Light until one is chosen, as the app starts in light mode.
 */
public class SaveSharedPrefernce {

    private static final String CHECK_THEME = "checktheme";

    public static int getChecktheme(Context context) {
        return context.getSharedPreferences(Constants.LOGIN_PREFERENCE, Context.MODE_PRIVATE)
                .getInt(CHECK_THEME, 0);
    }

    public static void setChecktheme(Context context, int index) {
        context.getSharedPreferences(Constants.LOGIN_PREFERENCE, Context.MODE_PRIVATE)
                .edit().putInt(CHECK_THEME, index).apply();
    }
}
