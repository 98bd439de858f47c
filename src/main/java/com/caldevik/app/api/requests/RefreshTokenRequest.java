package com.caldevik.app.api.requests;

/**
 * Body for refreshToken, holding only account_id and token, the same shape as GetUserInfoRequest.
 */
public class RefreshTokenRequest {

    private int account_id;
    private String token;

    public RefreshTokenRequest(int account_id, String token) {
        this.account_id = account_id;
        this.token = token;
    }
}
