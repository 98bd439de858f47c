/*
 * Holds three int settings for an AfapWod workout: time_cap, tries and rest_time, carried across
 * Parcels in that order. This code fixes no unit; the values are stored and returned as read.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class AfapWod implements Parcelable {
    private final int time_cap;
    private final int tries;
    private final int rest_time;

    /**
     * The three reads must stay in the same order as the three writes in writeToParcel, because
     * the Parcel keeps no field names.
     */
    protected AfapWod(Parcel in) {
        time_cap = in.readInt();
        tries = in.readInt();
        rest_time = in.readInt();
    }

    public static final Creator<AfapWod> CREATOR = new Creator<AfapWod>() {
        @Override
        public AfapWod createFromParcel(Parcel in) {
            return new AfapWod(in);
        }

        @Override
        public AfapWod[] newArray(int size) {
            return new AfapWod[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(time_cap);
        dest.writeInt(tries);
        dest.writeInt(rest_time);
    }

    public int getTime_cap() {
        return time_cap;
    }

    public int getTries() {
        return tries;
    }

    public int getRest_time() {
        return rest_time;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
