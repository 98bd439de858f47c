package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A finished program's results: the user with their rating, and result_page, an HTML page shown
 * as is.
 */
public class Results implements Parcelable {
    private final ResultsUser user;
    private final String result_page;

    /**
     * Reads user and then result_page, the order writeToParcel writes them. Either comes back null
     * if null was written.
     */
    protected Results(Parcel in) {
        user = in.readParcelable(ResultsUser.class.getClassLoader());
        result_page = in.readString();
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

    public ResultsUser getUser() {
        return user;
    }

    public String getResult_page() {
        return result_page;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user, flags);
        dest.writeString(result_page);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
