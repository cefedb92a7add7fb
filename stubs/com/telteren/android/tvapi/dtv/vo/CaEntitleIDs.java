// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaEntitleIDs implements Parcelable {
    public static final Creator<CaEntitleIDs> CREATOR = new Creator<CaEntitleIDs>() {
        @Override
        public CaEntitleIDs createFromParcel(Parcel in) {
            return new CaEntitleIDs();
        }

        @Override
        public CaEntitleIDs[] newArray(int size) {
            return new CaEntitleIDs[size];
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
