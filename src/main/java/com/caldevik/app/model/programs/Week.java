/*
 * Holds one program week as a number, a description and its days, and carries them across Parcels.
 * ProgramContent rebuilds weeks through CREATOR, and each week rebuilds its days through
 * Day.CREATOR. One Parcel therefore holds the whole tree of weeks, days and trainings.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Week implements Parcelable {
    private final int week;
    private final String description;
    private final List<Day> days;

    /**
     * Reads week, description, then days, the same order writeToParcel writes them.
     */
    protected Week(Parcel in) {
        week = in.readInt();
        description = in.readString();
        days = in.createTypedArrayList(Day.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(week);
        dest.writeString(description);
        dest.writeTypedList(days);
    }

    public int getWeek() {
        return week;
    }

    public String getDescription() {
        return description;
    }

    public List<Day> getDays() {
        return days;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Week> CREATOR = new Creator<Week>() {
        @Override
        public Week createFromParcel(Parcel in) {
            return new Week(in);
        }

        @Override
        public Week[] newArray(int size) {
            return new Week[size];
        }
    };
}
