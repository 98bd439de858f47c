/*
 * Holds the account id, token, training id and a favorite value passed as an int. The constructor
 * sets all of them.
 */
package com.caldevik.app.api.requests;

public class SetFavoriteTrainingRequest {

    private int account_id;
    private String token;
    private int favorite;
    private int training_id;

    public SetFavoriteTrainingRequest(int account_id, String token, int favorite, int training_id) {
        this.account_id = account_id;
        this.token = token;
        this.favorite = favorite;
        this.training_id = training_id;
    }
}
