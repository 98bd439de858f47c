/*
 * Pairs a user's result data with a rating and carries both across Parcels as nested Parcelables.
 * The data is fixed once read, but setUser_rate can replace the rating later. The next
 * writeToParcel sends whichever rating is set at that time.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultsUser implements Parcelable {
    private final ResultsUserData user_data;
    private ResultsUserRate user_rate;

    public ResultsUserData getUser_data() {
        return user_data;
    }

    public ResultsUserRate getUser_rate() {
        return user_rate;
    }

    protected ResultsUser(Parcel in) {
        // writeParcelable stores each object's class name, so reading needs a class loader that
        // can find that class. The order, data then rate, must match writeToParcel.
        user_data = in.readParcelable(ResultsUserData.class.getClassLoader());
        user_rate = in.readParcelable(ResultsUserRate.class.getClassLoader());
    }

    public static final Creator<ResultsUser> CREATOR = new Creator<ResultsUser>() {
        @Override
        public ResultsUser createFromParcel(Parcel in) {
            return new ResultsUser(in);
        }

        @Override
        public ResultsUser[] newArray(int size) {
            return new ResultsUser[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user_data, flags);
        dest.writeParcelable(user_rate, flags);
    }

    public void setUser_rate(ResultsUserRate user_rate) {
        this.user_rate = user_rate;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
