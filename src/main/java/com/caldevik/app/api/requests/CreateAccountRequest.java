package com.caldevik.app.api.requests;

/**
 * Body for createAccount, which carries no account_id or token.
 */
public class CreateAccountRequest {

    private String mail;
    private String name;
    private String password;
    private String img;
    private String lang;

    /**
     * All five parameters are Strings, so their order (mail, name, password, img, lang) must be
     * kept by hand.
     */
    public CreateAccountRequest(String mail, String name, String password, String img, String lang) {
        this.mail = mail;
        this.name = name;
        this.password = password;
        this.img = img;
        this.lang = lang;
    }
}
