package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.utils.Utils;

public class IntervalsLoop implements Parcelable {
    private final int id;
    private final String type;
    private final int quantity;
    private final String gif;

    /**
     * Reads id, type, quantity and gif in writeToParcel's order. Type and gif are strings
     * separated by an int, so the layout must change on both sides together.
     */
    protected IntervalsLoop(Parcel in) {
        id = in.readInt();
        type = in.readString();
        quantity = in.readInt();
        gif = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getGif() {
        return gif;
    }

    public String getCompleteGifUrl() {
        if (gif != null) {
            return ((!gif.startsWith("http")) ? "https://" : "") + gif;
        } else {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeInt(quantity);
        dest.writeString(gif);
    }

    @Override
    public int describeContents() {
        return 0;
    }
    public static final Creator<IntervalsLoop> CREATOR = new Creator<IntervalsLoop>() {
        @Override
        public IntervalsLoop createFromParcel(Parcel in) {
            return new IntervalsLoop(in);
        }

        @Override
        public IntervalsLoop[] newArray(int size) {
            return new IntervalsLoop[size];
        }
    };
    /**
     * Uses the same naming as Exercise: id 7 with "g/jump.gif" gives "ex_7.gif". Returns null when
     * there is no gif. If the gif has no dot after its last slash, the name has no extension.
     */
    public String getCacheFileName() {
        String fileName = null;
        if (getGif() != null) {
            fileName = "ex_" + getId() + Utils.fileExtension(getGif());
        }
        return fileName;
    }
}
