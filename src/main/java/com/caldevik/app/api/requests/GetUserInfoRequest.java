/*
 * Body for getUserInfo, holding only account_id and token.
 */
package com.caldevik.app.api.requests;

public class GetUserInfoRequest {

    private int account_id;
    private String token;

    public GetUserInfoRequest(int account_id, String token) {
        this.account_id = account_id;
        this.token = token;
    }
}
