/*
 * Posts the device id, push token, email and a fixed device type to the server's add_data
 * endpoint. On a success callback it records in preferences that the user data exists on the
 * server. The device id getter tries the telephony id first, then the id stored in preferences,
 * then a newly generated UUID. A generated UUID is saved, so later calls reuse it. Both the
 * request and the response handler read and write preferences through the held Activity.
 */
package com.quavidor.voicerecodeing.models

import android.app.Activity
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.Log

import com.quavidor.voicerecodeing.utils.Constants
import com.quavidor.voicerecodeing.utils.LoginPreferenceManager
import com.quavidor.voicerecodeing.utils.UserEmailFetcher
import com.loopj.android.http.AsyncHttpClient
import com.loopj.android.http.AsyncHttpResponseHandler
import com.loopj.android.http.RequestParams

import cz.msebera.android.httpclient.Header

import java.util.UUID

import kotlin.text.Charsets

class SendUserInfo(var activity: Activity) {

    /**
     * Exceptions thrown while building or starting the request are caught and dropped; the
     * response arrives later through SendUserData.
     */
    fun postUserData() {
        try {
            val params = RequestParams()
            val client = AsyncHttpClient()
            // The timeout is in milliseconds, so 60 * 1000 gives 60 seconds.
            client.setTimeout(60 * 1000)
            params.put("device_id", deviceID)
            params.put("device_token", token)
            params.put("device_type", 2)
            params.put("email", email)
            client.post(Constants.BASE_URL + "add_data", params, SendUserData())
        } catch (ex: Exception) {}
    }

    // Falls back to the stored id, or a newly generated UUID, when the system id is empty.
    private val deviceID: String
       get() {
           val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
           var identifier: String? = null
           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
               // A SecurityException, raised when the permission is missing, becomes null so the
               // fallback chain below runs.
               identifier = try { telephonyManager.imei } catch (e: SecurityException) { null }
               if (identifier.isNullOrEmpty()) {
                   identifier = storedDeviceId
                   // storedDeviceId yields an empty string when nothing is saved, so this branch
                   // covers the first run. The new UUID is persisted so later calls return the
                   // same value.
                   if (identifier.isEmpty()) {
                       identifier = UUID.randomUUID().toString()
                       setDeviceId(identifier)
                   }
               }
           }else{
               // Before API 26 the older deviceId call is used, with the same fallback as the
               // branch above.
               identifier = try { telephonyManager.deviceId } catch (e: SecurityException) { null }
               if (identifier.isNullOrEmpty()) {
                   identifier = storedDeviceId
                   if (identifier.isEmpty()) {
                       identifier = UUID.randomUUID().toString()
                       setDeviceId(identifier)
                   }
               }
           }
           // Every branch leaves a non-null, non-empty value by this point, so the assertion
           // cannot fail.
           return identifier!!
       }

    private val email: String
        get() {
            // If the lookup yields null, toString sends the literal text null.
            return UserEmailFetcher.getEmail(activity).toString()
        }

    private val token: String
        get() {
            // A missing token is likewise sent as the text null.
            return LoginPreferenceManager.GetStringData(activity, Constants.DEVICE_TOKEN).toString()
        }

    private val storedDeviceId: String
        get() {
            // Maps a missing value to an empty string, which the deviceID getter treats as not
            // set.
            return LoginPreferenceManager.GetStringData(activity, Constants.DEVICE_ID) ?: ""
        }

    private fun setDeviceId(identifier: String) {
        LoginPreferenceManager.SaveStringData(activity, Constants.DEVICE_ID, identifier)
    }

    inner class SendUserData : AsyncHttpResponseHandler() {
        override fun onSuccess(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?) {
           try {
               // On a null body the non-null assertion throws, and the catch then skips the flag
               // write below.
               Log.e("TAG", String(responseBody!!, Charsets.UTF_8))
                LoginPreferenceManager.SavebooleanData(activity, Constants.ISUserDataExisOnServer, true)
           }catch (ex: Exception){}
        }

        /**
         * Failures are ignored, leaving the stored flag unchanged.
         */
        override fun onFailure(statusCode: Int, headers: Array<out Header>?, responseBody: ByteArray?, error: Throwable?) {
        }

    }
}
