// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): the consent form's dismissal listener.
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    /** formError is null when the form closed (or was not needed) without an error. */
    void onConsentFormDismissed(FormError formError);
  }
}
