// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.dvb.dvbs.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DvbsTransponderInfo implements Parcelable {
    public static final Creator<DvbsTransponderInfo> CREATOR = new Creator<DvbsTransponderInfo>() {
        @Override
        public DvbsTransponderInfo createFromParcel(Parcel in) {
            return new DvbsTransponderInfo();
        }

        @Override
        public DvbsTransponderInfo[] newArray(int size) {
            return new DvbsTransponderInfo[size];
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
