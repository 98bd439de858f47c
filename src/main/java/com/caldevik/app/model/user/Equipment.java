/*
 * Describes one piece of training equipment by a name string from the TYPE constants, with an
 * optional array of Rope entries. getAllTypes builds the full catalogue. The two instance lookups
 * turn the stored name into a localized label through a Context and into a drawable resource id.
 * Both lookups match the name exactly against the TYPE strings, so a name that differs in case or
 * spacing falls to the defaults. Adding an equipment kind means adding a TYPE constant, an entry
 * in getAllTypes and a case in each switch.
 */
package com.caldevik.app.model.user;

import android.content.Context;

import com.caldevik.app.R;

public class Equipment {
    private final String name;
    /**
     * May be null. Every entry that getAllTypes creates leaves it null, and no method in this
     * class reads it.
     */
    private final Rope[] ropes;

    /**
     * Stores the array reference as given, so later changes to the caller's array show through
     * getRopes.
     */
    public Equipment(String name, Rope[] ropes) {
        this.name = name;
        this.ropes = ropes;
    }

    public String getName() {
        return name;
    }

    public Rope[] getRopes() {
        return ropes;
    }

    /**
     * Builds a new array on each call with 26 entries, one per TYPE constant, in a fixed order,
     * and every entry has a null rope array. Because the array is new each time, a caller may
     * change it without affecting later calls.
     */
    public static Equipment[] getAllTypes() {
        return new Equipment[]{
                new Equipment(TYPE.RINGS, null),
                new Equipment(TYPE.ELASTIC_BAND, null),
                new Equipment(TYPE.JUMP_ROPE, null),
                new Equipment(TYPE.SLAM_BALL, null),
                new Equipment(TYPE.AIR_BIKE, null),
                new Equipment(TYPE.ROWER, null),
                new Equipment(TYPE.SLED, null),
                new Equipment(TYPE.AIR_SKI, null),
                new Equipment(TYPE.ROLLER, null),
                new Equipment(TYPE.SPIN_AIR_BIKE, null),
                new Equipment(TYPE.BATTLING_ROPE, null),
                new Equipment(TYPE.RACK, null),
                new Equipment(TYPE.TIRE, null),
                new Equipment(TYPE.DUMBBELL, null),
                new Equipment(TYPE.BAR, null),
                new Equipment(TYPE.TRAP_BAR, null),
                new Equipment(TYPE.GHD, null),
                new Equipment(TYPE.BODY_WEIGHT, null),
                new Equipment(TYPE.VEST, null),
                new Equipment(TYPE.PLATE, null),
                new Equipment(TYPE.KETTLEBELL, null),
                new Equipment(TYPE.BOX, null),
                new Equipment(TYPE.YOKE, null),
                new Equipment(TYPE.RAMP_STAIRS, null),
                new Equipment(TYPE.MEDICINE_BALL, null),
                new Equipment(TYPE.ROPE, null)
        };
    }

    /**
     * Maps the stored name to a localized string resource through the given Context. A switch on a
     * String throws NullPointerException when name is null, so name must be set. An unrecognized
     * name returns the empty string instead of failing. For example, "ramp/stairs" matches
     * TYPE.RAMP_STAIRS and returns the edit_profile_material_ramp_stairs text, while "Ramp/Stairs"
     * returns "".
     */
    public String getName(Context context) {
        switch (name) {
            case TYPE.RINGS:
                return context.getString(R.string.edit_profile_material_rings);
            case TYPE.ELASTIC_BAND:
                return context.getString(R.string.edit_profile_material_elastic_band);
            case TYPE.JUMP_ROPE:
                return context.getString(R.string.edit_profile_material_jump_rope);
            case TYPE.SLAM_BALL:
                return context.getString(R.string.edit_profile_material_slam_ball);
            case TYPE.AIR_BIKE:
                return context.getString(R.string.edit_profile_material_air_bike);
            case TYPE.ROWER:
                return context.getString(R.string.edit_profile_material_remo);
            case TYPE.SLED:
                return context.getString(R.string.edit_profile_material_sled);
            case TYPE.AIR_SKI:
                return context.getString(R.string.edit_profile_material_air_ski);
            case TYPE.ROLLER:
                return context.getString(R.string.edit_profile_material_roller);
            case TYPE.SPIN_AIR_BIKE:
                return context.getString(R.string.edit_profile_material_spin_air_bike);
            case TYPE.BATTLING_ROPE:
                return context.getString(R.string.edit_profile_material_battling_rope);
            case TYPE.RACK:
                return context.getString(R.string.edit_profile_material_rack);
            case TYPE.TIRE:
                return context.getString(R.string.edit_profile_material_tire);
            case TYPE.DUMBBELL:
                return context.getString(R.string.edit_profile_material_dumbbell);
            case TYPE.BAR:
                return context.getString(R.string.edit_profile_material_bar);
            case TYPE.TRAP_BAR:
                return context.getString(R.string.edit_profile_material_trap_bar);
            case TYPE.GHD:
                return context.getString(R.string.edit_profile_material_ghd);
            case TYPE.BODY_WEIGHT:
                return context.getString(R.string.edit_profile_material_peso_corporal);
            case TYPE.VEST:
                return context.getString(R.string.edit_profile_material_vest);
            case TYPE.PLATE:
                return context.getString(R.string.edit_profile_material_plate);
            case TYPE.KETTLEBELL:
                return context.getString(R.string.edit_profile_material_kettlebell);
            case TYPE.BOX:
                return context.getString(R.string.edit_profile_material_box);
            case TYPE.YOKE:
                return context.getString(R.string.edit_profile_material_yoke);
            case TYPE.RAMP_STAIRS:
                return context.getString(R.string.edit_profile_material_ramp_stairs);
            case TYPE.MEDICINE_BALL:
                return context.getString(R.string.edit_profile_material_medicinal);
            case TYPE.ROPE:
                return context.getString(R.string.edit_profile_material_rope);
            // This empty result covers names outside TYPE, so a caller gets a blank label instead
            // of an exception.
            default:
                return "";
        }
    }

