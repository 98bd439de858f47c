/*
 * Wraps the ordered list of weeks that makes up a program's content and carries it across Parcels.
 * Each Week is rebuilt through Week.CREATOR, which in turn rebuilds its days.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ProgramContent implements Parcelable {
    private final List<Week> weeks;

    protected ProgramContent(Parcel in) {
        // The Parcel holds only this typed list, which writeToParcel writes in the same form.
        weeks = in.createTypedArrayList(Week.CREATOR);
    }

    public List<Week> getWeeks() {
        return weeks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(weeks);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProgramContent> CREATOR = new Creator<ProgramContent>() {
        @Override
        public ProgramContent createFromParcel(Parcel in) {
            return new ProgramContent(in);
        }

        @Override
        public ProgramContent[] newArray(int size) {
            return new ProgramContent[size];
        }
    };
}
