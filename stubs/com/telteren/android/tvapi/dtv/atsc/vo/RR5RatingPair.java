// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class RR5RatingPair implements Parcelable {
    public int rR5RatingPair_id;

    public static final Creator<RR5RatingPair> CREATOR = new Creator<RR5RatingPair>() {
        @Override
        public RR5RatingPair createFromParcel(Parcel in) {
            RR5RatingPair v = new RR5RatingPair();
            v.readFromParcel(in);
            return v;
        }

        @Override
        public RR5RatingPair[] newArray(int size) {
            return new RR5RatingPair[size];
        }
    };

    public void readFromParcel(Parcel in) {
        rR5RatingPair_id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rR5RatingPair_id);
    }
}
