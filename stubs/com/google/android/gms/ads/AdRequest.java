// Stand-in for the Google Mobile Ads SDK (play-services-ads, not served here): an ad request carries nothing.
package com.google.android.gms.ads;

public class AdRequest {
  /** Error code the SDK gives when no ad is available for the request. */
  public static final int ERROR_CODE_NO_FILL = 3;
  /** Error domain of the SDK's own errors. */
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  private AdRequest() {}

  public static class Builder {
    public AdRequest build() {
      return new AdRequest();
    }
  }
}
