// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvSubtitleInfo implements Parcelable {
    public static final Creator<DtvSubtitleInfo> CREATOR = new Creator<DtvSubtitleInfo>() {
        @Override
        public DtvSubtitleInfo createFromParcel(Parcel in) {
            return new DtvSubtitleInfo();
        }

        @Override
        public DtvSubtitleInfo[] newArray(int size) {
            return new DtvSubtitleInfo[size];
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
