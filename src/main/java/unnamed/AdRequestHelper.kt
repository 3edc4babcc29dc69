package unnamed

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.calldorado.CalldoradoApplication
import com.calldorado.ad.data_models.AdProfileModel
import com.calldorado.stats.StatsReceiver
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest

object AdRequestHelper {
    
    /**
     * Creates an AdRequest with all necessary configurations.
     */
    @JvmStatic
    fun createAdRequest(context: Context, adProfileModel: AdProfileModel): AdRequest {
        val adRequestBuilder = AdRequest.Builder()
        
        // The builder is filled in place, so if configuration stops on an exception, the request
        // is still built from whatever was added before it.
        configureAdRequest(context, adRequestBuilder, adProfileModel)
        
        return adRequestBuilder.build()
    }
    
    /**
     * Configures the AdRequest with keywords, NPA settings, and other parameters.
     */
    @JvmStatic
    fun configureAdRequest(context: Context, adRequestBuilder: AdRequest.Builder, adProfileModel: AdProfileModel) {
        // Any exception here ends the remaining steps silently. For example, a failure while
        // reading keywords leaves the NPA extras already added.
        try {
            val config = CalldoradoApplication.eGh(context).Hom()

            if (!config.GDK().u7X()) {
                StatsReceiver.broadCastWaterfallEventProvider(
                    context,
                    adProfileModel,
                    "ad_dfp_npa_requested",
                    adProfileModel.Q5A()
                )
            }

            // The "npa" = "1" extra is the AdMob adapter's flag for non-personalized ads, and it
            // is sent only when both configuration checks pass.
            if (CalldoradoApplication.eGh(context).kBG() && !config.Ubh().h42()) {
                val extras = Bundle()
                extras.putString("npa", "1")
                adRequestBuilder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            }

            AdKeywordProvider.initialize(context)
            val keywords: CharSequence? = AdKeywordProvider.getKeywords(context)
            if (!keywords.isNullOrEmpty()) {
                // Keywords are split on commas without trimming, so "news, sport" adds "news" and
                // " sport".
                val keywordsArray = keywords.split(",".toRegex()).toTypedArray()
                for (keyword in keywordsArray) {
                    adRequestBuilder.addKeyword(keyword)
                }
            }
        } catch (e: Exception) {
            // Handle exceptions silently
        }
    }
    
    /**
     * Sends ad event broadcast.
     */
    @JvmStatic
    fun sendAdEventBroadcast(context: Context, eventName: String) {
        val iLoadedBloadcast = Intent()
        // Setting the package limits delivery of the broadcast to receivers inside this app.
        iLoadedBloadcast.setPackage(context.packageName)
        iLoadedBloadcast.action = "com.sdk.event.ad"
        iLoadedBloadcast.putExtra("adEvent", eventName)
        context.sendBroadcast(iLoadedBloadcast)
    }
}
