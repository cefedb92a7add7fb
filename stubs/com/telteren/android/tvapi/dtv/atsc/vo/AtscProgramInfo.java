// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AtscProgramInfo implements Parcelable {
    public static final Creator<AtscProgramInfo> CREATOR = new Creator<AtscProgramInfo>() {
        @Override
        public AtscProgramInfo createFromParcel(Parcel in) {
            return new AtscProgramInfo();
        }

        @Override
        public AtscProgramInfo[] newArray(int size) {
            return new AtscProgramInfo[size];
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
