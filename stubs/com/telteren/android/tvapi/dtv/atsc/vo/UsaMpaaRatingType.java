// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UsaMpaaRatingType implements Parcelable {
    public enum EnumUsaMpaaRatingType {
        E_MPAA_G,
        E_MPAA_PG,
        E_MPAA_PG13,
        E_MPAA_R,
        E_MPAA_NC17,
        E_MPAA_X
    }

    public boolean isNr;
    public EnumUsaMpaaRatingType enUaMpaaRatingType = EnumUsaMpaaRatingType.values()[0];

    public static final Creator<UsaMpaaRatingType> CREATOR = new Creator<UsaMpaaRatingType>() {
        @Override
        public UsaMpaaRatingType createFromParcel(Parcel in) {
            UsaMpaaRatingType v = new UsaMpaaRatingType();
            v.readFromParcel(in);
            return v;
        }

        @Override
        public UsaMpaaRatingType[] newArray(int size) {
            return new UsaMpaaRatingType[size];
        }
    };

    public void readFromParcel(Parcel in) {
        isNr = in.readInt() != 0;
        enUaMpaaRatingType = EnumUsaMpaaRatingType.values()[in.readInt()];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(isNr ? 1 : 0);
        dest.writeInt(enUaMpaaRatingType.ordinal());
    }
}
