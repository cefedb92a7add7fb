// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Regin5DimensionInformation implements Parcelable {
    public int index;
    public int values_Defined;

    public static final Creator<Regin5DimensionInformation> CREATOR =
            new Creator<Regin5DimensionInformation>() {
        @Override
        public Regin5DimensionInformation createFromParcel(Parcel in) {
            Regin5DimensionInformation v = new Regin5DimensionInformation();
            v.readFromParcel(in);
            return v;
        }

        @Override
        public Regin5DimensionInformation[] newArray(int size) {
            return new Regin5DimensionInformation[size];
        }
    };

    public void readFromParcel(Parcel in) {
        index = in.readInt();
        values_Defined = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(index);
        dest.writeInt(values_Defined);
    }
}
