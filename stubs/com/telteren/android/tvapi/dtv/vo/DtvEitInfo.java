// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvEitInfo implements Parcelable {
    public static final Creator<DtvEitInfo> CREATOR = new Creator<DtvEitInfo>() {
        @Override
        public DtvEitInfo createFromParcel(Parcel in) {
            return new DtvEitInfo();
        }

        @Override
        public DtvEitInfo[] newArray(int size) {
            return new DtvEitInfo[size];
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
