// Stand-in for Play Billing 3.x (com.android.billingclient.api): a product as the store describes it.
package com.android.billingclient.api;

import org.json.JSONObject;

/**
 * One entry of the stand-in's product list (/billing/products.json). Periods are ISO 8601
 * (P1M, P1Y, P7D); a product without a free trial has an empty free trial period.
 */
public final class SkuDetails {

    private final String sku;
    private final String type;
    private final String price;
    private final long priceAmountMicros;
    private final String priceCurrencyCode;
    private final String subscriptionPeriod;
    private final String freeTrialPeriod;

    SkuDetails(JSONObject json) {
        sku = json.optString("sku");
        type = json.optString("type");
        price = json.optString("price");
        priceAmountMicros = json.optLong("price_amount_micros");
        priceCurrencyCode = json.optString("price_currency_code");
        subscriptionPeriod = json.optString("subscription_period");
        freeTrialPeriod = json.optString("free_trial_period");
    }

    public String getSku() {
        return sku;
    }

    String getType() {
        return type;
    }

    /**
     * @return the price as shown to the user, with its currency sign
     */
    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getFreeTrialPeriod() {
        return freeTrialPeriod;
    }
}
