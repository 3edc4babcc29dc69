// Stand-in for Google Play Billing (billingclient, not served here): connection events.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingServiceDisconnected();

  void onBillingSetupFinished(BillingResult billingResult);
}
