/*
 * Holds one penalty as an id, a penalty_delay, a gif path and an audio path, carried across
 * Parcels in that order. AmrapWod and ForTimeWod hold lists of these and rebuild each one through
 * CREATOR.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class Penalty implements Parcelable {
    private final int id;
    private final int penalty_delay;
    private final String gif;
    private final String audio;

    /**
     * Reads the two ints and then the two strings in writeToParcel's order. Swapping gif and audio
     * on only one side would fail silently, giving each field the other's path.
     */
    protected Penalty(Parcel in) {
        id = in.readInt();
        penalty_delay = in.readInt();
        gif = in.readString();
        audio = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(penalty_delay);
        dest.writeString(gif);
        dest.writeString(audio);
    }

    public static final Creator<Penalty> CREATOR = new Creator<Penalty>() {
        @Override
        public Penalty createFromParcel(Parcel in) {
            return new Penalty(in);
        }

        @Override
        public Penalty[] newArray(int size) {
            return new Penalty[size];
        }
    };

    public int getId() {
        return id;
    }

    public int getPenalty_delay() {
        return penalty_delay;
    }

    public String getGif() {
        return gif;
    }

    public String getAudio() {
        return audio;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
