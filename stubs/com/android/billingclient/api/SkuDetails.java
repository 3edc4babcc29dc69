// Stand-in for Google Play Billing (billingclient, not served here): a product's details, read from Play's JSON.
// The stand-in client returns none; only test code builds one.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
  private final String originalJson;
  private final JSONObject json;

  public SkuDetails(String jsonSkuDetails) throws JSONException {
    this.originalJson = jsonSkuDetails;
    this.json = new JSONObject(jsonSkuDetails);
  }

  public String getSku() {
    return json.optString("productId");
  }

  public String getOriginalJson() {
    return originalJson;
  }

  @Override
  public String toString() {
    return "SkuDetails: " + originalJson;
  }
}
