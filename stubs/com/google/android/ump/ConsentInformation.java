// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): consent state. Requests succeed, no consent
// form or privacy options are required here, and ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {
  void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
      OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener);

  boolean canRequestAds();

  PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

  void reset();

  enum PrivacyOptionsRequirementStatus {
    UNKNOWN,
    NOT_REQUIRED,
    REQUIRED
  }

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }

  interface OnConsentInfoUpdateFailureListener {
    void onConsentInfoUpdateFailure(FormError formError);
  }
}
