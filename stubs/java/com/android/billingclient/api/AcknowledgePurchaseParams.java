// Stand-in for Play Billing 3.x (com.android.billingclient.api): the purchase to acknowledge.
package com.android.billingclient.api;

public final class AcknowledgePurchaseParams {

    private String purchaseToken;

    private AcknowledgePurchaseParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    String getPurchaseToken() {
        return purchaseToken;
    }

    public static final class Builder {

        private final AcknowledgePurchaseParams params = new AcknowledgePurchaseParams();

        private Builder() {
        }

        public Builder setPurchaseToken(String purchaseToken) {
            params.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * There is no check that a token was set, unlike Play Billing, whose build() throws then.
         */
        public AcknowledgePurchaseParams build() {
            return params;
        }
    }
}
