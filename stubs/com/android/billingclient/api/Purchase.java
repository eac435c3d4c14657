/*
 * Stand-in for the Play Billing library, which cannot be had here. It answers unpaid: no
 * products, no owned purchases, and every purchase flow ends as cancelled by the user, unless a
 * test's own call registers a product or makes the next purchase of one complete.
 */
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    private final String sku;
    private final String purchaseToken;

    Purchase(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + sku + ", token=" + purchaseToken + "}";
    }

    public static class PurchasesResult {
        private final BillingResult billingResult;
        private final List<Purchase> purchases;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchases) {
            this.billingResult = billingResult;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
