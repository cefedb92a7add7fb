// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaDetitleChkNums implements Parcelable {
    public static final Creator<CaDetitleChkNums> CREATOR = new Creator<CaDetitleChkNums>() {
        @Override
        public CaDetitleChkNums createFromParcel(Parcel in) {
            return new CaDetitleChkNums();
        }

        @Override
        public CaDetitleChkNums[] newArray(int size) {
            return new CaDetitleChkNums[size];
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
