/*
 * Pairs a title string with a duration string and passes them through a Parcel. The duration stays
 * as text and is never parsed here.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class TimeCap implements Parcelable {

    public static final Creator<TimeCap> CREATOR = new Creator<TimeCap>() {
        @Override
        public TimeCap createFromParcel(Parcel in) {
            return new TimeCap(in);
        }

        @Override
        public TimeCap[] newArray(int size) {
            return new TimeCap[size];
        }
    };
    private final String time_title;
    private final String time_duration;

    /**
     * The title must be read before the duration, because writeToParcel writes them in that order.
     * Both are plain strings, so a swap would not fail at runtime and would only exchange the
     * values.
     */
    protected TimeCap(Parcel in) {
        time_title = in.readString();
        time_duration = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time_title);
        dest.writeString(time_duration);
    }

    public String getTime_title() {
        return time_title;
    }

    public String getTime_duration() {
        return time_duration;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
