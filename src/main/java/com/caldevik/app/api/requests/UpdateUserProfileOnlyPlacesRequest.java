/*
 * Builds a request listing the editor's training places as lower-case strings, one per place and
 * in the same order, plus the account id and token.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;

public class UpdateUserProfileOnlyPlacesRequest {

    private int account_id;
    private String token;
    private String[] places;

    public static UpdateUserProfileOnlyPlacesRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyPlacesRequest result = new UpdateUserProfileOnlyPlacesRequest();

        result.account_id = accountId;
        result.token = authToken;
        result.places = new String[profileEditor.getTrainingPlaces().size()];

        for (int i = 0; i < profileEditor.getTrainingPlaces().size(); i++) {
            String place;
            // GYM, BOX and OUTSIDE map to "gym", "box" and "outdoor". Every other place falls to
            // the default and is sent as "home". For example, [BOX, OUTSIDE] becomes ["box",
            // "outdoor"].
            switch (profileEditor.getTrainingPlaces().get(i)) {
                case GYM:
                    place = "gym";
                    break;
                case BOX:
                    place = "box";
                    break;
                case OUTSIDE:
                    place = "outdoor";
                    break;
                default:
                    place = "home";
            }

            result.places[i] = place;
        }

        return result;
    }
}
