// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class RfInfo implements Parcelable {
    public enum EnumInfoType {
        E_RF_INFO_CURRENT,
        E_RF_INFO_NEXT,
        E_RF_INFO_PREVIOUS
    }

    public static final Creator<RfInfo> CREATOR = new Creator<RfInfo>() {
        @Override
        public RfInfo createFromParcel(Parcel in) {
            return new RfInfo();
        }

        @Override
        public RfInfo[] newArray(int size) {
            return new RfInfo[size];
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
