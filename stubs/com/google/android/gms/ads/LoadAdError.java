// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): the error every ad load ends with.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }

  /** The only outcome of a load here: no ad network is reachable from this build, so no ad fills. */
  static LoadAdError noFill() {
    return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdRequest.ERROR_DOMAIN);
  }

  /** Reports a failed load on the main thread, later, as the SDK does. */
  static void postFailure(LoadFailure failure) {
    new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> failure.onFailed(noFill()));
  }

  interface LoadFailure {
    void onFailed(LoadAdError error);
  }
}
