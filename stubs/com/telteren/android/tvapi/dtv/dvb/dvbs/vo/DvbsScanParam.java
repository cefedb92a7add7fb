// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.dvb.dvbs.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DvbsScanParam implements Parcelable {
    public static final Creator<DvbsScanParam> CREATOR = new Creator<DvbsScanParam>() {
        @Override
        public DvbsScanParam createFromParcel(Parcel in) {
            return new DvbsScanParam();
        }

        @Override
        public DvbsScanParam[] newArray(int size) {
            return new DvbsScanParam[size];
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
