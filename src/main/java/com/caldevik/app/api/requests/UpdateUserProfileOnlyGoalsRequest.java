/*
 * Builds a request carrying only the editor's goals, copied in order into a fixed two-slot array,
 * plus the account id and token.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;

public class UpdateUserProfileOnlyGoalsRequest {

    private int account_id;
    private String token;
    private String[] wod_objectives;

    public static UpdateUserProfileOnlyGoalsRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyGoalsRequest result = new UpdateUserProfileOnlyGoalsRequest();

        result.account_id = accountId;
        result.token = authToken;
        // The array always has length 2. With fewer goals the unused slots stay null, so one goal
        // gives [goal, null].
        result.wod_objectives = new String[2];

        for (int i = 0; i < profileEditor.getGoals().size(); i++) {
            result.wod_objectives[i] = profileEditor.getGoals().get(i);
        }

        return result;
    }
}
