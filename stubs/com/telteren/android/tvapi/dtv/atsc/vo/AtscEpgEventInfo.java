// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AtscEpgEventInfo implements Parcelable {
    public static final Creator<AtscEpgEventInfo> CREATOR = new Creator<AtscEpgEventInfo>() {
        @Override
        public AtscEpgEventInfo createFromParcel(Parcel in) {
            return new AtscEpgEventInfo();
        }

        @Override
        public AtscEpgEventInfo[] newArray(int size) {
            return new AtscEpgEventInfo[size];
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
