package com.caldevik.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VelitesList implements Parcelable {

    private final int id;
    private final String name;
    private final String description;
    private final String image;
    private final String full_image;
    private final String content;
    private final int is_pro;
    private final List<VelitesList> lists;

    protected VelitesList(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
        image = in.readString();
        full_image = in.readString();
        content = in.readString();
        is_pro = in.readInt();
        // createTypedArrayList calls CREATOR for each child, which runs this constructor again, so
        // nesting depth is bounded only by the data; a null list written by writeTypedList reads
        // back as null.
        lists = in.createTypedArrayList(CREATOR);
    }

    public static final Creator<VelitesList> CREATOR = new Creator<VelitesList>() {
        @Override
        public VelitesList createFromParcel(Parcel in) {
            return new VelitesList(in);
        }

        @Override
        public VelitesList[] newArray(int size) {
            return new VelitesList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(image);
        dest.writeString(full_image);
        dest.writeString(content);
        dest.writeInt(is_pro);
        dest.writeTypedList(lists);
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getCompleteImageUrl(){
        if (image == null)
            return null;

        if (!image.startsWith("http"))
            return "https://" + image;
        else
            return image;
    }

    public String getFull_image() {
        return full_image;
    }

    /**
     * Applies the same prefix rule as getCompleteImageUrl to full_image, with null again giving
     * null.
     */
    public String getCompleteFullImageUrl(){
        if (full_image == null)
            return null;

        if (!full_image.startsWith("http"))
            return "https://" + full_image;
        else
            return full_image;
    }

    public String getContent() {
        return content;
    }

    public int getIs_pro() {
        return is_pro;
    }

    public List<VelitesList> getLists() {
        return lists;
    }

    public static class CONTENT_TYPE {
        public static final String LISTS = "lists";
        public static final String TRAININGS = "trainings";
    }

}
