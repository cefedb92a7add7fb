// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaSlotIDs implements Parcelable {
    public static final Creator<CaSlotIDs> CREATOR = new Creator<CaSlotIDs>() {
        @Override
        public CaSlotIDs createFromParcel(Parcel in) {
            return new CaSlotIDs();
        }

        @Override
        public CaSlotIDs[] newArray(int size) {
            return new CaSlotIDs[size];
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
