// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaStopIPPVBuyDlgInfo implements Parcelable {
    public static final Creator<CaStopIPPVBuyDlgInfo> CREATOR = new Creator<CaStopIPPVBuyDlgInfo>() {
        @Override
        public CaStopIPPVBuyDlgInfo createFromParcel(Parcel in) {
            return new CaStopIPPVBuyDlgInfo();
        }

        @Override
        public CaStopIPPVBuyDlgInfo[] newArray(int size) {
            return new CaStopIPPVBuyDlgInfo[size];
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
