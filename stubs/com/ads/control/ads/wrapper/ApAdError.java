// Stand-in for the Apero ads library (com.ads.control, not served here): why a load failed.
package com.ads.control.ads.wrapper;

import com.google.android.gms.ads.LoadAdError;

public class ApAdError {
  private final String message;

  public ApAdError(LoadAdError loadAdError) {
    this.message = loadAdError.getMessage();
  }

  public String getMessage() {
    return message;
  }

  @Override
  public String toString() {
    return message;
  }
}
