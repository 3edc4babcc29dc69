package com.quavidor.voicerecodeing.ads;

import android.app.Activity;

import com.ads.control.ads.AperoAd;
import com.ads.control.ads.AperoAdCallback;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.quavidor.voicerecodeing.R;

/**
 * Preloads the home and language native ads through the Apero library, so the screens can show them at once.
 * isAdLoaded / isAdLoadFailed tell the outcome of the latest of these loads.
 */
public class AperoAds {
    private static AperoAds instance;

    public ApNativeAd mHomeNativeAd;
    public ApNativeAd mLangNativeAd;
    public boolean isAdLoaded = false;
    public boolean isAdLoadFailed = false;

    public static synchronized AperoAds getInstance() {
        if (instance == null) instance = new AperoAds();
        return instance;
    }

    /** Loads the home screen's medium native ad into mHomeNativeAd. */
    public void loadHomeNativeAdMedium(Activity activity) {
        loadNativeAd(activity, R.string.NATIVE_ID_HOME_APERO, R.layout.custom_apero_native_medium_ads, true);
    }

    /** Loads the language screen's native ad into mLangNativeAd. */
    public void loadLanguageNativeAdNew(Activity activity) {
        loadNativeAd(activity, R.string.NATIVE_ID_LANGUAGE_APERO, R.layout.apero_custom_native_admob_free_size_ads, false);
    }

    private void loadNativeAd(Activity activity, int adId, int layout, boolean home) {
        AperoAd.getInstance().loadNativeAdResultCallback(activity, activity.getString(adId), layout,
                new AperoAdCallback() {
                    @Override
                    public void onNativeAdLoaded(ApNativeAd nativeAd) {
                        super.onNativeAdLoaded(nativeAd);
                        if (home) mHomeNativeAd = nativeAd;
                        else mLangNativeAd = nativeAd;
                        isAdLoaded = true;
                        isAdLoadFailed = false;
                    }

                    @Override
                    public void onAdFailedToLoad(ApAdError adError) {
                        super.onAdFailedToLoad(adError);
                        isAdLoaded = false;
                        isAdLoadFailed = true;
                    }
                });
    }
}
