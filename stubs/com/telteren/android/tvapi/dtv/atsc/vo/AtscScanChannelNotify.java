// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AtscScanChannelNotify implements Parcelable {
    public static final Creator<AtscScanChannelNotify> CREATOR = new Creator<AtscScanChannelNotify>() {
        @Override
        public AtscScanChannelNotify createFromParcel(Parcel in) {
            return new AtscScanChannelNotify();
        }

        @Override
        public AtscScanChannelNotify[] newArray(int size) {
            return new AtscScanChannelNotify[size];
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
