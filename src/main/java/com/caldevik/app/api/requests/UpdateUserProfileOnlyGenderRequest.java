/*
 * Builds a request carrying only gender as a one-letter code, together with the account id and
 * token.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;

public class UpdateUserProfileOnlyGenderRequest {

    private int account_id;
    private String token;
    private String gender;

    public static UpdateUserProfileOnlyGenderRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyGenderRequest result = new UpdateUserProfileOnlyGenderRequest();

        result.account_id = accountId;
        result.token = authToken;
        // FEMALE yields "f". Any other value, including null, yields "m", since the check is a
        // plain reference comparison.
        result.gender = profileEditor.getSex() ==  ProfileEditor.Sex.FEMALE ? "f" : "m";

        return result;
    }
}
