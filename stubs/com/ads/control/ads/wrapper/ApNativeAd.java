// Stand-in for the Apero ads library (com.ads.control, not served here): a loaded native ad with the layout to show it in.
package com.ads.control.ads.wrapper;

import com.google.android.gms.ads.nativead.NativeAd;

public class ApNativeAd {
  private final int layoutCustomNative;
  private final NativeAd admobNativeAd;

  public ApNativeAd(int layoutCustomNative, NativeAd admobNativeAd) {
    this.layoutCustomNative = layoutCustomNative;
    this.admobNativeAd = admobNativeAd;
  }

  public int getLayoutCustomNative() {
    return layoutCustomNative;
  }

  public NativeAd getAdmobNativeAd() {
    return admobNativeAd;
  }
}
