package com.caldevik.app.api.requests;

/**
 * Body for loginWithGoogle: mail, googleToken and googleId, with no session fields.
 */
public class LoginWithGoogleRequest {

    private String mail;
    private String googleToken;
    private String googleId;

    /**
     * The token comes before the id here, unlike in LinkWithGoogleRequest.
     */
    public LoginWithGoogleRequest(String mail, String googleToken, String googleId) {
        this.mail = mail;
        this.googleToken = googleToken;
        this.googleId = googleId;
    }
}
