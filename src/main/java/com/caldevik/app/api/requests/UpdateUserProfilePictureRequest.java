/*
 * Holds the account id, token and an img string, all set by the constructor.
 */
package com.caldevik.app.api.requests;

public class UpdateUserProfilePictureRequest {

    private int account_id;
    private String token;
    private String img;

    public UpdateUserProfilePictureRequest(int account_id, String token, String img) {
        this.account_id = account_id;
        this.token = token;
        this.img = img;
    }
}
