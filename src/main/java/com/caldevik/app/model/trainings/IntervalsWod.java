/*
 * Holds an IntervalsWod's round count and its loop of IntervalsLoop entries, carried across
 * Parcels with the int first. Each entry is rebuilt through IntervalsLoop.CREATOR.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IntervalsWod implements Parcelable {
    private final int rounds;
    private final List<IntervalsLoop> loop;

    /**
     * Reads rounds before the list because writeToParcel writes them in that order. A new field
     * must take the same position in both methods.
     */
    protected IntervalsWod(Parcel in) {
        rounds = in.readInt();
        loop = in.createTypedArrayList(IntervalsLoop.CREATOR);
    }

    public static final Creator<IntervalsWod> CREATOR = new Creator<IntervalsWod>() {
        @Override
        public IntervalsWod createFromParcel(Parcel in) {
            return new IntervalsWod(in);
        }

        @Override
        public IntervalsWod[] newArray(int size) {
            return new IntervalsWod[size];
        }
    };

    public int getRounds() {
        return rounds;
    }

    public List<IntervalsLoop> getLoop() {
        return loop;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rounds);
        dest.writeTypedList(loop);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
