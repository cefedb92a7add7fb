// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaEmailHeadsInfo implements Parcelable {
    public static final Creator<CaEmailHeadsInfo> CREATOR = new Creator<CaEmailHeadsInfo>() {
        @Override
        public CaEmailHeadsInfo createFromParcel(Parcel in) {
            return new CaEmailHeadsInfo();
        }

        @Override
        public CaEmailHeadsInfo[] newArray(int size) {
            return new CaEmailHeadsInfo[size];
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
