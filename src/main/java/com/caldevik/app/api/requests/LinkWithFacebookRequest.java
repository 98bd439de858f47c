package com.caldevik.app.api.requests;

/**
 * Body for linkWithFacebook: the provider id, provider token, mail and name, plus the app
 * session's token and account_id.
 */
public class LinkWithFacebookRequest {

    private String facebookId;
    private String facebookToken;
    private String mail;
    private String name;
    private String token;
    private int account_id;

    /**
     * The parameter order (facebookId, facebookToken, mail, ...) differs from
     * LoginWithFacebookRequest's order (mail, facebookToken, facebookId, name), though all of
     * these are Strings.
     */
    public LinkWithFacebookRequest(String facebookId, String facebookToken, String mail, String name, String token, int account_id) {
        this.facebookId = facebookId;
        this.facebookToken = facebookToken;
        this.mail = mail;
        this.name = name;
        this.token = token;
        this.account_id = account_id;
    }
}
