/*
 * Body for deleteAccount holding only account_id and token, the same shape as DeleteTokenRequest.
 */
package com.caldevik.app.api.requests;

public class DeleteAccountRequest {

    private int account_id;
    private String token;

    public DeleteAccountRequest(int account_id, String token) {
        this.account_id = account_id;
        this.token = token;
    }
}
