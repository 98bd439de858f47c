// Stand-in for Play Billing 3.x (com.android.billingclient.api): hears how a purchase flow ended.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {

    /**
     * @param purchases the purchases the flow made, or null when it made none
     */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
