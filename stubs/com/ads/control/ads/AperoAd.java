// Stand-in for the Apero ads library (com.ads.control, not served here): banner and native loads go through the AdMob stand-in,
// which never fills, so every load ends in onAdFailedToLoad and the library hides its shimmer and placeholder.
package com.ads.control.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;
import com.ads.control.config.AperoAdConfig;
import com.ads.control.funtion.AdCallback;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AperoAd {
  private static AperoAd instance;
  private AperoAdConfig adConfig;

  public static synchronized AperoAd getInstance() {
    if (instance == null) instance = new AperoAd();
    return instance;
  }

  public void init(Application context, AperoAdConfig adConfig, Boolean enableDebugMediation) {
    this.adConfig = adConfig;
  }

  /** Loads a banner into rootView's container; on failure only the callback is told (the caller hides the container). */
  public void loadBannerFragment(Activity activity, String id, View rootView, AdCallback callback) {
    AdView adView = new AdView(activity);
    adView.setAdUnitId(id);
    adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, 360));
    adView.setAdListener(new AdListener() {
      @Override
      public void onAdLoaded() {
        if (rootView instanceof FrameLayout) {
          ((FrameLayout) rootView).removeAllViews();
          ((FrameLayout) rootView).addView(adView);
        }
        callback.onAdLoaded();
      }

      @Override
      public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
      }
    });
    adView.loadAd(new AdRequest.Builder().build());
  }

  /** Loads a native ad and shows it in adPlaceHolder; on failure hides the shimmer and the placeholder. */
  public void loadNativeAd(Activity activity, String id, int layoutCustomNative, FrameLayout adPlaceHolder,
      ShimmerFrameLayout containerShimmerLoading, AperoAdCallback callback) {
    loadNativeAdResultCallback(activity, id, layoutCustomNative, new AperoAdCallback() {
      @Override
      public void onNativeAdLoaded(ApNativeAd nativeAd) {
        populateNativeAdView(activity, nativeAd, adPlaceHolder, containerShimmerLoading);
        callback.onAdLoaded();
        callback.onNativeAdLoaded(nativeAd);
      }

      @Override
      public void onAdFailedToLoad(ApAdError adError) {
        if (containerShimmerLoading != null) {
          containerShimmerLoading.stopShimmer();
          containerShimmerLoading.setVisibility(View.GONE);
        }
        if (adPlaceHolder != null) adPlaceHolder.setVisibility(View.GONE);
        callback.onAdFailedToLoad(adError);
      }
    });
  }

  /** Loads a native ad and hands it to the callback without showing it. */
  public void loadNativeAdResultCallback(Context context, String id, int layoutCustomNative, AperoAdCallback callback) {
    new AdLoader.Builder(context, id)
        .forNativeAd(nativeAd -> callback.onNativeAdLoaded(new ApNativeAd(layoutCustomNative, nativeAd)))
        .withAdListener(new AdListener() {
          @Override
          public void onAdFailedToLoad(LoadAdError error) {
            callback.onAdFailedToLoad(new ApAdError(error));
          }
        })
        .build()
        .loadAd(new AdRequest.Builder().build());
  }

  /** Shows a loaded native ad: its layout goes into adPlaceHolder, and the shimmer is hidden. */
  public void populateNativeAdView(Activity activity, ApNativeAd apNativeAd, FrameLayout adPlaceHolder,
      ShimmerFrameLayout containerShimmerLoading) {
    if (containerShimmerLoading != null) {
      containerShimmerLoading.stopShimmer();
      containerShimmerLoading.setVisibility(View.GONE);
    }
    if (adPlaceHolder == null) return;
    View adView = LayoutInflater.from(activity).inflate(apNativeAd.getLayoutCustomNative(), adPlaceHolder, false);
    adPlaceHolder.removeAllViews();
    adPlaceHolder.addView(adView);
    adPlaceHolder.setVisibility(View.VISIBLE);
  }
}
