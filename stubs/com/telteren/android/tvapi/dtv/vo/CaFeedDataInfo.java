// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaFeedDataInfo implements Parcelable {
    public static final Creator<CaFeedDataInfo> CREATOR = new Creator<CaFeedDataInfo>() {
        @Override
        public CaFeedDataInfo createFromParcel(Parcel in) {
            return new CaFeedDataInfo();
        }

        @Override
        public CaFeedDataInfo[] newArray(int size) {
            return new CaFeedDataInfo[size];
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
