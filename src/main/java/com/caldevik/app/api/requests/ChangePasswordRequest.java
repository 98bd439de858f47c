package com.caldevik.app.api.requests;

/**
 * Body for changePassword, pairing the session fields with the new password and old_password.
 */
public class ChangePasswordRequest {

    private int account_id;
    private String token;
    private String password;
    private String old_password;

    /**
     * The new password comes before the old one, and both are Strings, so swapped arguments still
     * compile.
     */
    public ChangePasswordRequest(int account_id, String token, String password, String old_password) {
        this.account_id = account_id;
        this.token = token;
        this.password = password;
        this.old_password = old_password;
    }
}
