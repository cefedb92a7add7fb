// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class EpgEventInfo implements Parcelable {
    public static final Creator<EpgEventInfo> CREATOR = new Creator<EpgEventInfo>() {
        @Override
        public EpgEventInfo createFromParcel(Parcel in) {
            return new EpgEventInfo();
        }

        @Override
        public EpgEventInfo[] newArray(int size) {
            return new EpgEventInfo[size];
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
