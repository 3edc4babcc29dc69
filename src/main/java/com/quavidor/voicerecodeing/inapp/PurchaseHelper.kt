package com.quavidor.voicerecodeing.inapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

class PurchaseHelper(private val context: Context, private val purchaseHelperListener: PurchaseHelperListener?) {

    private val TAG = "::MG::PurchaseHelper"
    private var mBillingClient: BillingClient? = null
    /**
     * False until setup succeeds. It is reset on disconnect so the next request reconnects first.
     */
    private var isServiceConnected: Boolean = false
    /**
     * Starts at 0, the value of BillingResponseCode.OK, and is only ever assigned OK.
     */
    private var billingSetupResponseCode = 0

    init {
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(getPurchaseUpdatedListener())
            .enablePendingPurchases()
            .build()
        // Connecting starts at construction, and the listener hears about it once setup succeeds.
        startConnection(getServiceConnectionRequest())
    }

    /**
     * Interface to handle the response from Google play regarding In App Purchases
     */
    interface PurchaseHelperListener {
        /**
         * resultCode is always BillingResponseCode.OK, because this is only called after a
         * successful setup.
         */
        fun onServiceConnected(resultCode: Int)
        fun onSkuQueryResponse(skuDetails: List<SkuDetails>)
        /**
         * purchases can be null, so check responseCode before using them.
         */
        fun onPurchasesUpdated(responseCode: Int, purchases: List<Purchase>?)
        /**
         * Receives the in-app purchase list whatever response code the query returned.
         */
        fun onPurchasehistoryResponse(purchasedItems: List<Purchase>)
    }

    /**
     * Returns whether the billing client is connected
     */
    fun isServiceConnected(): Boolean {
        return isServiceConnected
    }

    /**
     * Connect the Google Play Billing Service to our app
     * Once the connection is established, If the caller wants to perform a runnable after connection is established
     * To perform that, pass a Runnable which the caller wants to be executed and called once Play is connected
     */
    private fun startConnection(onSuccessRequest: Runnable?) {
        mBillingClient!!.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                isServiceConnected = false
                Log.e(TAG, "onBillingServiceDisconnected: ")
            }

            override fun onBillingSetupFinished(billingResult: BillingResult) {
                Log.e(TAG, "onBillingSetupFinished: " + billingResult.responseCode)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    isServiceConnected = true
                    // Stored before running the request so onServiceConnected reads the setup
                    // code.
                    billingSetupResponseCode = billingResult.responseCode
                    // On a failed setup this request is dropped and the flag stays false.
                    onSuccessRequest?.run()
                }
            }
        })
    }

    /**
     * Disconnects a billing client connection
     */
    fun endConnection() {
        // The client is ended and cleared only when ready; otherwise it is kept.
        if (mBillingClient!= null && mBillingClient!!.isReady) {
            mBillingClient!!.endConnection()
            mBillingClient = null
        }
    }

    /**
     * A runnable Request which notifies the caller about the billing connection
     */
    private fun getServiceConnectionRequest(): Runnable {
        return object : Runnable {
            override fun run() {
                purchaseHelperListener?.onServiceConnected(billingSetupResponseCode)
            }
        }
    }

    /**
     * Get all the purchased items from play store history
     */
    fun getPurchasedItems(skuType: String?) {
        executeServiceRequest(object : Runnable {
            override fun run() {
                mBillingClient!!.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                ) { billingResult, purchases ->
                    purchaseHelperListener?.onPurchasehistoryResponse(purchases)
                }
            }
        })
    }

    /**
     * Get SkuDetails of InApps
     */
    fun getSkuDetails(skuList: List<String>?, skuType: String?) {
        // skuType and skuList must be non-null, or the request throws when it runs.
        executeServiceRequest(Runnable {
            val params = SkuDetailsParams.newBuilder()
                .setType(skuType!!)
                .setSkusList(skuList!!)
                .build()

            mBillingClient!!.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
                Log.e(TAG, "getSkuDetails: " + billingResult)
                // Results reach the listener only on OK with a list; failures are only logged.
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                    purchaseHelperListener?.onSkuQueryResponse(skuDetailsList)
                }
            }
        })
    }

    /**
     * Opens play window to pay
     */
    fun launchBillingFLow(skuDetails: SkuDetails?) {
        executeServiceRequest(object : Runnable {
            override fun run() {
                val flowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails!!)
                    .build()
                // The context must be an Activity for the billing flow to launch.
                mBillingClient!!.launchBillingFlow((context as Activity), flowParams)
            }
        })
    }

    /**
     * opens subscription management page
     */
    fun gotoManageSubscription() {
        val packageName = context.packageName
        Log.e(TAG, "gotoManageSubscription: $packageName")
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/account/subscriptions?package=$packageName")
        )
        context.startActivity(intent)
    }

    /**
     * Listener for billing updates which captures purchase items
     */
    private fun getPurchaseUpdatedListener(): PurchasesUpdatedListener {
        return PurchasesUpdatedListener { billingResult, purchases ->
            purchaseHelperListener?.onPurchasesUpdated(
                billingResult.responseCode,
                purchases
            )
        }
    }

    /**
     * Underlying method which executes the given runnable if the billing is connected successfully
     * otherwise first connects to billing and then executes the given runnable
     */
    private fun executeServiceRequest(runnable: Runnable) {
        // When not connected, the runnable waits for a successful setup and is lost if setup
        // fails.
        if (isServiceConnected) {
            runnable.run()
        } else {
            // If billing service was disconnected, we try to reconnect 1 time
            startConnection(runnable)
        }
    }
}
