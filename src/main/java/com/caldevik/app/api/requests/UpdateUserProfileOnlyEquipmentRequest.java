/*
 * Builds a request listing the user's equipment from a ProfileEditor. Each equipment name becomes
 * one Equipment entry. Only the entry named "jump rope" also carries Rope objects, built from the
 * editor's Fire and Earth jump-rope flags. Each rope's accessory list is turned into numeric
 * codes.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;
import com.caldevik.app.model.user.Equipment;
import com.caldevik.app.model.user.Rope;

public class UpdateUserProfileOnlyEquipmentRequest {

    private int account_id;
    private String token;
    private Equipment[] equipment;

    public static UpdateUserProfileOnlyEquipmentRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileOnlyEquipmentRequest result = new UpdateUserProfileOnlyEquipmentRequest();

        result.account_id = accountId;
        result.token = authToken;
        // There is one slot per equipment name, in the editor's order, and the loop below fills
        // every slot.
        result.equipment = new Equipment[profileEditor.getEquipments().size()];

        for (int i = 0; i < profileEditor.getEquipments().size(); i++) {

            Rope[] ropes = null;

            // The match is exact and case-sensitive; every other name keeps ropes null.
            if (profileEditor.getEquipments().get(i).equals("jump rope")) {
                int ropesCount = 0;
                if (profileEditor.getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES) {
                    ropesCount++;
                }

                if (profileEditor.getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
                    ropesCount++;
                }

                // Sized by the count of YES flags. With both flags YES, Fire sits at index 0 and
                // Earth at index 1. With one flag YES, that single rope lands at index 0, because
                // Earth uses ropesCount - 1. With neither, the array is empty but not null.
                ropes = new Rope[ropesCount];

                if (profileEditor.getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
                    int[] jumpRopeAccessories = new int[profileEditor.getJumpRopeFireAccessories().size()];

                    for (int j = 0; j < profileEditor.getJumpRopeFireAccessories().size(); j++) {
                        // Fire accessories map to codes 1 through 6 in the order of the cases. An
                        // accessory that matches no case keeps the int default of 0 in its slot.
                        switch (profileEditor.getJumpRopeFireAccessories().get(j)) {
                            case FIRE_100:
                                jumpRopeAccessories[j] = 1;
                                break;
                            case FIRE_50:
                                jumpRopeAccessories[j] = 2;
                                break;
                            case FIRE_25:
                                jumpRopeAccessories[j] = 3;
                                break;
                            case FIRE_2_5:
                                jumpRopeAccessories[j] = 4;
                                break;
                            case FIRE_2:
                                jumpRopeAccessories[j] = 5;
                                break;
                            case FIRE_1_5:
                                jumpRopeAccessories[j] = 6;
                                break;
                        }
                    }

                    // Fire is always written first, so it takes index 0 whenever it is present.
                    ropes[0] = new Rope("Fire 2.0", jumpRopeAccessories);
                }

                if (profileEditor.getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES) {
                    int[] jumpRopeAccessories = new int[profileEditor.getJumpRopeEarthAccessories().size()];

                    for (int j = 0; j < profileEditor.getJumpRopeEarthAccessories().size(); j++) {
                        // Earth accessories use codes 7 through 12, so the two rope kinds never
                        // share a code.
                        switch (profileEditor.getJumpRopeEarthAccessories().get(j)) {
                            case EARTH_200:
                                jumpRopeAccessories[j] = 7;
                                break;
                            case EARTH_100:
                                jumpRopeAccessories[j] = 8;
                                break;
                            case EARTH_50:
                                jumpRopeAccessories[j] = 9;
                                break;
                            case EARTH_8:
                                jumpRopeAccessories[j] = 10;
                                break;
                            case EARTH_4:
                                jumpRopeAccessories[j] = 11;
                                break;
                            case EARTH_2_5:
                                jumpRopeAccessories[j] = 12;
                                break;
                        }
                    }

                    // ropesCount - 1 is 1 when both ropes are present and 0 when only Earth is, so
                    // the two ropes never overwrite each other.
                    ropes[ropesCount - 1] = new Rope("Earth 2.0", jumpRopeAccessories);
                }
            }

            // Passes ropes as built: null for equipment other than the rope, otherwise the array
            // filled above.
            result.equipment[i] = new Equipment(profileEditor.getEquipments().get(i), ropes);
        }

        return result;
    }
}
