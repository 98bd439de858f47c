package com.caldevik.app.api.requests;

/**
 * Body for resendConfirmationEmail: mail and lang only, the same shape as ResetPassRequest.
 */
public class ResendConfirmationEmailRequest {

    private String mail;
    private String lang;

    public ResendConfirmationEmailRequest(String mail, String lang) {
        this.mail = mail;
        this.lang = lang;
    }

}
