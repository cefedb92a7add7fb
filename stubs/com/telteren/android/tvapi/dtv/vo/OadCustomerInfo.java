// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class OadCustomerInfo implements Parcelable {
    public static final Creator<OadCustomerInfo> CREATOR = new Creator<OadCustomerInfo>() {
        @Override
        public OadCustomerInfo createFromParcel(Parcel in) {
            return new OadCustomerInfo();
        }

        @Override
        public OadCustomerInfo[] newArray(int size) {
            return new OadCustomerInfo[size];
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
