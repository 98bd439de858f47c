// Stand-in for Play Billing 3.x (com.android.billingclient.api): hears the end of startConnection.
package com.android.billingclient.api;

public interface BillingClientStateListener {

    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
