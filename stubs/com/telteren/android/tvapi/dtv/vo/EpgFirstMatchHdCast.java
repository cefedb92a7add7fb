// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class EpgFirstMatchHdCast implements Parcelable {
    public static final Creator<EpgFirstMatchHdCast> CREATOR = new Creator<EpgFirstMatchHdCast>() {
        @Override
        public EpgFirstMatchHdCast createFromParcel(Parcel in) {
            return new EpgFirstMatchHdCast();
        }

        @Override
        public EpgFirstMatchHdCast[] newArray(int size) {
            return new EpgFirstMatchHdCast[size];
        }
    };

    public void readFromParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
