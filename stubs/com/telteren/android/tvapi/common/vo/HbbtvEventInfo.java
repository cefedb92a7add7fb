// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class HbbtvEventInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HbbtvEventInfo> CREATOR = new Creator<HbbtvEventInfo>() {
        @Override
        public HbbtvEventInfo createFromParcel(Parcel in) {
            return new HbbtvEventInfo();
        }

        @Override
        public HbbtvEventInfo[] newArray(int size) {
            return new HbbtvEventInfo[size];
        }
    };
}
