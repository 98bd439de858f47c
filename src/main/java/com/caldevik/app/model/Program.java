/*
 * Describes one training program, with most fields fixed after creation, and moves it between
 * Android components as a Parcelable. The Parcel constructor and writeToParcel must handle the
 * fields in the same order with matching read and write calls, since a Parcel carries no field
 * names. Only favorite, done, progress, content and results can change after construction, through
 * their setters. Two helpers turn the stored image and video paths into absolute https addresses,
 * and nested classes hold string codes named after the type, state, difficulty and goal fields.
 */
package com.caldevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.model.programs.ProgramContent;
import com.caldevik.app.model.programs.Results;
import com.caldevik.app.model.programs.Testimonial;

import java.util.List;

public class Program implements Parcelable {

    private final int id;
    private final String name;
    private final String description;
    private final String description_full;
    private final String landing_page;
    private final String type;
    private final String image;
    private final int is_pro;
    private final String goal;
    private final String video;
    private final String difficulty;
    private final String state;
    private final int duration;
    private final double stars;
    private final List<String> equipment;
    private final List<Testimonial> testimonials;
    private int favorite;
    private int done;
    /**
     * progress is a boxed Integer so it can be null; it is parcelled with writeValue and
     * readValue, which carry null through, unlike writeInt.
     */
    private Integer progress;
    private ProgramContent content;
    private Results results;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getDescription_full() {
        return description_full;
    }

    public String getLanding_page() {
        return landing_page;
    }

    public String getType() {
        return type;
    }

    public String getImage() {
        return image;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public String getGoal() {
        return goal;
    }

    public String getVideo() {
        return video;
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

    public double getStars() {
        return stars;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getDone() {
        return done;
    }

    public Integer getProgress() {
        return progress;
    }

    public List<String> getEquipment() {
        return equipment;
    }

    public List<Testimonial> getTestimonials() {
        return testimonials;
    }

    public Results getResults() {
        return results;
    }

    public ProgramContent getContent() {
        return content;
    }

    public void setContent(ProgramContent content) {
        this.content = content;
    }

    public String getCompleteImageUrl(){
        if (image == null)
            return null;

        if (!image.startsWith("http"))
            return "https://" + image;
        else
            return image;
    }

    /**
     * Applies the same prefix rule as getCompleteImageUrl to video, with null again giving null.
     */
    public String getCompleteVideoUrl(){
        if (video == null)
            return null;

        if (!video.startsWith("http"))
            return "https://" + video;
        else
            return video;
    }

    /**
     * Reads fields in the exact order writeToParcel wrote them; adding or moving a field needs the
     * same change in both places, or every later field is read from the wrong bytes. equipment and
     * testimonials are rebuilt as new lists, the testimonials through Testimonial.CREATOR, and
     * content and results come back null when null was written.
     */
    protected Program(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        description_full = in.readString();
        landing_page = in.readString();
        type = in.readString();
        image = in.readString();
        is_pro = in.readInt();
        goal = in.readString();
        video = in.readString();
        difficulty = in.readString();
        state = in.readString();
        duration = in.readInt();
        stars = in.readDouble();
        favorite = in.readInt();
        done = in.readInt();
        progress = (Integer) in.readValue(Integer.class.getClassLoader());
        equipment = in.createStringArrayList();
        testimonials = in.createTypedArrayList(Testimonial.CREATOR);
        content = in.readParcelable(ProgramContent.class.getClassLoader());
        results = in.readParcelable(Results.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild a Program from a Parcel;
     * newArray only allocates an array of nulls.
     */
    public static final Creator<Program> CREATOR = new Creator<Program>() {
        @Override
        public Program createFromParcel(Parcel in) {
            return new Program(in);
        }

        @Override
        public Program[] newArray(int size) {
            return new Program[size];
        }
    };

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setDone(int done) {
        this.done = done;
    }

    /**
     * Takes a primitive int that is autoboxed, so this setter cannot put progress back to null
     * once it has a value.
     */
    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setResults(Results results) {
        this.results = results;
    }

    /**
     * Holds three difficulty codes; Training.DIFFICULTY_LEVEL has these same three and adds "very
     * high" and "extreme".
     */
    public static class DIFFICULTY_LEVEL {
        public static final String HIGH = "high";
        public static final String MEDIUM = "medium";
        public static final String LOW = "low";
    }

    public static class STATE {
        public static final String PUBLISHED = "published";
        public static final String NEW = "new";
        public static final String COMING_SOON = "comming_soon";
    }

    public static class TYPE {
        public static final String TESTS = "tests";
        public static final String WOD = "wod";
        public static final String NARRATIVE = "narrative";
    }

    /**
     * Matches Training.GOAL value for value, so a goal from either class gets the same label from
     * ProfileEditor.goalToString, which switches on Training.GOAL.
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
     * Returning 0 tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the order the Parcel constructor reads it, passing flags on to the
     * nested content and results.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(description_full);
        dest.writeString(landing_page);
        dest.writeString(type);
        dest.writeString(image);
        dest.writeInt(is_pro);
        dest.writeString(goal);
        dest.writeString(video);
        dest.writeString(difficulty);
        dest.writeString(state);
        dest.writeInt(duration);
        dest.writeDouble(stars);
        dest.writeInt(favorite);
        dest.writeInt(done);
        dest.writeValue(progress);
        dest.writeStringList(equipment);
        dest.writeTypedList(testimonials);
        dest.writeParcelable(content, flags);
        dest.writeParcelable(results, flags);
    }
}
