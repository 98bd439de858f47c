// Stand-in for Play Billing 3.x (com.android.billingclient.api): which products to describe.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {

    private List<String> skusList = new ArrayList<>();
    private String skuType;

    private SkuDetailsParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> getSkusList() {
        return skusList;
    }

    String getSkuType() {
        return skuType;
    }

    public static final class Builder {

        private final SkuDetailsParams params = new SkuDetailsParams();

        private Builder() {
        }

        public Builder setSkusList(List<String> skusList) {
            params.skusList = new ArrayList<>(skusList);
            return this;
        }

        /**
         * @param type BillingClient.SkuType.SUBS or INAPP
         */
        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        /**
         * No check here; Play Billing throws IllegalArgumentException when the SKU type is not
         * set.
         */
        public SkuDetailsParams build() {
            return params;
        }
    }
}
