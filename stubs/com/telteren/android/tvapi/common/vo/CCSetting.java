// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CCSetting implements Parcelable {
    public short ccMode;

    public CCSetting() {
    }

    private CCSetting(Parcel in) {
        ccMode = (short) in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ccMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CCSetting> CREATOR = new Creator<CCSetting>() {
        @Override
        public CCSetting createFromParcel(Parcel in) {
            return new CCSetting(in);
        }

        @Override
        public CCSetting[] newArray(int size) {
            return new CCSetting[size];
        }
    };
}
