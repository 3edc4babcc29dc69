// Stand-in for the Apero ads library (com.ads.control, not served here): events of a banner load.
package com.ads.control.funtion;

import com.google.android.gms.ads.LoadAdError;

public class AdCallback {
  public void onAdLoaded() {}

  public void onAdFailedToLoad(LoadAdError i) {}
}
