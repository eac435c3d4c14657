/*
 * Stand-in for the Play Billing library, which cannot be had here. It answers unpaid: no
 * products, no owned purchases, and every purchase flow ends as cancelled by the user, unless a
 * test's own call registers a product or makes the next purchase of one complete.
 */
package com.android.billingclient.api;

public class ConsumeParams {
    private String purchaseToken;

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConsumeParams params = new ConsumeParams();

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        public ConsumeParams build() {
            return params;
        }
    }
}