    /**
     * Maps the name to the drawable id of its icon, which is the _off variant for every known
     * type. As in getName(Context), a null name throws NullPointerException and an unknown name
     * returns 0. Zero is not a valid resource id, so callers should check for 0 before loading the
     * drawable.
     */
    public int getImageResource() {
        switch (name) {
            case TYPE.RINGS:
                return R.drawable.ic_material_rings_off;
            case TYPE.ELASTIC_BAND:
                return R.drawable.ic_material_elastic_band_off;
            case TYPE.JUMP_ROPE:
                return R.drawable.ic_material_jump_rope_off;
            case TYPE.SLAM_BALL:
                return R.drawable.ic_material_slam_ball_off;
            case TYPE.AIR_BIKE:
                return R.drawable.ic_material_air_bike_off;
            case TYPE.ROWER:
                return R.drawable.ic_material_remo_off;
            case TYPE.SLED:
                return R.drawable.ic_material_sled_off;
            case TYPE.AIR_SKI:
                return R.drawable.ic_material_air_ski_off;
            case TYPE.ROLLER:
                return R.drawable.ic_material_roller_off;
            case TYPE.SPIN_AIR_BIKE:
                return R.drawable.ic_material_spin_air_bike_off;
            case TYPE.BATTLING_ROPE:
                return R.drawable.ic_material_battling_rope_off;
            case TYPE.RACK:
                return R.drawable.ic_material_rack_off;
            case TYPE.TIRE:
                return R.drawable.ic_material_tire_off;
            case TYPE.DUMBBELL:
                return R.drawable.ic_material_dumbbell_off;
            case TYPE.BAR:
                return R.drawable.ic_material_bar_off;
            case TYPE.TRAP_BAR:
                return R.drawable.ic_material_trap_bar_off;
            case TYPE.GHD:
                return R.drawable.ic_material_ghd_off;
            case TYPE.BODY_WEIGHT:
                return R.drawable.ic_material_peso_corporal_off;
            case TYPE.VEST:
                return R.drawable.ic_material_vest_off;
            case TYPE.PLATE:
                return R.drawable.ic_material_plate_off;
            case TYPE.KETTLEBELL:
                return R.drawable.ic_material_kettle_off;
            case TYPE.BOX:
                return R.drawable.ic_material_box_off;
            case TYPE.YOKE:
                return R.drawable.ic_material_yoke_off;
            case TYPE.RAMP_STAIRS:
                return R.drawable.ic_material_ramp_stairs_off;
            case TYPE.MEDICINE_BALL:
                return R.drawable.ic_material_medicinal_off;
            case TYPE.ROPE:
                return R.drawable.ic_material_rope_off;
            default:
                return 0;
        }
    }

    /**
     * Groups the accepted name strings. Each one is a compile-time constant, which is what lets
     * both switches use them as case labels. The values are lower case and may contain spaces or a
     * slash, and the name an Equipment holds must equal one of them character for character to be
     * recognized.
     */
    public static class TYPE {
        public static final String RINGS = "rings";
        public static final String ELASTIC_BAND = "elastic band";
        public static final String JUMP_ROPE = "jump rope";
        public static final String SLAM_BALL = "slam ball";
        public static final String AIR_BIKE = "air bike";
        public static final String ROWER = "rower";
        public static final String SLED = "sled";
        public static final String AIR_SKI = "air ski";
        public static final String ROLLER = "roller";
        public static final String SPIN_AIR_BIKE = "spin air bike";
        public static final String BATTLING_ROPE = "battling rope";
        public static final String RACK = "rack";
        public static final String TIRE = "tire";
        public static final String DUMBBELL = "dumbbell";
        public static final String BAR = "bar";
        public static final String TRAP_BAR = "trap bar";
        public static final String GHD = "ghd";
        public static final String BODY_WEIGHT = "body weight";
        public static final String VEST = "vest";
        public static final String PLATE = "plate";
        public static final String KETTLEBELL = "kettlebell";
        public static final String BOX = "box";
        public static final String YOKE = "yoke";
        public static final String RAMP_STAIRS = "ramp/stairs";
        public static final String MEDICINE_BALL = "medicine ball";
        public static final String ROPE = "rope";
    }
}
