/*
 * Describes one workout and moves it between Android components as a Parcelable, with the same
 * field order used by the Parcel constructor and writeToParcel. Besides basic details, a workout
 * holds an explanation, a results object and one slot for each workout format (AMRAP, intervals,
 * for time, restricted for time, death by, AFAP, EMOM, Sally, Tabata), each a nested Parcelable
 * that can be written and read as null. Only favorite and done have setters, so they are the only
 * values that can change after creation. Nested classes hold string codes for result types,
 * difficulty, structures, goals and workout types, and TYPE also maps a type code to a localized
 * label and lists all type codes in a fixed order.
 */
package com.caldevik.app.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.R;
import com.caldevik.app.model.trainings.AfapWod;
import com.caldevik.app.model.trainings.AmrapWod;
import com.caldevik.app.model.trainings.DeathByWod;
import com.caldevik.app.model.trainings.EmomWod;
import com.caldevik.app.model.trainings.Explain;
import com.caldevik.app.model.trainings.ForTimeWod;
import com.caldevik.app.model.trainings.IntervalsWod;
import com.caldevik.app.model.trainings.RestrictedForTimeWod;
import com.caldevik.app.model.trainings.Results;
import com.caldevik.app.model.trainings.SallyWod;
import com.caldevik.app.model.trainings.TabataWod;

import java.util.List;

public class Training implements Parcelable {

    private final int id;
    private final String name;
    private final String type;
    private final String image;
    private final int is_pro;
    private final String objective;
    private final String difficulty;
    private final String state;
    private final int duration;
    private final int calories;
    private final double stars;
    private final List<String> equipment;
    private final Explain explain;
    private final AmrapWod amrap_wod;
    private final IntervalsWod intervals_wod;
    private final ForTimeWod for_time_wod;
    private final RestrictedForTimeWod restricted_for_time_wod;
    private final DeathByWod death_by_wod;
    private final AfapWod afap_wod;
    private final EmomWod emom_wod;
    private final SallyWod sally_wod;
    private final TabataWod tabata_wod;
    /**
     * favorite and done are the only fields with setters, so they are the only values that can
     * change after the object is created.
     */
    private int favorite;
    private int done;
    private final Results results;
    /**
     * program_wod_id and program_id are the last two values in the parcel, after results, in both
     * the constructor and writeToParcel.
     */
    private int program_wod_id;
    private final int program_id;

