// Stand-in for Play Billing 3.x (com.android.billingclient.api): answer of queryPurchaseHistoryAsync.
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {

    void onPurchaseHistoryResponse(BillingResult billingResult, List<Purchase> purchaseHistoryList);
}
