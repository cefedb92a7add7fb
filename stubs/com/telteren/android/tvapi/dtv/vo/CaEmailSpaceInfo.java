// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaEmailSpaceInfo implements Parcelable {
    public static final Creator<CaEmailSpaceInfo> CREATOR = new Creator<CaEmailSpaceInfo>() {
        @Override
        public CaEmailSpaceInfo createFromParcel(Parcel in) {
            return new CaEmailSpaceInfo();
        }

        @Override
        public CaEmailSpaceInfo[] newArray(int size) {
            return new CaEmailSpaceInfo[size];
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
