// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaACListInfo implements Parcelable {
    public static final Creator<CaACListInfo> CREATOR = new Creator<CaACListInfo>() {
        @Override
        public CaACListInfo createFromParcel(Parcel in) {
            return new CaACListInfo();
        }

        @Override
        public CaACListInfo[] newArray(int size) {
            return new CaACListInfo[size];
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
