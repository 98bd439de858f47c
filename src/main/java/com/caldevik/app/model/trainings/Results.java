package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * The user's stored results for a training: the star rating and the values entered last time.
 */
public class Results implements Parcelable {
    private final int training_user_stars;
    private final ArrayList<ResultValue> result_values;

    /**
     * Reads stars and then the values, the order writeToParcel writes them. A null list comes back
     * as null.
     */
    protected Results(Parcel in) {
        training_user_stars = in.readInt();
        result_values = in.createTypedArrayList(ResultValue.CREATOR);
    }

    public static final Creator<Results> CREATOR = new Creator<Results>() {
        @Override
        public Results createFromParcel(Parcel in) {
            return new Results(in);
        }

        @Override
        public Results[] newArray(int size) {
            return new Results[size];
        }
    };

    public int getTraining_user_stars() {
        return training_user_stars;
    }

    public ArrayList<ResultValue> getResult_values() {
        return result_values;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(training_user_stars);
        dest.writeTypedList(result_values);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
