/*
 * Wraps the User Messaging Platform ad-consent flow around one ConsentInformation taken from the
 * given context. Callers get the shared instance from getInstance and run gatherConsent, or
 * checkConsentInfo for a bare update, from an activity. They then read canRequestAds and
 * isPrivacyOptionsRequired, which query the consent state on every access. gatherConsent requests
 * a consent-info update and, on success, shows the consent form only if the platform requires one.
 * It reports the result to its listener as a FormError or null.
 */
package com.quavidor.voicerecodeing.utils

import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

class GoogleMobileAdsConsentManager(context: Context) {
    val consentInformation: ConsentInformation =
            UserMessagingPlatform.getConsentInformation(context)

    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()
    val isPrivacyOptionsRequired: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    fun interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(error: FormError?)
    }

    fun gatherConsent(activity: Activity, onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener) {
        var deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
        var hashId = md5(deviceId)
        hashId.uppercase(Locale.getDefault())
        val debugSettings = ConsentDebugSettings.Builder(activity)
                .build()
        val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings)
                .build()
        consentInformation.requestConsentInfoUpdate(activity, params,
                {
                    // The platform calls back with a null error when no form was needed or the
                    // form was dismissed without error.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->  onConsentGatheringCompleteListener.consentGatheringComplete(formError) }
                }, { requestConsentError -> onConsentGatheringCompleteListener.consentGatheringComplete(requestConsentError) })
    }

    fun showPrivacyOptionsForm(activity: Activity, onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }

    companion object {
        @Volatile
        private var instance: GoogleMobileAdsConsentManager? = null
        /**
         * Double-checked locking on a volatile field: only the context from the first call is
         * kept, and later contexts are ignored.
         */
        fun getInstance(context: Context) =
                instance ?: synchronized(this) {
                    instance
                            ?: GoogleMobileAdsConsentManager(context).also { instance = it }
                }
    }


    fun md5(input: String): String {
        return try {
            val md = MessageDigest.getInstance("MD5")
            // BigInteger(1, …) reads the digest as positive. toString(16) drops leading zeros and
            // padStart restores them, so the result is always 32 hex characters.
            BigInteger(1, md.digest(input.toByteArray())).toString(16).padStart(32, '0')
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }


     /**
      * Sends the same request as gatherConsent but hands both outcomes to the caller's listeners
      * and shows no form.
      */
     fun checkConsentInfo(activity: Activity,     successListener: ConsentInformation.OnConsentInfoUpdateSuccessListener,     failureListener: ConsentInformation.OnConsentInfoUpdateFailureListener) {
         var deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
         var hashId = md5(deviceId)
         hashId.uppercase(Locale.getDefault())
         val debugSettings = ConsentDebugSettings.Builder(activity)
             .build()
         val params = ConsentRequestParameters.Builder()
             .setConsentDebugSettings(debugSettings)
             .build()
         consentInformation.requestConsentInfoUpdate(activity, params, successListener, failureListener)
     }

}
