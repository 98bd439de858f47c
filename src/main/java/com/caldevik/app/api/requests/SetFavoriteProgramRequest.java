/*
 * Holds the account id, token, program id and a favorite value passed as an int. The constructor
 * sets all of them.
 */
package com.caldevik.app.api.requests;

public class SetFavoriteProgramRequest {

    private int account_id;
    private String token;
    private int favorite;
    private int program_id;

    public SetFavoriteProgramRequest(int account_id, String token, int favorite, int program_id) {
        this.account_id = account_id;
        this.token = token;
        this.favorite = favorite;
        this.program_id = program_id;
    }
}
