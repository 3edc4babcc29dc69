// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): a banner size in dp.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  /** An anchored adaptive banner: the given width, and about a tenth of the screen's height (50..90 dp). */
  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    float density = context.getResources().getDisplayMetrics().density;
    int screenHeightDp = (int) (context.getResources().getDisplayMetrics().heightPixels / density);
    return new AdSize(width, Math.max(50, Math.min(90, screenHeightDp / 10)));
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }
}
