/*
 * Builds a request carrying only the name, taken directly from the fullName argument rather than
 * from a ProfileEditor, plus the account id and token.
 */
package com.caldevik.app.api.requests;

public class UpdateUserProfileOnlyNameRequest {

    private int account_id;
    private String token;
    private String name;

    public static UpdateUserProfileOnlyNameRequest fromProfileEditor(int accountId, String authToken, String fullName) {
        UpdateUserProfileOnlyNameRequest result = new UpdateUserProfileOnlyNameRequest();

        result.account_id = accountId;
        result.token = authToken;
        result.name = fullName;

        return result;
    }
}
