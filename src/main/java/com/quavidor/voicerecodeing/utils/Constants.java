/*
 * Gathers the string keys used to read and write SharedPreferences entries, a set of mutable
 * static flags and values shared across the whole process, and four helpers that persist a
 * permission flag and a tree URI string. The helpers all use the preferences file literally named
 * "pref", not SHARED_PREFS, PREF_NAME or LOGIN_PREFERENCE, so values they store are only visible
 * through these same getters. The static flags live only in memory and are never saved by this
 * class.
 */
package com.quavidor.voicerecodeing.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Constants {

    /**
     * Read once when the class is first loaded. A JVM system property with this name overrides the
     * built-in default, and later changes to the property have no effect.
     */
    public static final String BASE_URL = System.getProperty("voicerecorder.base_url", "https://api.example/API/Api_voicerecorder/");
    public static final String IAP = "In_App_Purchase";

    public static String PRIVACYDONE = "PrivacyDone";
    public static String ISLANGDONE = "ISLANGDONE";
    public static final String PIN = "pin";
    /**
     * Flags like this one are visible to every class in the process and go back to their initial
     * values whenever the process restarts, because nothing here persists them.
     */
    public static boolean isLanguageChanged = false;
    public static String PREF_NAME = "PREF_NAME";
    public static String ISITEMLOCK = "ITEMLOCK";
    public static final String LANGUAGE_CODE = "language_code";
    public static String ISLOCKRECORDING = "LOCKRECORDING";
    public static String ISLOCKSESSION = "ISLOCKSESSION";
    public static String CONFIRMPASSDONE = "CONFIRMPASSDONE";
    public static final String LOGIN_TYPE = "login_type";
    public static boolean isSessionLock = false;
    public static String ISDARK = "DARKMODE";
    public static String ISCDO = "CDO";
    public static String ISSYSTEM = "SYSTEM";
    public static String ISTitleNameOrder = "titlenameorder";
    public static String Is_USER_CHANGE_HIDE_MEDIA_PLAYER = "deaultentry";
    public static boolean isInitialized = false;

    public static final String SHARED_PREFS = "ApplockPreferences";
    public static final String SECURITY_QUESTION = "security_question";
    public static final String SECURITY_ANSWER = "security_answer";
    public static String ISSECURITYSHOW = "ISSECURITYSHOW";
    public static String ISSECURITYQUE = "ISSECURITYQUE";
    public static String ISBEFORESAVE = "isbeforesave";
    public static boolean isshow = false;
    public static String ISHIDEFROMMEDIA = "hidefrommedia";
    public static String DEVICE_TOKEN = "devicetoken";
    public static String DEVICE_ID = "deviceid";
    public static String DEVICE_EMAILID = "deviceemailid";
    public static String STORING_LOCATION = "storinglocation";
    public static String SAMPLERATE = "samplerate";
    public static String ISKEEPSCREENON = "screenon";


    /**
     * The file name is null until some caller assigns it, and the position starts at 0. Both are
     * kept only in memory.
     */
    public static String PlayRecording__PreveouseFileName;
    public static int PlayRecording_SongCurrentPosition = 0;
    public static boolean isSplashAdShown = false;
    public static String ISUserDataExisOnServer = "existdata";

    public static int RINGTONE = 1;
    public static int NOTIFICATION = 3;
    public static int ALARM = 2;

    public static boolean IsGenerateNewFileNam = true;

    public static boolean isShplashScreen = false, isAppInBackground = false,isFirsttimeshow=false;


    public static boolean isFirstTime = true;

    public static String ISAPPURCHASED = "isapppurchased";


    public static boolean first_time_home_screen_77 = true;
    public static boolean first_time_home_native_load_77 = true;
    public static boolean first_time_home_native_req_77 = true;

    public static boolean first_time_privacy_policy_screen_77 = true;

    public static boolean first_time_language_screen_77 = true;
    public static boolean first_time_language_native_load_77 = true;
    public static boolean first_time_language_native_req_77 = true;

    /**
     * commit() writes to disk synchronously before returning, so the stored flag is durable by the
     * time getPermission is next called, at the cost of blocking the calling thread.
     */
    static public void setPermission(Context context, boolean isPermission) {
        SharedPreferences.Editor settings;
        settings = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        settings.putBoolean("isPermission", isPermission);
        settings.commit();
    }

    /**
     * Returns false when setPermission has never been called.
     */
    static public boolean getPermission(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return settings.getBoolean("isPermission", false);
    }

    /**
     * Stores the string exactly as given, and a later call replaces the earlier value.
     */
    static public void setTreeUri(Context context, String treeUri) {
        SharedPreferences.Editor settings;
        settings = context.getSharedPreferences("pref", Context.MODE_PRIVATE).edit();
        settings.putString("treeUri", treeUri);
        settings.commit();
    }

    /**
     * Returns an empty string when no URI was stored, so callers must handle that case before
     * parsing it.
     */
    static public String getTreeUri(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences("pref", Context.MODE_PRIVATE);
        return settings.getString("treeUri", "");
    }

    public static String LOGIN_PREFERENCE = "recorderdata";

}
