// Stand-in for the Apero ads library (com.ads.control, not served here): events of a native-ad load.
package com.ads.control.ads;

import com.ads.control.ads.wrapper.ApAdError;
import com.ads.control.ads.wrapper.ApNativeAd;

public class AperoAdCallback {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(ApAdError adError) {}

  public void onNativeAdLoaded(ApNativeAd nativeAd) {}
}
