/*
 * Carries a workout made of a total time, an audio reference, an id and two ordered lists, one of
 * symbols and one of gif references, where each element is itself Parcelable. The constructors
 * shown here build instances only from a Parcel. writeToParcel emits fields in the same order the
 * Parcel constructor reads them, and the nested lists are written and recreated through each
 * element type's CREATOR. SallyGif also turns its stored reference into a full URL and a cache
 * file name.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

import com.caldevik.app.utils.Utils;

import java.util.List;

public class SallyWod implements Parcelable {

    public static final Creator<SallyWod> CREATOR = new Creator<SallyWod>() {
        @Override
        public SallyWod createFromParcel(Parcel in) {
            return new SallyWod(in);
        }

        @Override
        public SallyWod[] newArray(int size) {
            return new SallyWod[size];
        }
    };
    private final int total_time;
    private final String audio;
    private final String id;
    private final List<SallySymbol> symbols;
    private final List<SallyGif> gifs;

    /**
     * The read order here must match writeToParcel. A null list written with writeTypedList comes
     * back as null rather than as an empty list.
     */
    protected SallyWod(Parcel in) {
        total_time = in.readInt();
        audio = in.readString();
        id = in.readString();
        symbols = in.createTypedArrayList(SallySymbol.CREATOR);
        gifs = in.createTypedArrayList(SallyGif.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(total_time);
        dest.writeString(audio);
        dest.writeString(id);
        dest.writeTypedList(symbols);
        dest.writeTypedList(gifs);
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getAudio() {
        return audio;
    }

    public String getId() {
        return id;
    }

    public List<SallySymbol> getSymbols() {
        return symbols;
    }

    public List<SallyGif> getGifs() {
        return gifs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Wraps a single string, which round-trips through the Parcel as one writeString/readString
     * pair.
     */
    public static class SallySymbol implements Parcelable {
        public static final Creator<SallySymbol> CREATOR = new Creator<SallySymbol>() {
            @Override
            public SallySymbol createFromParcel(Parcel in) {
                return new SallySymbol(in);
            }

            @Override
            public SallySymbol[] newArray(int size) {
                return new SallySymbol[size];
            }
        };
        private final String symbol;

        public String getSymbol() {
            return symbol;
        }

        protected SallySymbol(Parcel in) {
            symbol = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(symbol);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    public static class SallyGif implements Parcelable {
        public static final Creator<SallyGif> CREATOR = new Creator<SallyGif>() {
            @Override
            public SallyGif createFromParcel(Parcel in) {
                return new SallyGif(in);
            }

            @Override
            public SallyGif[] newArray(int size) {
                return new SallyGif[size];
            }
        };
        private final String gif;

        public String getGif() {
            return gif;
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
         * The name comes from the list position plus the extension after the last dot: position 3
         * with "a/b.gif" gives "ex_3.gif". If the gif has no dot after its last slash, the name
         * has no extension.
         */
        public String getGifCacheFileName(int positionInList) {
            // A null gif yields null, so callers must handle a missing name before they create a
            // cache file.
            if (gif != null) {
                return "ex_" + positionInList + Utils.fileExtension(gif);
            }
            return null;
        }

        protected SallyGif(Parcel in) {
            gif = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(gif);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
