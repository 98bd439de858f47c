/*
 * POST body for addPassword: the session's account_id and token plus a mail and password, set once
 * in the constructor.
 */
package com.caldevik.app.api.requests;

/**
 * Fields are read only by the body converter.
 */
public class AddPasswordRequest {

    private int account_id;
    private String token;
    private String mail;
    private String password;

    public AddPasswordRequest(int account_id, String token, String mail, String password) {
        this.account_id = account_id;
        this.token = token;
        this.mail = mail;
        this.password = password;
    }
}
