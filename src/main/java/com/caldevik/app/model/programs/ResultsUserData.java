/*
 * Holds a name and an image address and moves them through an Android Parcel: writeToParcel writes
 * the two strings and CREATOR rebuilds an object from them.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The name and picture address shown on a program's results.
 */
public class ResultsUserData implements Parcelable {
    private final String name;
    private final String image;

    /**
     * Reads name and then image, the order writeToParcel writes them.
     */
    protected ResultsUserData(Parcel in) {
        name = in.readString();
        image = in.readString();
    }

    /**
     * Android looks this field up by name when unparcelling, so it must stay public, static and
     * called CREATOR.
     */
    public static final Creator<ResultsUserData> CREATOR = new Creator<ResultsUserData>() {
        @Override
        public ResultsUserData createFromParcel(Parcel in) {
            return new ResultsUserData(in);
        }

        @Override
        public ResultsUserData[] newArray(int size) {
            return new ResultsUserData[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes would swap name and image when read back.
        dest.writeString(name);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
