// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.dvb.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DvbMuxInfo implements Parcelable {
    public static final Creator<DvbMuxInfo> CREATOR = new Creator<DvbMuxInfo>() {
        @Override
        public DvbMuxInfo createFromParcel(Parcel in) {
            return new DvbMuxInfo();
        }

        @Override
        public DvbMuxInfo[] newArray(int size) {
            return new DvbMuxInfo[size];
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
