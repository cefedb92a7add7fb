// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.dvb.isdb.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class GingaInfo implements Parcelable {
    public static final Creator<GingaInfo> CREATOR = new Creator<GingaInfo>() {
        @Override
        public GingaInfo createFromParcel(Parcel in) {
            return new GingaInfo();
        }

        @Override
        public GingaInfo[] newArray(int size) {
            return new GingaInfo[size];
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
