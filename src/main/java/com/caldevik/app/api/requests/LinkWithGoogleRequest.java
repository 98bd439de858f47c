package com.caldevik.app.api.requests;

/**
 * Body for linkWithGoogle: the provider id, provider token and mail, plus the app session's token
 * and account_id.
 */
public class LinkWithGoogleRequest {

    private String googleId;
    private String googleToken;
    private String mail;
    private String token;
    private int account_id;

    /**
     * googleId comes before googleToken here, the reverse of LoginWithGoogleRequest.
     */
    public LinkWithGoogleRequest(String googleId, String googleToken, String mail, String token, int account_id) {
        this.googleId = googleId;
        this.googleToken = googleToken;
        this.mail = mail;
        this.token = token;
        this.account_id = account_id;
    }
}
