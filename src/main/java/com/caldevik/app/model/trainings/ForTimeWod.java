/*
 * Holds a ForTimeWod's penalties and time_cap and carries them across Parcels, list first. It has
 * the same layout as AmrapWod, with time_cap in place of time.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ForTimeWod implements Parcelable {
    private final List<Penalty> penalties;
    private final int time_cap;

    /**
     * Reads the Penalty list and then the int, matching writeToParcel. Each Penalty is rebuilt by
     * Penalty.CREATOR.
     */
    protected ForTimeWod(Parcel in) {
        penalties = in.createTypedArrayList(Penalty.CREATOR);
        time_cap = in.readInt();
    }

    public static final Creator<ForTimeWod> CREATOR = new Creator<ForTimeWod>() {
        @Override
        public ForTimeWod createFromParcel(Parcel in) {
            return new ForTimeWod(in);
        }

        @Override
        public ForTimeWod[] newArray(int size) {
            return new ForTimeWod[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(penalties);
        dest.writeInt(time_cap);
    }

    public List<Penalty> getPenalties() {
        return penalties;
    }

    public int getTime_cap() {
        return time_cap;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
