// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): consent-info updates succeed and the
// consent/privacy forms report "dismissed" with no error, each later on the main thread, as the SDK does.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
  private static final Info INFO = new Info();

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return INFO;
  }

  public static void loadAndShowConsentFormIfRequired(Activity activity,
      ConsentForm.OnConsentFormDismissedListener listener) {
    post(() -> listener.onConsentFormDismissed(null));
  }

  public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
    post(() -> listener.onConsentFormDismissed(null));
  }

  private static final class Info implements ConsentInformation {
    private volatile PrivacyOptionsRequirementStatus status = PrivacyOptionsRequirementStatus.UNKNOWN;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
      post(() -> {
        status = PrivacyOptionsRequirementStatus.NOT_REQUIRED;
        successListener.onConsentInfoUpdateSuccess();
      });
    }

    @Override
    public boolean canRequestAds() {
      return true;
    }

    @Override
    public PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus() {
      return status;
    }

    @Override
    public void reset() {
      status = PrivacyOptionsRequirementStatus.UNKNOWN;
    }
  }

  /** Answers come later on the main thread, as the real service's do. */
  private static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}
