/*
 * Holds a round count and an ordered list of TabataLoop steps, carried between components by a
 * Parcel. The list is rebuilt through TabataLoop.CREATOR, and a null list round-trips as null.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TabataWod implements Parcelable {

    public static final Creator<TabataWod> CREATOR = new Creator<TabataWod>() {
        @Override
        public TabataWod createFromParcel(Parcel in) {
            return new TabataWod(in);
        }

        @Override
        public TabataWod[] newArray(int size) {
            return new TabataWod[size];
        }
    };
    private final int rounds;
    private final List<TabataLoop> loop;

    /**
     * Reads rounds before the list, matching writeToParcel. Swapping the order on either side
     * would misread both values.
     */
    protected TabataWod(Parcel in) {
        rounds = in.readInt();
        loop = in.createTypedArrayList(TabataLoop.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rounds);
        dest.writeTypedList(loop);
    }

    public int getRounds() {
        return rounds;
    }

    public List<TabataLoop> getLoop() {
        return loop;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
