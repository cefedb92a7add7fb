// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramInfo implements Parcelable {
    public int number;

    public ProgramInfo() {
    }

    private ProgramInfo(Parcel in) {
        number = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(number);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProgramInfo> CREATOR = new Creator<ProgramInfo>() {
        @Override
        public ProgramInfo createFromParcel(Parcel in) {
            return new ProgramInfo(in);
        }

        @Override
        public ProgramInfo[] newArray(int size) {
            return new ProgramInfo[size];
        }
    };
}
