// Stand-in for Google Play Billing (billingclient, not served here): the result of a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  /** purchases is null unless the response code is OK. */
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
