// Stand-in for Play Billing 3.x (com.android.billingclient.api): an owned purchase. Only test code
// in this package can make one (package-private constructor) and give it to BillingClient.
package com.android.billingclient.api;

import java.util.List;

public final class Purchase {

    private final String orderId;
    private final String sku;
    private final long purchaseTime;
    private final String purchaseToken;
    private final int purchaseState;
    /** Set by BillingClient.acknowledgePurchase. */
    boolean acknowledged;

    /**
     * @param purchaseTime epoch milliseconds
     * @param purchaseState one of PurchaseState
     */
    Purchase(String orderId, String sku, long purchaseTime, String purchaseToken, int purchaseState) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public static final class PurchaseState {

        public static final int UNSPECIFIED_STATE = 0;
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    /**
     * Answer of BillingClient.queryPurchases.
     */
    public static final class PurchasesResult {

        private final List<Purchase> purchasesList;

        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
