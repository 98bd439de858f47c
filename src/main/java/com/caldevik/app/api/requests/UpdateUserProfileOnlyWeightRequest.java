/*
 * Builds a request carrying only weight, converted to kilograms when the editor stores it in
 * pounds.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;

public class UpdateUserProfileOnlyWeightRequest {

    private int account_id;
    private String token;
    private int weight;

    public static UpdateUserProfileOnlyWeightRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyWeightRequest result = new UpdateUserProfileOnlyWeightRequest();

        result.account_id = accountId;
        result.token = authToken;

        if (profileEditor.getWeightMeasure() ==  ProfileEditor.WeightMeasure.LB) {
            // Dividing pounds by 2.20462 and rounding gives kilograms: 150 lb is 68.04, which is
            // sent as 68. Other measures are sent as stored.
            result.weight = (int)Math.round(profileEditor.getWeight() / 2.20462);
        } else {
            result.weight = profileEditor.getWeight();
        }

        return result;
    }
}
