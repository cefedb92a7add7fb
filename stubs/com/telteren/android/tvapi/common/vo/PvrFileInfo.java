// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PvrFileInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PvrFileInfo> CREATOR = new Creator<PvrFileInfo>() {
        @Override
        public PvrFileInfo createFromParcel(Parcel in) {
            return new PvrFileInfo();
        }

        @Override
        public PvrFileInfo[] newArray(int size) {
            return new PvrFileInfo[size];
        }
    };
}
