package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.utils.Utils;

/**
 * One step of a tabata loop. There is no public constructor, so instances come only from a Parcel.
 */
public class TabataLoop implements Parcelable {

    public static final Creator<TabataLoop> CREATOR = new Creator<TabataLoop>() {
        @Override
        public TabataLoop createFromParcel(Parcel in) {
            return new TabataLoop(in);
        }

        @Override
        public TabataLoop[] newArray(int size) {
            return new TabataLoop[size];
        }
    };
    private final int id;
    private final String type;
    private final int quantity;
    private final String gif;
    private final String audio;

    /**
     * The read order has to match writeToParcel field for field.
     */
    protected TabataLoop(Parcel in) {
        id = in.readInt();
        type = in.readString();
        quantity = in.readInt();
        gif = in.readString();
        audio = in.readString();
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

    public String getAudio() {
        return audio;
    }

    public String getCompleteGifUrl() {
        if (gif == null) {
            return null;
        } else {
            if (!gif.startsWith("http")) {
                return "https://" + gif;
            } else {
                return gif;
            }
        }
    }

    /**
     * This name is keyed by id, not by position: id 7 with "x.gif" gives "ex_7.gif". It uses the
     * same "ex_" prefix as SallyGif, so the two can produce identical names. If the gif has no
     * dot after its last slash, the name has no extension.
     */
    public String getCacheFileName() {
        if (gif != null) {
            return "ex_" + getId() + Utils.fileExtension(gif);
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeInt(quantity);
        dest.writeString(gif);
        dest.writeString(audio);
    }
}
