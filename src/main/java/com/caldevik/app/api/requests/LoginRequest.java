package com.caldevik.app.api.requests;

public class LoginRequest {

    private String mail;
    private String password;

    /**
     * Both are Strings, so swapped arguments still compile.
     */
    public LoginRequest(String mail, String password) {
        this.mail = mail;
        this.password = password;
    }
}
