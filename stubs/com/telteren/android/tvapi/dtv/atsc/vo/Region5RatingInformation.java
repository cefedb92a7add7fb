// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class Region5RatingInformation implements Parcelable {
    public static final Creator<Region5RatingInformation> CREATOR = new Creator<Region5RatingInformation>() {
        @Override
        public Region5RatingInformation createFromParcel(Parcel in) {
            return new Region5RatingInformation();
        }

        @Override
        public Region5RatingInformation[] newArray(int size) {
            return new Region5RatingInformation[size];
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
