// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaOperatorInfo implements Parcelable {
    public static final Creator<CaOperatorInfo> CREATOR = new Creator<CaOperatorInfo>() {
        @Override
        public CaOperatorInfo createFromParcel(Parcel in) {
            return new CaOperatorInfo();
        }

        @Override
        public CaOperatorInfo[] newArray(int size) {
            return new CaOperatorInfo[size];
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
