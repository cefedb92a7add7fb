// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class AtscMainListChannelInformation implements Parcelable {
    public static final Creator<AtscMainListChannelInformation> CREATOR = new Creator<AtscMainListChannelInformation>() {
        @Override
        public AtscMainListChannelInformation createFromParcel(Parcel in) {
            return new AtscMainListChannelInformation();
        }

        @Override
        public AtscMainListChannelInformation[] newArray(int size) {
            return new AtscMainListChannelInformation[size];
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
