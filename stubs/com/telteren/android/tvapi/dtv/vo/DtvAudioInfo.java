// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class DtvAudioInfo implements Parcelable {
    public static final Creator<DtvAudioInfo> CREATOR = new Creator<DtvAudioInfo>() {
        @Override
        public DtvAudioInfo createFromParcel(Parcel in) {
            return new DtvAudioInfo();
        }

        @Override
        public DtvAudioInfo[] newArray(int size) {
            return new DtvAudioInfo[size];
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
