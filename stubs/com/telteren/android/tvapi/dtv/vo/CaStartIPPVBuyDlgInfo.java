// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaStartIPPVBuyDlgInfo implements Parcelable {
    public static final Creator<CaStartIPPVBuyDlgInfo> CREATOR = new Creator<CaStartIPPVBuyDlgInfo>() {
        @Override
        public CaStartIPPVBuyDlgInfo createFromParcel(Parcel in) {
            return new CaStartIPPVBuyDlgInfo();
        }

        @Override
        public CaStartIPPVBuyDlgInfo[] newArray(int size) {
            return new CaStartIPPVBuyDlgInfo[size];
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
