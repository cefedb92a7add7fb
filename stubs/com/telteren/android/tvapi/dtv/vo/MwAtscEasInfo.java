// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class MwAtscEasInfo implements Parcelable {
    public static final Creator<MwAtscEasInfo> CREATOR = new Creator<MwAtscEasInfo>() {
        @Override
        public MwAtscEasInfo createFromParcel(Parcel in) {
            return new MwAtscEasInfo();
        }

        @Override
        public MwAtscEasInfo[] newArray(int size) {
            return new MwAtscEasInfo[size];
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
