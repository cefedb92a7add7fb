// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaWorkTimeInfo implements Parcelable {
    public static final Creator<CaWorkTimeInfo> CREATOR = new Creator<CaWorkTimeInfo>() {
        @Override
        public CaWorkTimeInfo createFromParcel(Parcel in) {
            return new CaWorkTimeInfo();
        }

        @Override
        public CaWorkTimeInfo[] newArray(int size) {
            return new CaWorkTimeInfo[size];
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
