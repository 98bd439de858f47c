// Stand-in for Play Billing 3.x (com.android.billingclient.api): the outcome of a billing call.
package com.android.billingclient.api;

/**
 * A response code from BillingClient.BillingResponseCode.
 */
public final class BillingResult {

    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
