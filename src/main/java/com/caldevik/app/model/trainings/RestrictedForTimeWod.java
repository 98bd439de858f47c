/*
 * Holds an int array of blocks and a time_cap for a RestrictedForTimeWod, carried across Parcels
 * with the array first.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class RestrictedForTimeWod implements Parcelable {
    private final int[] blocks;
    private final int time_cap;

    protected RestrictedForTimeWod(Parcel in) {
        // createIntArray reads the length prefix that writeIntArray writes, then the elements, so
        // this read must come before time_cap, as in writeToParcel.
        blocks = in.createIntArray();
        time_cap = in.readInt();
    }

    public static final Creator<RestrictedForTimeWod> CREATOR = new Creator<RestrictedForTimeWod>() {
        @Override
        public RestrictedForTimeWod createFromParcel(Parcel in) {
            return new RestrictedForTimeWod(in);
        }

        @Override
        public RestrictedForTimeWod[] newArray(int size) {
            return new RestrictedForTimeWod[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(blocks);
        dest.writeInt(time_cap);
    }

    /**
     * Returns the stored array itself, so a caller that changes an element changes this object.
     */
    public int[] getBlocks() {
        return blocks;
    }

    public int getTime_cap() {
        return time_cap;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
