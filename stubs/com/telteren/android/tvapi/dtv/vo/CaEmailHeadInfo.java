// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaEmailHeadInfo implements Parcelable {
    public static final Creator<CaEmailHeadInfo> CREATOR = new Creator<CaEmailHeadInfo>() {
        @Override
        public CaEmailHeadInfo createFromParcel(Parcel in) {
            return new CaEmailHeadInfo();
        }

        @Override
        public CaEmailHeadInfo[] newArray(int size) {
            return new CaEmailHeadInfo[size];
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
