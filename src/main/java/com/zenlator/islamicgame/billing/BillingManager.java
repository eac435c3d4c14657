/*
 * Wraps one BillingClient and reports everything through BillingUpdatesListener. getInstance
 * creates the client and starts connecting. The listener's onBillingClientSetupFinished signals
 * that queries and purchases can proceed. initiatePurchaseFlow fetches the product's details and
 * opens the purchase screen, and the outcome arrives later through onPurchasesUpdated. The caller
 * then consumes a purchase with consumeAsync, whose result comes back in onConsumeFinished.
 */
package com.zenlator.islamicgame.billing;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The coin shop's link to the billing client: one per activity, connected once. A purchase flow
 * that ends unpaid, cancelled or failed is reported as an empty purchase list.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        /**
         * result is a BillingClient.BillingResponseCode value. token is the one the library
         * reports back.
         */
        void onConsumeFinished(Purchase purchase, String token, int result);

        void onPurchasesUpdated(List<Purchase> purchases);
    }

    /**
     * A single manager for the whole process. It keeps its activity reachable until another
     * activity replaces it.
     */
    private static BillingManager instance;
    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;

    /**
     * Only an OK setup reaches the listener. Other setup codes and disconnects go unreported here.
     */
    private BillingManager(Activity activity, final BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        // The billing library's builder requires pending purchases to be enabled before build.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    listener.onBillingClientSetupFinished();
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    /**
     * If the same activity asks again, the existing manager comes back and the new listener is
     * ignored. If a different activity asks, the old connection is ended before a new client is
     * built, so two clients from this class are never connected at once.
     */
    public static BillingManager getInstance(Activity activity, BillingUpdatesListener listener) {
        if (instance == null || instance.activity != activity) {
            if (instance != null) {
                instance.billingClient.endConnection();
            }
            instance = new BillingManager(activity, listener);
        }
        return instance;
    }

    /**
     * Owned purchases not yet consumed are handed on as updated purchases.
     */
    public void queryPurchases(String[] types) {
        // Queries each type in turn. A type whose query fails or returns a null list is skipped,
        // and the others are still reported.
        List<Purchase> owned = new ArrayList<>();
        for (String type : types) {
            Purchase.PurchasesResult result = billingClient.queryPurchases(type);
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && result.getPurchasesList() != null) {
                owned.addAll(result.getPurchasesList());
            }
        }
        // An empty result calls nothing, so "no owned purchases" is never signalled.
        if (!owned.isEmpty()) {
            listener.onPurchasesUpdated(owned);
        }
    }

    public void querySkuDetailsAsync(String type, List<String> skuList, SkuDetailsResponseListener responseListener) {
        billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder().setSkusList(skuList).setType(type).build(), responseListener);
    }

    public void initiatePurchaseFlow(String skuId, String type) {
        // Asks for the details of this one sku only.
        querySkuDetailsAsync(type, Collections.singletonList(skuId), new SkuDetailsResponseListener() {
            @Override
            public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                // The || chain short-circuits, so launchBillingFlow runs only once the details
                // came back OK and non-empty. Any failure, such as an unknown sku giving an empty
                // list, becomes an empty update. A successful launch reports nothing here; its
                // outcome comes through onPurchasesUpdated.
                if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK
                        || skuDetailsList == null || skuDetailsList.isEmpty()
                        || billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetailsList.get(0)).build()).getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    listener.onPurchasesUpdated(new ArrayList<Purchase>());
                }
            }
        });
    }

    /**
     * The listener gets the purchase, the token and the response code even when consuming fails,
     * so the caller decides what to grant.
     */
    public void consumeAsync(String purchaseToken, final Purchase purchase) {
        billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build(),
                new ConsumeResponseListener() {
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String token) {
                        listener.onConsumeFinished(purchase, token, billingResult.getResponseCode());
                    }
                });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // An OK result with a null list is also turned into an empty list, so the listener never
        // receives null.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            listener.onPurchasesUpdated(purchases);
        } else {
            listener.onPurchasesUpdated(new ArrayList<Purchase>());
        }
    }
}
