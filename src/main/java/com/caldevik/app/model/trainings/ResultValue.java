/*
 * Holds one result entry as an id, a type, result_name and result_auto_name strings, an editable
 * quantity, a blocked flag and min/max bounds, and moves it between components through an Android
 * Parcel. Only the quantity has a setter. getFormattedQuantity picks a rendering from the type
 * string, so the same integer can show as a clock time, a weight with two decimals or a plain
 * count.
 */
package com.caldevik.app.model.trainings;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultValue implements Parcelable {

    public static final Creator<ResultValue> CREATOR = new Creator<ResultValue>() {
        @Override
        public ResultValue createFromParcel(Parcel in) {
            return new ResultValue(in);
        }

        @Override
        public ResultValue[] newArray(int size) {
            return new ResultValue[size];
        }
    };
    private final int result_id;
    private final String result_type;
    private final String result_name;
    private final String result_auto_name;
    private int quantity = 0;
    /**
     * When the six-argument constructor is used, these keep their default of zero, so getMinValue
     * and getMaxValue both return 0.
     */
    private int minValue = 0, maxValue = 0;
    private boolean blocked = false;

    public ResultValue(int result_id, String result_type, String result_name, String result_auto_name, int quantity, boolean blocked) {
        this.result_id = result_id;
        this.result_type = result_type;
        this.result_name = result_name;
        this.result_auto_name = result_auto_name;
        this.quantity = quantity;
        this.blocked = blocked;
    }

    public ResultValue(int result_id, String result_type, String result_name, String result_auto_name, int quantity, boolean blocked,
                       int minValue, int maxValue) {
        this.result_id = result_id;
        this.result_type = result_type;
        this.result_name = result_name;
        this.result_auto_name = result_auto_name;
        this.quantity = quantity;
        this.blocked = blocked;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and reordering either side
     * shifts every later value. The blocked flag travels as an int, and any value other than 1
     * reads back as false.
     */
    protected ResultValue(Parcel in) {
        result_id = in.readInt();
        result_type = in.readString();
        result_name = in.readString();
        result_auto_name = in.readString();
        quantity = in.readInt();
        blocked = in.readInt() == 1;
        minValue = in.readInt();
        maxValue = in.readInt();
    }

    public int getResult_id() {
        return result_id;
    }

    public String getResult_type() {
        return result_type;
    }

    public String getResult_name() {
        return result_name;
    }

    public String getResult_auto_name() {
        return result_auto_name;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public boolean isBlocked() {
        return blocked;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(result_id);
        dest.writeString(result_type);
        dest.writeString(result_name);
        dest.writeString(result_auto_name);
        dest.writeInt(quantity);
        dest.writeInt(blocked ? 1 : 0);
        dest.writeInt(minValue);
        dest.writeInt(maxValue);
    }

    /**
     * result_type must be non-null, since equals is called on it. For "time", quantity is taken as
     * seconds: 3725 gives 1 hour, 2 minutes (125/60) and 5 seconds, so "01:02:05". Hours above 99
     * simply print more digits. For "weight", quantity is divided by 1000, so 72500 gives "72.50",
     * using the default locale's decimal separator. Any other type prints the raw integer.
     */
    public String getFormattedQuantity() {
        if (result_type.equals("time")) {
            int hours = (quantity / 3600);
            int minutes = ((quantity % 3600) / 60);
            int seconds = (quantity % 60);
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else if (result_type.equals("weight")) {
            return String.format("%.2f", ((float) quantity / 1000));
        } else {
            return String.valueOf(quantity);
        }
    }
}
