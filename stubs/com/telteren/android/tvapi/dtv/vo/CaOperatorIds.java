// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaOperatorIds implements Parcelable {
    public static final Creator<CaOperatorIds> CREATOR = new Creator<CaOperatorIds>() {
        @Override
        public CaOperatorIds createFromParcel(Parcel in) {
            return new CaOperatorIds();
        }

        @Override
        public CaOperatorIds[] newArray(int size) {
            return new CaOperatorIds[size];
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
