// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CecSetting implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CecSetting> CREATOR = new Creator<CecSetting>() {
        @Override
        public CecSetting createFromParcel(Parcel in) {
            return new CecSetting();
        }

        @Override
        public CecSetting[] newArray(int size) {
            return new CecSetting[size];
        }
    };
}
