// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CACardSNInfo implements Parcelable {
    public static final Creator<CACardSNInfo> CREATOR = new Creator<CACardSNInfo>() {
        @Override
        public CACardSNInfo createFromParcel(Parcel in) {
            return new CACardSNInfo();
        }

        @Override
        public CACardSNInfo[] newArray(int size) {
            return new CACardSNInfo[size];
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
