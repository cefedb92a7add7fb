// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvEventScan implements Parcelable {
    public static final Creator<DtvEventScan> CREATOR = new Creator<DtvEventScan>() {
        @Override
        public DtvEventScan createFromParcel(Parcel in) {
            return new DtvEventScan();
        }

        @Override
        public DtvEventScan[] newArray(int size) {
            return new DtvEventScan[size];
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
