// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaLockService implements Parcelable {
    public static final Creator<CaLockService> CREATOR = new Creator<CaLockService>() {
        @Override
        public CaLockService createFromParcel(Parcel in) {
            return new CaLockService();
        }

        @Override
        public CaLockService[] newArray(int size) {
            return new CaLockService[size];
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
