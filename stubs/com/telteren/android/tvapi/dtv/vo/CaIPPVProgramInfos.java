// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaIPPVProgramInfos implements Parcelable {
    public static final Creator<CaIPPVProgramInfos> CREATOR = new Creator<CaIPPVProgramInfos>() {
        @Override
        public CaIPPVProgramInfos createFromParcel(Parcel in) {
            return new CaIPPVProgramInfos();
        }

        @Override
        public CaIPPVProgramInfos[] newArray(int size) {
            return new CaIPPVProgramInfos[size];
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
