/*
 * Holds one testimonial: a name, an image path, a comment and a star count, carried across Parcels
 * in that field order. getCompleteImageUrl turns the stored image path into an address with a
 * scheme.
 */
package com.caldevik.app.model.programs;

import android.os.Parcel;
import android.os.Parcelable;

public class Testimonial implements Parcelable {
    private final String name;
    private final String image;
    private final String comment;
    private final int stars;

    protected Testimonial(Parcel in) {
        name = in.readString();
        image = in.readString();
        comment = in.readString();
        stars = in.readInt();
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getCompleteImageUrl() {
        if (image != null) {
            return ((!image.startsWith("http")) ? "https://" : "") + image;
        } else {
            return null;
        }
    }

    public String getComment() {
        return comment;
    }

    public int getStars() {
        return stars;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(comment);
        dest.writeInt(stars);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Testimonial> CREATOR = new Creator<Testimonial>() {
        @Override
        public Testimonial createFromParcel(Parcel in) {
            return new Testimonial(in);
        }

        @Override
        public Testimonial[] newArray(int size) {
            return new Testimonial[size];
        }
    };
}
