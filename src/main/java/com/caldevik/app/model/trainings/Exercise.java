/*
 * Describes one exercise: an id, a thumbnail path, a gif path, left, right and complete titles,
 * and a list of description lines, all carried across Parcels. The getComplete...Url methods turn
 * stored paths into addresses with a scheme. getCacheFileName derives a cache file name from the
 * id and the gif's extension through Utils.fileExtension, the same scheme IntervalsLoop uses.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.utils.Utils;

import java.util.List;

public class Exercise implements Parcelable {
    private final int id;
    private final String thumbnail;
    private final String gif;
    private final String title_left;
    private final String title_right;
    private final String complete_title;
    private final List<String> descriptions;

    /**
     * Reads seven values in the same order writeToParcel writes them. The five strings sit next to
     * each other, so a reorder there would not fail but would put titles or paths into the wrong
     * fields.
     */
    protected Exercise(Parcel in) {
        id = in.readInt();
        thumbnail = in.readString();
        gif = in.readString();
        title_left = in.readString();
        title_right = in.readString();
        complete_title = in.readString();
        descriptions = in.createStringArrayList();
    }

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            return new Exercise(in);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public int getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getCompleteThumbnailUrl() {
        if (thumbnail != null) {
            return ((!thumbnail.startsWith("http")) ? "https://" : "") + thumbnail;
        } else {
            return null;
        }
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

    public String getTitle_left() {
        return title_left;
    }

    public String getTitle_right() {
        return title_right;
    }

    public String getComplete_title() {
        return complete_title;
    }

    public List<String> getDescriptions() {
        return descriptions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(thumbnail);
        dest.writeString(gif);
        dest.writeString(title_left);
        dest.writeString(title_right);
        dest.writeString(complete_title);
        dest.writeStringList(descriptions);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds "ex_" + id + the gif's extension, so id 12 with "media/run.gif" gives "ex_12.gif".
     * Returns null when there is no gif. If the gif has no dot after its last slash, the name has
     * no extension.
     */
    public String getCacheFileName() {
        String fileName = null;
        if (getGif() != null) {
            fileName = "ex_" + getId() + Utils.fileExtension(getGif());
        }
        return fileName;
    }
}