    /**
     * Reads the parcel in the order writeToParcel writes it, which is not declaration order:
     * favorite and done come right after stars and before equipment. The two methods must share
     * the order of their calls, not the order of the fields, or every value after the first
     * mismatch is misread.
     */
    protected Training(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readString();
        image = in.readString();
        is_pro = in.readInt();
        objective = in.readString();
        difficulty = in.readString();
        state = in.readString();
        duration = in.readInt();
        calories = in.readInt();
        stars = in.readDouble();
        favorite = in.readInt();
        done = in.readInt();
        equipment = in.createStringArrayList();
        // readParcelable reads the class name stored by writeParcelable and loads that class with
        // the given loader; a slot written as null comes back as null.
        explain = in.readParcelable(Explain.class.getClassLoader());
        amrap_wod = in.readParcelable(IntervalsWod.class.getClassLoader());
        intervals_wod = in.readParcelable(IntervalsWod.class.getClassLoader());
        for_time_wod = in.readParcelable(ForTimeWod.class.getClassLoader());
        restricted_for_time_wod = in.readParcelable(RestrictedForTimeWod.class.getClassLoader());
        death_by_wod = in.readParcelable(DeathByWod.class.getClassLoader());
        afap_wod = in.readParcelable(AfapWod.class.getClassLoader());
        emom_wod = in.readParcelable(EmomWod.class.getClassLoader());
        sally_wod = in.readParcelable(SallyWod.class.getClassLoader());
        tabata_wod = in.readParcelable(TabataWod.class.getClassLoader());
        results = in.readParcelable(Results.class.getClassLoader());
        program_wod_id = in.readInt();
        program_id = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Training from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<Training> CREATOR = new Creator<Training>() {
        @Override
        public Training createFromParcel(Parcel in) {
            return new Training(in);
        }

        @Override
        public Training[] newArray(int size) {
            return new Training[size];
        }
    };

    /**
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here pairs with the read at the same position in the Parcel constructor; flags
     * are passed on to every nested Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeInt(is_pro);
        dest.writeString(objective);
        dest.writeString(difficulty);
        dest.writeString(state);
        dest.writeInt(duration);
        dest.writeInt(calories);
        dest.writeDouble(stars);
        dest.writeInt(favorite);
        dest.writeInt(done);
        dest.writeStringList(equipment);
        dest.writeParcelable(explain, flags);
        dest.writeParcelable(amrap_wod, flags);
        dest.writeParcelable(intervals_wod, flags);
        dest.writeParcelable(for_time_wod, flags);
        dest.writeParcelable(restricted_for_time_wod, flags);
        dest.writeParcelable(death_by_wod, flags);
        dest.writeParcelable(afap_wod, flags);
        dest.writeParcelable(emom_wod, flags);
        dest.writeParcelable(sally_wod, flags);
        dest.writeParcelable(tabata_wod, flags);
        dest.writeParcelable(results, flags);
        dest.writeInt(program_wod_id);
        dest.writeInt(program_id);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public String getCompleteImageUrl(){
        if (image == null)
            return null;

        if (!image.startsWith("http"))
            return "https://" + image;
        else
            return image;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public String getObjective() {
        return objective;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    public int getCalories() {
        return calories;
    }

    public double getStars() {
        return stars;
    }

    public int getFavorite() {
        return favorite;
    }

    /**
     * Stores the int as given with no range check, so any value the caller passes is kept and
     * later parcelled.
     */
    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    /**
     * Returns the list held by this object, not a copy, so changes a caller makes are seen by
     * every other holder of this Training.
     */
    public List<String> getEquipment() {
        return equipment;
    }

    public Explain getExplain() {
        return explain;
    }

    /**
     * Returns the parcelled object unchanged, which is null whenever null was written for this
     * slot, so each format getter needs a null check before use.
     */
    public AmrapWod getAmrap_wod() {
        return amrap_wod;
    }

    public IntervalsWod getIntervals_wod() {
        return intervals_wod;
    }

    public ForTimeWod getFor_time_wod() {
        return for_time_wod;
    }

    public RestrictedForTimeWod getRestricted_for_time_wod() {
        return restricted_for_time_wod;
    }

    public DeathByWod getDeath_by_wod() {
        return death_by_wod;
    }

    public AfapWod getAfap_wod() {
        return afap_wod;
    }

    public EmomWod getEmom_wod() {
        return emom_wod;
    }

    public SallyWod getSally_wod() {
        return sally_wod;
    }

    public TabataWod getTabata_wod() {
        return tabata_wod;
    }

    public Results getResults() {
        return results;
    }

    public int getProgram_wod_id() {
        return program_wod_id;
    }

    public int getProgram_id() {
        return program_id;
    }

    /**
     * Result type codes kept as plain lower-case strings, with an underscore in
     * "completed_blocks".
     */
    public static class RESULT_TYPE {
        public static final String TIME = "time";
        public static final String CALORIES = "calories";
        public static final String REPEATS = "repeats";
        public static final String WEIGHT = "weight";
        public static final String ROUNDS = "rounds";
        public static final String COMPLETED_BLOCKS = "completed_blocks";
        public static final String DISTANCE = "distance";
    }

    /**
     * Adds "very high", with a space, and "extreme" to the three codes in
     * Program.DIFFICULTY_LEVEL; comparisons must use the exact text.
     */
    public static class DIFFICULTY_LEVEL {
        public static final String VERYHIGH = "very high";
        public static final String HIGH = "high";
        public static final String MEDIUM = "medium";
        public static final String LOW = "low";
        public static final String EXTREME = "extreme";
    }

    /**
     * Structure codes use hyphens, as in "restricted-for-time", while TYPE uses spaces, as in
     * "restricted for time", so a value from one set never equals its namesake in the other.
     */
    public static class STRUCTURES {
        public static final String INTERVALS = "intervals";
        public static final String WOD_OPEN = "wod-open";
        public static final String PYRAMID = "pyramid";
        public static final String INVERT_PYRAMID = "invert-pyramid";
        public static final String TABATA = "tabata";
        public static final String ASCENDING_LADDER = "ascending-ladder";
        public static final String EMOM = "emom";
        public static final String DESCENDING_LADDER = "descending-ladder";
        public static final String ASCENDING_LADDER_PYRAMID = "ascending-ladder-pyramid";
        public static final String DESCENDING_LADDER_PYRAMID = "descending-ladder-pyramid";
        public static final String WOD_GAMES = "wod-games";
        public static final String DEATH_BY = "death-by";
        public static final String AFAP = "afap";
        public static final String RESTRICTED_FOR_TIME = "restricted-for-time";
        public static final String UP_DOWN_REAPS = "up-down-reaps";
    }

    /**
     * ProfileEditor.goalToString switches on these ten codes, and Program.GOAL holds the same ten
     * values.
     */
    public static class GOAL {
        public static final String ENDURANCE = "endurance";
        public static final String STAMINA = "stamina";
        public static final String STRENGTH = "strength";
        public static final String FLEXIBILITY = "flexibility";
        public static final String POWER = "power";
        public static final String SPEED = "speed";
        public static final String COORDINATION = "coordination";
        public static final String AGILITY = "agility";
        public static final String BALANCE = "balance";
        public static final String ACCURACY = "accuracy";
    }

    /**
     * Type codes are lower case with spaces; codeToString and getAllTypes both cover all nine of
     * them.
     */
    public static class TYPE {
        public static final String AMRAP = "amrap";
        public static final String EMOM = "emom";
        public static final String AFAP = "afap";
        public static final String FORTIME = "for time";
        public static final String TABATA = "tabata";
        public static final String INTERVALS = "intervals";
        public static final String RESTRICTED_FOR_TIME = "restricted for time";
        public static final String DEATH_BY= "death by";
        public static final String BRING_SALLY_UP = "bring sally up";

        /**
         * A String switch matches only exact codes: "for time" yields the training_type_fortime
         * text. Any other code returns null, not the empty string that ProfileEditor.goalToString
         * returns, and a null code throws NullPointerException because Java cannot switch on a
         * null String.
         */
        public static String codeToString(Context context, String code) {
            String result = null;
            switch (code) {
                case AMRAP:
                    result = context.getString(R.string.training_type_amrap);
                    break;
                case EMOM:
                    result = context.getString(R.string.training_type_emom);
                    break;
                case AFAP:
                    result = context.getString(R.string.training_type_afap);
                    break;
                case FORTIME:
                    result = context.getString(R.string.training_type_fortime);
                    break;
                case TABATA:
                    result = context.getString(R.string.training_type_tabata);
                    break;
                case INTERVALS:
                    result = context.getString(R.string.training_type_intervals);
                    break;
                case RESTRICTED_FOR_TIME:
                    result = context.getString(R.string.training_type_restricted_for_time);
                    break;
                case DEATH_BY:
                    result = context.getString(R.string.training_type_death_by);
                    break;
                case BRING_SALLY_UP:
                    result = context.getString(R.string.training_type_bring_sally_up);
                    break;
            }

            return result;
        }

        /**
         * Builds a new array on each call, so a caller may change it without affecting later
         * calls. Its order starts with EMOM and AMRAP rather than following declaration order, and
         * every entry has a case in codeToString, so mapping each one through it never gives null.
         */
        public static String[] getAllTypes(){
            return new String[]{EMOM, AMRAP, FORTIME, TABATA, INTERVALS, AFAP, RESTRICTED_FOR_TIME,
                                DEATH_BY, BRING_SALLY_UP};
        }
    }

}
