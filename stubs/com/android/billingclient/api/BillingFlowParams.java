/*
 * Stand-in for the Play Billing library, which cannot be had here. It answers unpaid: no
 * products, no owned purchases, and every purchase flow ends as cancelled by the user, unless a
 * test's own call registers a product or makes the next purchase of one complete.
 */
package com.android.billingclient.api;

public class BillingFlowParams {
    private SkuDetails skuDetails;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }
}
