// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaOperatorChildStatus implements Parcelable {
    public static final Creator<CaOperatorChildStatus> CREATOR = new Creator<CaOperatorChildStatus>() {
        @Override
        public CaOperatorChildStatus createFromParcel(Parcel in) {
            return new CaOperatorChildStatus();
        }

        @Override
        public CaOperatorChildStatus[] newArray(int size) {
            return new CaOperatorChildStatus[size];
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
