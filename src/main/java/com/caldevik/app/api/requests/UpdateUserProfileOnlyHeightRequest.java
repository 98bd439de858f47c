/*
 * Builds a request carrying only height, converted to centimetres when the editor stores it in
 * inches.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;

public class UpdateUserProfileOnlyHeightRequest {

    private int account_id;
    private String token;
    private int height;

    public static UpdateUserProfileOnlyHeightRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyHeightRequest result = new UpdateUserProfileOnlyHeightRequest();

        result.account_id = accountId;
        result.token = authToken;

        if (profileEditor.getHeightMeasure() ==  ProfileEditor.HeightMeasure.IN) {
            // Dividing inches by 0.393701 gives centimetres, rounded to the nearest whole number:
            // 70 in gives 177.8, which is sent as 178. Any other measure is sent unchanged.
            result.height = (int)Math.round(profileEditor.getHeight() / 0.393701);
        } else {
            result.height = profileEditor.getHeight();
        }

        return result;
    }
}
