// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaEmailContentInfo implements Parcelable {
    public static final Creator<CaEmailContentInfo> CREATOR = new Creator<CaEmailContentInfo>() {
        @Override
        public CaEmailContentInfo createFromParcel(Parcel in) {
            return new CaEmailContentInfo();
        }

        @Override
        public CaEmailContentInfo[] newArray(int size) {
            return new CaEmailContentInfo[size];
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
