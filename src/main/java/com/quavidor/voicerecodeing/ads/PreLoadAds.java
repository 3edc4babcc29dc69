package com.quavidor.voicerecodeing.ads;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.quavidor.voicerecodeing.R;

/**
 * A banner loaded ahead (LoadAdaptiveBanner) and shown later in any screen (ShowBanner), and native ads shown in
 * a given frame. Where no ad is there to show, the frame is hidden.
 */
public class PreLoadAds {
    private static PreLoadAds instance;
    private AdView bannerAdView;

    public static synchronized PreLoadAds getInstance() {
        if (instance == null) instance = new PreLoadAds();
        return instance;
    }

    /**
     * Loads an adaptive banner as wide as the screen. When showOnLoad is set it goes into container once loaded;
     * a failed load hides container.
     */
    public void LoadAdaptiveBanner(Activity activity, String adId, boolean showOnLoad, FrameLayout container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        AdView adView = new AdView(activity.getApplicationContext());
        adView.setAdUnitId(adId);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity,
                (int) (metrics.widthPixels / metrics.density)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                bannerAdView = adView;
                if (showOnLoad && container != null) ShowBanner(activity, container);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (container != null) container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Moves the loaded banner into container, or hides container when none is loaded. */
    public void ShowBanner(Activity activity, FrameLayout container) {
        if (bannerAdView == null) {
            container.setVisibility(View.GONE);
            return;
        }
        if (bannerAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) bannerAdView.getParent()).removeView(bannerAdView);
        }
        container.removeAllViews();
        container.addView(bannerAdView);
        container.setVisibility(View.VISIBLE);
    }

    public void ShowNativeAdPreloaded(FrameLayout frameLayout, Activity activity, String adId) {
        showNativeAd(frameLayout, activity, adId);
    }

    public void ShowNativeAdRecordingList(FrameLayout frameLayout, Activity activity) {
        showNativeAd(frameLayout, activity, activity.getString(R.string.NATIVE_ID_RECORDING_LIST));
    }

    /** Loads a native ad into frameLayout (small layout); a failed load hides the frame. */
    private void showNativeAd(FrameLayout frameLayout, Activity activity, String adId) {
        new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> {
                    if (activity.isFinishing()) {
                        nativeAd.destroy();
                        return;
                    }
                    AdmobAdManager.getInstance().populateUnifiedNativeAdView(activity, frameLayout, nativeAd,
                            false, false);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        frameLayout.setVisibility(View.GONE);
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
