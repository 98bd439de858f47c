/*
 * Holds a star count and a free-text comment for a rating, built either by the public constructor
 * or from a Parcel. Both paths set the same two final fields, so an instance never changes after
 * creation.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultsUserRate implements Parcelable {
    private final int stars;
    private final String comment;

    /**
     * Reads stars before comment, the order writeToParcel uses.
     */
    protected ResultsUserRate(Parcel in) {
        stars = in.readInt();
        comment = in.readString();
    }

    /**
     * Lets code build a rating without a Parcel, for example to pass to ResultsUser.setUser_rate.
     */
    public ResultsUserRate(int stars, String comment) {
        this.stars = stars;
        this.comment = comment;
    }

    public int getStars() {
        return stars;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(stars);
        dest.writeString(comment);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ResultsUserRate> CREATOR = new Creator<ResultsUserRate>() {
        @Override
        public ResultsUserRate createFromParcel(Parcel in) {
            return new ResultsUserRate(in);
        }

        @Override
        public ResultsUserRate[] newArray(int size) {
            return new ResultsUserRate[size];
        }
    };
}
