/*
 * Holds one program day as a day number, a duration and its trainings, and carries them across
 * Android Parcels. Week rebuilds each Day through CREATOR, which calls the Parcel constructor.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.model.Training;

import java.util.List;

public class Day implements Parcelable {
    private final int day;
    private final int duration;
    private final List<Training> trainings;

    public int getDay() {
        return day;
    }

    public int getDuration() {
        return duration;
    }

    public List<Training> getTrainings() {
        return trainings;
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: day, duration, then the typed
     * list. A change to one side must be mirrored on the other.
     */
    protected Day(Parcel in) {
        day = in.readInt();
        duration = in.readInt();
        trainings = in.createTypedArrayList(Training.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(day);
        dest.writeInt(duration);
        dest.writeTypedList(trainings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Day> CREATOR = new Creator<Day>() {
        @Override
        public Day createFromParcel(Parcel in) {
            return new Day(in);
        }

        @Override
        public Day[] newArray(int size) {
            return new Day[size];
        }
    };
}
