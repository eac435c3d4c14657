/*
 * Stand-in for the Play Billing library, which cannot be had here. It answers unpaid: no
 * products, no owned purchases, and every purchase flow ends as cancelled by the user, unless a
 * test's own call registers a product or makes the next purchase of one complete.
 */
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
