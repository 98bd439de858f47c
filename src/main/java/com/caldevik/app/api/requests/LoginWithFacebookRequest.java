package com.caldevik.app.api.requests;

/**
 * Body for loginWithFacebook, with no account_id or token field.
 */
public class LoginWithFacebookRequest {

    private String mail;
    private String facebookToken;
    private String facebookId;
    private String name;

    /**
     * All four parameters are Strings, ordered mail, facebookToken, facebookId, name.
     */
    public LoginWithFacebookRequest(String mail, String facebookToken, String facebookId, String name) {
        this.mail = mail;
        this.facebookToken = facebookToken;
        this.facebookId = facebookId;
        this.name = name;
    }
}
