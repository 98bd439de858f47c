/*
 * Gathers the explanation of a training: a description, a TimeCap, lists of pre-comments,
 * post-comments and structures, the exercises, and a board text, all carried across Parcels.
 * Nested values are rebuilt through their own Parcelable code: TimeCap through a class loader and
 * each Exercise through Exercise.CREATOR.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Explain implements Parcelable {
    private final String description;
    private final TimeCap time;
    private final List<String> pre_comments;
    private final List<String> post_comments;
    private final List<String> structures;
    private final List<Exercise> exercices;
    private final String board;

    /**
     * Seven values are read in the order writeToParcel writes them. The three string lists are
     * adjacent, so swapping them on one side would mix pre-comments, post-comments and structures
     * without any error.
     */
    protected Explain(Parcel in) {
        description = in.readString();
        // writeParcelable stores the TimeCap's class name, so reading needs a class loader that
        // can load it.
        time = in.readParcelable(TimeCap.class.getClassLoader());
        pre_comments = in.createStringArrayList();
        post_comments = in.createStringArrayList();
        structures = in.createStringArrayList();
        exercices = in.createTypedArrayList(Exercise.CREATOR);
        board = in.readString();
    }

    public static final Creator<Explain> CREATOR = new Creator<Explain>() {
        @Override
        public Explain createFromParcel(Parcel in) {
            return new Explain(in);
        }

        @Override
        public Explain[] newArray(int size) {
            return new Explain[size];
        }
    };

    public String getDescription() {
        return description;
    }

    public TimeCap getTime() {
        return time;
    }

    public List<String> getPre_comments() {
        return pre_comments;
    }

    public List<String> getPost_comments() {
        return post_comments;
    }

    public List<Exercise> getExercices() {
        return exercices;
    }

    public List<String> getStructures() {
        return structures;
    }

    public String getBoard() {
        return board;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(description);
        dest.writeParcelable(time, flags);
        dest.writeStringList(pre_comments);
        dest.writeStringList(post_comments);
        dest.writeStringList(structures);
        dest.writeTypedList(exercices);
        dest.writeString(board);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
