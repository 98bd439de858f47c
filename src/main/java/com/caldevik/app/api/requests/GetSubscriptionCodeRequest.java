/*
 * Body for getSubscriptionCode, carrying client and code strings with the session fields.
 */
package com.caldevik.app.api.requests;

public class GetSubscriptionCodeRequest {

    private int account_id;
    private String token;
    private String client;
    private String code;

    /**
     * client and code are both Strings, so their order is not checked by the compiler.
     */
    public GetSubscriptionCodeRequest(int account_id, String token, String client, String code) {
        this.account_id = account_id;
        this.token = token;
        this.client = client;
        this.code = code;
    }
}
