/*
 * Holds an AmrapWod's list of penalties and its time, carried across Parcels with the list first.
 * Each Penalty is rebuilt through Penalty.CREATOR while reading.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AmrapWod implements Parcelable {
    private final List<Penalty> penalties;
    private final int time;

    /**
     * The list must be read before the int because writeToParcel writes it first. Swapping the
     * order on either side would misread both values.
     */
    protected AmrapWod(Parcel in) {
        penalties = in.createTypedArrayList(Penalty.CREATOR);
        time = in.readInt();
    }

    public static final Creator<AmrapWod> CREATOR = new Creator<AmrapWod>() {
        @Override
        public AmrapWod createFromParcel(Parcel in) {
            return new AmrapWod(in);
        }

        @Override
        public AmrapWod[] newArray(int size) {
            return new AmrapWod[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(penalties);
        dest.writeInt(time);
    }

    public List<Penalty> getPenalties() {
        return penalties;
    }

    public int getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
