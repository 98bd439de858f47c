/*
 * Body for deleteToken with fields identical to DeleteAccountRequest, so only the endpoint
 * differs.
 */
package com.caldevik.app.api.requests;

public class DeleteTokenRequest {

    private int account_id;
    private String token;

    public DeleteTokenRequest(int account_id, String token) {
        this.account_id = account_id;
        this.token = token;
    }
}
