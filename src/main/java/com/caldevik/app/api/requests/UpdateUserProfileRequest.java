/*
 * Builds one request holding the whole profile from a ProfileEditor. Gender, places, birth date,
 * weight, height, equipment and goals use the same conversions as the single-field
 * UpdateUserProfileOnly requests; this request also adds a numeric wod_preference. Each step reads
 * the editor on its own and writes a different field, so their order does not matter. A failed
 * date parse is caught and only clears age.
 */
package com.caldevik.app.api.requests;

import com.caldevik.app.model.ProfileEditor;
import com.caldevik.app.model.user.Equipment;
import com.caldevik.app.model.user.Rope;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpdateUserProfileRequest {

    private int account_id;
    private String token;

    private String gender;
    private String[] places;
    private int wod_preference;
    private String age;

    private int weight;
    private int height;

    private Equipment[] equipment;
    private String[] wod_objectives;

    public static UpdateUserProfileRequest fromProfileEditor(int accountId, String authToken, ProfileEditor profileEditor) {
        UpdateUserProfileRequest result = new UpdateUserProfileRequest();

        result.account_id = accountId;
        result.token = authToken;

        // FEMALE gives "f"; any other value gives "m".
        result.gender = profileEditor.getSex() ==  ProfileEditor.Sex.FEMALE ? "f" : "m";

        result.places = new String[profileEditor.getTrainingPlaces().size()];

        for (int i = 0; i < profileEditor.getTrainingPlaces().size(); i++) {
            String place;
            // GYM, BOX and OUTSIDE map to "gym", "box" and "outdoor"; every other place defaults
            // to "home".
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

        // The codes do not follow the enum order. DEF_1 to DEF_4 give 1 to 4, DEF_5 gives 10,
        // DEF_6 to DEF_10 give 5 to 9, and DEF_11 gives 11. A value not covered here leaves
        // wod_preference at its int default of 0.
        switch (profileEditor.getDefinition()){
            case DEF_1:
                result.wod_preference = 1;
                break;
            case DEF_2:
                result.wod_preference = 2;
                break;
            case DEF_3:
                result.wod_preference = 3;
                break;
            case DEF_4:
                result.wod_preference = 4;
                break;
            case DEF_5:
                result.wod_preference = 10;
                break;
            case DEF_6:
                result.wod_preference = 5;
                break;
            case DEF_7:
                result.wod_preference = 6;
                break;
            case DEF_8:
                result.wod_preference = 7;
                break;
            case DEF_9:
                result.wod_preference = 8;
                break;
            case DEF_10:
                result.wod_preference = 9;
                break;
            case DEF_11:
                result.wod_preference = 11;
                break;
        }

        // A birth date of "05/03/1990" in dd/MM/yyyy form is rewritten as "1990-03-05". Any
        // exception from reading or parsing the date sets age to null.
        try {

            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            Date birthDate = sdf.parse(profileEditor.getBirthDate());
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            result.age = sdf.format(birthDate);
        } catch (Exception ex) {
            result.age = null;
        }

        // 150 lb / 2.20462 = 68.04, which rounds to 68 kg; other units pass through unchanged.
        if (profileEditor.getWeightMeasure() ==  ProfileEditor.WeightMeasure.LB) {
            result.weight = (int)Math.round(profileEditor.getWeight() / 2.20462);
        } else {
            result.weight = profileEditor.getWeight();
        }

        // 70 in / 0.393701 = 177.8, which rounds to 178 cm; other units pass through unchanged.
        if (profileEditor.getHeightMeasure() ==  ProfileEditor.HeightMeasure.IN) {
            result.height = (int)Math.round(profileEditor.getHeight() / 0.393701);
        } else {
            result.height = profileEditor.getHeight();
        }

        result.equipment = new Equipment[profileEditor.getEquipments().size()];

        for (int i = 0; i < profileEditor.getEquipments().size(); i++) {

            // Only the exact "jump rope" entry gets a rope array; other equipment keeps null.
            Rope[] ropes = null;

            if (profileEditor.getEquipments().get(i).equals("jump rope")) {
                int ropesCount = 0;
                if (profileEditor.getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES) {
                    ropesCount++;
                }

                if (profileEditor.getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
                    ropesCount++;
                }

                // Sized by the number of YES flags, so Fire at index 0 and Earth at ropesCount - 1
                // never collide. Both present gives [Fire, Earth], one present gives a one-slot
                // array, and none gives an empty array.
                ropes = new Rope[ropesCount];

                if (profileEditor.getJumpRopeFire() == ProfileEditor.HasJumpRope.YES) {
                    int[] jumpRopeAccessories = new int[profileEditor.getJumpRopeFireAccessories().size()];

                    for (int j = 0; j < profileEditor.getJumpRopeFireAccessories().size(); j++) {
                        // Fire accessory codes run from 1 to 6. An unmatched accessory leaves 0 in
                        // its slot.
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

                    ropes[0] = new Rope("Fire 2.0", jumpRopeAccessories);
                }

                if (profileEditor.getJumpRopeEarth() == ProfileEditor.HasJumpRope.YES) {
                    int[] jumpRopeAccessories = new int[profileEditor.getJumpRopeEarthAccessories().size()];

                    for (int j = 0; j < profileEditor.getJumpRopeEarthAccessories().size(); j++) {
                        // Earth accessory codes run from 7 to 12, apart from the Fire codes. An
                        // unmatched accessory leaves 0 in its slot.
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

                    // With both ropes present this is index 1; with only Earth it is index 0.
                    ropes[ropesCount - 1] = new Rope("Earth 2.0", jumpRopeAccessories);
                }
            }

            result.equipment[i] = new Equipment(profileEditor.getEquipments().get(i), ropes);
        }

        // Always two slots; with fewer goals the rest stay null.
        result.wod_objectives = new String[2];

        for (int i = 0; i < profileEditor.getGoals().size(); i++) {
            result.wod_objectives[i] = profileEditor.getGoals().get(i);
        }

        return result;
    }
}
