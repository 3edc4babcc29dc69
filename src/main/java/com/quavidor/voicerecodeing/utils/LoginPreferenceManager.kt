/*
 * Reads and writes app settings and flags in Android SharedPreferences through static helpers in
 * the companion object, plus one helper that hides the system bars. Each helper opens a named
 * preferences file in private mode on every call, so a value is only seen by a getter that opens
 * the same file as its setter; for example, a flag saved with SavebooleanDataTheme is read back
 * with GetbooleanDataDark. Setters write with apply, except putHideUri, which uses commit. Each
 * getter supplies its own default when a key is absent, and getters that share a file can use
 * different defaults.
 */
package com.quavidor.voicerecodeing.utils

import android.app.Activity
import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.os.Build
import android.view.View

/**
 * Callers use the companion helpers through the class name and pass a Context on each call, so no
 * instance is needed to read or write a value.
 */
class LoginPreferenceManager(var context: Context) {

    companion object {

        /**
         * This is the key for both getHideUri and putHideUri, so it must hold the same value when
         * saving and when reading.
         */
        var isStorageServicePrm: String?="isStorageServicePrm"
        /**
         * Hides the navigation bar and enters fullscreen through the legacy systemUiVisibility
         * flags.
         */
        fun hideSystemNavigation(activity: Activity){
            // Only acts below API 30 (Android R); on API 30 and above the method returns without
            // changing anything.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                val decorView: View = activity.window.decorView
                // The assignment replaces any flags set on the decor view before, rather than
                // adding to them.
                decorView.systemUiVisibility =

                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
        /**
         * Stores a string in the LOGIN_PREFERENCE file; GetStringData reads it back and returns
         * null when the key was never written.
         */
        fun SaveStringData(context: Context, Key: String?, Value: String?) {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(Key, Value)
            // apply updates the in-memory value at once, so getters see it immediately, and queues
            // the disk write without waiting for it.
            editor.apply()
        }

        fun GetStringData(context: Context, Key: String?): String? {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getString(Key, null)
        }

        /**
         * Writes into LOGIN_PREFERENCE, the file read by GetbooleanData,
         * GetbooleanData_TitleInOrder, GetbooleanData_ScreenOn and GetbooleanData1; those four
         * differ only in the value they return when the key is missing.
         */
        fun SavebooleanData(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        /**
         * Uses its own file, "In_App_Purchase", separate from LOGIN_PREFERENCE, so flags saved
         * here are read only by GetbooleanIAP.
         */
        fun SavebooleanIAP(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences("In_App_Purchase", MODE_PRIVATE)
            val dataReader = sharedPreferences.edit()
            dataReader.putBoolean(Key, Value)
            dataReader.apply()
        }

        fun GetbooleanIAP(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences("In_App_Purchase", MODE_PRIVATE)
            // Returns false when no flag has been stored for the key.
            return sharedPreferences.getBoolean(Key, false)
        }

        /**
         * This and each following Saveboolean helper targets a dedicated file named by a Constants
         * value and is paired with the Getboolean helper that opens the same file.
         */
        fun SavebooleanDataTheme(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISDARK, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataLang(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISLANGDONE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataShowSecurity(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISSECURITYSHOW, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataSecurity_Que(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISSECURITYQUE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataPrivacyDone(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.PRIVACYDONE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataConfirmPasswordDone(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.CONFIRMPASSDONE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataCDO(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISCDO, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataLock_Session(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISLOCKSESSION, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataLockRec(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISLOCKRECORDING, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataItemLock(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISITEMLOCK, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        fun SavebooleanDataBeforeSave(context: Context, Key: String?, Value: Boolean) {
            val sharedPreferences = context.getSharedPreferences(Constants.ISBEFORESAVE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putBoolean(Key, Value)
            editor.apply()
        }

        /**
         * Defaults to true for an absent key, unlike GetbooleanData_TitleInOrder and
         * GetbooleanData1, which read the same file but default to false; the same unsaved key
         * therefore gives different answers depending on the getter used.
         */
        fun GetbooleanData(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, true)
        }

        fun GetbooleanData_TitleInOrder(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataDark(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISDARK, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataLangDone(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISLANGDONE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataCDO(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISCDO, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataShowSecurity(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISSECURITYSHOW, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataPrivacyDone(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.PRIVACYDONE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataConfirmPasswordDone(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.CONFIRMPASSDONE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataSecurity_Que(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISSECURITYQUE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataLock_Session(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISLOCKSESSION, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanDataLockRec(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISLOCKRECORDING, MODE_PRIVATE)
            // Defaults to true when nothing is stored, unlike most of the other flag getters here.
            return sharedPreferences.getBoolean(Key, true)
        }

        fun GetbooleanDataItemLock(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISITEMLOCK, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        fun GetbooleanData_ScreenOn(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, true)
        }

        fun GetbooleanDataBeforeSave(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.ISBEFORESAVE, MODE_PRIVATE)
            // Also defaults to true when the key has never been saved.
            return sharedPreferences.getBoolean(Key, true)
        }

        fun GetbooleanData1(context: Context, Key: String?): Boolean {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getBoolean(Key, false)
        }

        /**
         * Stores an int in LOGIN_PREFERENCE; GetIntData returns 0 for a missing key, so a saved 0
         * and no saved value look the same.
         */
        fun SaveIntgData(context: Context, Key: String?, Value: Int) {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(Key, Value)
            editor.apply()
        }

        fun GetIntData(context: Context, Key: String?): Int {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getInt(Key, 0)
        }

        /**
         * Performs the same write as SaveIntgData; GetSampleRate reads it back and falls back to
         * 44100 when the key is absent.
         */
        fun SaveSampleRate(context: Context, Key: String?, Value: Int) {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putInt(Key, Value)
            editor.apply()
        }

        /**
         * Stores the label as a string in the same file, so a key must keep one type: reading a
         * string entry with GetSampleRate makes SharedPreferences throw ClassCastException.
         */
        fun SaveSampleRateString(context: Context, Key: String?, Value: String) {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(Key, Value)
            editor.apply()
        }

        fun GetSampleRate(context: Context, Key: String?): Int {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            return sharedPreferences.getInt(Key, 44100)
        }

        fun GetSampleRateString(context: Context, Key: String?): String {
            val sharedPreferences = context.getSharedPreferences(Constants.LOGIN_PREFERENCE, MODE_PRIVATE)
            // Falls back to "44KHz" when the key is absent; toString turns the nullable result
            // into a non-null String.
            return sharedPreferences.getString(Key, "44KHz").toString()
        }
        /**
         * Reads from the PREF_NAME file under the key held in isStorageServicePrm and returns an
         * empty string, not null, when nothing has been saved.
         */
        fun getHideUri(context: Context): String? {
            val preferences: SharedPreferences? = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
            return preferences?.getString(isStorageServicePrm, "")
        }

        /**
         * Saving null removes the entry, so getHideUri then returns its empty default.
         */
        fun putHideUri(context: Context, value: String?) {
            val preferences: SharedPreferences = context.getSharedPreferences(Constants.PREF_NAME, Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = preferences.edit()
            editor.putString(isStorageServicePrm, value)
            // commit writes to disk on the calling thread before returning, unlike the apply calls
            // in the other setters, so the value is persisted once this method returns.
            editor.commit()
        }
    }
}
