// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaSlotInfo implements Parcelable {
    public static final Creator<CaSlotInfo> CREATOR = new Creator<CaSlotInfo>() {
        @Override
        public CaSlotInfo createFromParcel(Parcel in) {
            return new CaSlotInfo();
        }

        @Override
        public CaSlotInfo[] newArray(int size) {
            return new CaSlotInfo[size];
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
