package com.android.billingclient.api;

/**
 * Test-only access to the billing stand-in: gives the store an owned, paid subscription, and
 * takes it away again after the test.
 */
public final class TestStore {

    private TestStore() {
    }

    public static Purchase buy(String orderId, String sku, long timeMillis) {
        Purchase purchase = new Purchase(orderId, sku, timeMillis, "token-" + orderId, Purchase.PurchaseState.PURCHASED);
        BillingClient.ownedPurchases.add(purchase);
        return purchase;
    }

    public static void clear() {
        BillingClient.ownedPurchases.clear();
    }
}
