package com.caldevik.app.api.requests;

/**
 * Body for resetPass: a final mail and lang, with no session fields.
 */
public class ResetPassRequest {

    private final String mail;
    private final String lang;

    public ResetPassRequest(String mail, String lang) {
        this.mail = mail;
        this.lang = lang;
    }
}
