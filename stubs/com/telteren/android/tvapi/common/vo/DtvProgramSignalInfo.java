// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvProgramSignalInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DtvProgramSignalInfo> CREATOR = new Creator<DtvProgramSignalInfo>() {
        @Override
        public DtvProgramSignalInfo createFromParcel(Parcel in) {
            return new DtvProgramSignalInfo();
        }

        @Override
        public DtvProgramSignalInfo[] newArray(int size) {
            return new DtvProgramSignalInfo[size];
        }
    };
}
