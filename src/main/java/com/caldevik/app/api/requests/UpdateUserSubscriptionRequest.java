/*
 * Holds the subscription purchase details for an account: the token, transacction_id, client,
 * transacction_date as a string and product_name. All of these are final and set only by the
 * constructor.
 */
package com.caldevik.app.api.requests;

public class UpdateUserSubscriptionRequest {

    private final int account_id;
    private final String token;
    private final String transacction_id;
    private final String client;
    private final String transacction_date;
    private final String product_name;

    public UpdateUserSubscriptionRequest(int account_id, String token, String transacction_id, String client, String transacction_date, String product_name) {
        this.account_id = account_id;
        this.token = token;
        this.transacction_id = transacction_id;
        this.client = client;
        this.transacction_date = transacction_date;
        this.product_name = product_name;
    }
}
