// Stand-in for Google Play Billing (billingclient, not served here). It answers as for a user who bought nothing: setup
// succeeds, no purchases, no product details, and a purchase flow ends with "item unavailable". Answers come later on the
// main thread, as Play's do. Test code alone may hand it owned purchases (setOwnedPurchasesForTest).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Imitates Play Billing for a user who owns nothing: setup always succeeds, purchase queries
 * return only what setOwnedPurchasesForTest stored and only for INAPP, product details always come
 * back empty, and launchBillingFlow never shows a purchase screen but reports ITEM_UNAVAILABLE
 * both as its return value and through the purchases listener.
 */
public abstract class BillingClient {
  private static volatile List<Purchase> ownedPurchases = Collections.emptyList();

  /** For tests only: the purchases queryPurchasesAsync reports from now on (empty in the app). */
  public static void setOwnedPurchasesForTest(List<Purchase> purchases) {
    ownedPurchases = new ArrayList<>(purchases);
  }

  public static Builder newBuilder(Context context) {
    return new Builder();
  }

  public abstract boolean isReady();

  public abstract void startConnection(BillingClientStateListener listener);

  public abstract void endConnection();

  public abstract void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener);

  public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

  public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

  public static final class BillingResponseCode {
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {}
  }

  public static final class ProductType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private ProductType() {}
  }

  public static final class SkuType {
    public static final String INAPP = "inapp";
    public static final String SUBS = "subs";

    private SkuType() {}
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Does nothing here. The real builder's build() throws unless this was called, whereas this
     * stub's build() only checks that a listener was set.
     */
    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      return new Client(listener);
    }
  }

  private static final class Client extends BillingClient {
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile boolean ready;

    Client(PurchasesUpdatedListener purchasesUpdatedListener) {
      this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    @Override
    public boolean isReady() {
      return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
      post(() -> {
        ready = true;
        listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
      });
    }

    @Override
    public void endConnection() {
      ready = false;
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
      List<Purchase> owned = ProductType.INAPP.equals(params.getProductType())
          ? new ArrayList<>(ownedPurchases) : new ArrayList<>();
      post(() -> listener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), owned));
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
      post(() -> listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK, ""), new ArrayList<>()));
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
      BillingResult result = new BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No product can be bought here.");
      post(() -> purchasesUpdatedListener.onPurchasesUpdated(result, null));
      return result;
    }
  }

  /** Answers come later on the main thread, as the real service's do. */
  private static void post(Runnable r) {
    new Handler(Looper.getMainLooper()).post(r);
  }
}
