/*
 * Holds an EmomWod's round count and round_time and carries both across Parcels as two ints,
 * rounds first.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class EmomWod implements Parcelable{
    private final int rounds;
    private final int round_time;

    /**
     * The read order, rounds then round_time, must match writeToParcel, which writes the same two
     * ints in the same order. Since both are ints, a swap would not fail but would silently
     * exchange the values.
     */
    protected EmomWod(Parcel in) {
        rounds = in.readInt();
        round_time = in.readInt();
    }

    public static final Creator<EmomWod> CREATOR = new Creator<EmomWod>() {
        @Override
        public EmomWod createFromParcel(Parcel in) {
            return new EmomWod(in);
        }

        @Override
        public EmomWod[] newArray(int size) {
            return new EmomWod[size];
        }
    };

    public int getRounds() {
        return rounds;
    }

    public int getRound_time() {
        return round_time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rounds);
        dest.writeInt(round_time);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
