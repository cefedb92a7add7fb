// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** rating: the value last kept by CaManager.CaSetRating (the project reads no field). */
public class CARatingInfo implements Parcelable {
    public short rating;

    public static final Creator<CARatingInfo> CREATOR = new Creator<CARatingInfo>() {
        @Override
        public CARatingInfo createFromParcel(Parcel in) {
            CARatingInfo v = new CARatingInfo();
            v.readFromParcel(in);
            return v;
        }

        @Override
        public CARatingInfo[] newArray(int size) {
            return new CARatingInfo[size];
        }
    };

    public void readFromParcel(Parcel in) {
        rating = (short) in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rating);
    }
}
