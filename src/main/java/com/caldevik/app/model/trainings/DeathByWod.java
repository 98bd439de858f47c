/*
 * Holds a single round_time setting for a DeathByWod workout and carries it across Parcels as one
 * int.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class DeathByWod implements Parcelable {
    private final int round_time;

    /**
     * Reads the one int that writeToParcel writes. Adding a field means adding it to both methods
     * in the same position.
     */
    protected DeathByWod(Parcel in) {
        round_time = in.readInt();
    }

    public static final Creator<DeathByWod> CREATOR = new Creator<DeathByWod>() {
        @Override
        public DeathByWod createFromParcel(Parcel in) {
            return new DeathByWod(in);
        }

        @Override
        public DeathByWod[] newArray(int size) {
            return new DeathByWod[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(round_time);
    }

    public int getRound_time() {
        return round_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
