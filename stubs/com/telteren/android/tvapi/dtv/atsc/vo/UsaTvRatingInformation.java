// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UsaTvRatingInformation implements Parcelable {
    public boolean bTV_NONE_ALL_Lock;
    public boolean bTV_Y_ALL_Lock;
    public boolean bTV_Y7_ALL_Lock;
    public boolean bTV_Y7_FV_Lock;
    public boolean bTV_G_ALL_Lock;
    public boolean bTV_PG_ALL_Lock;
    public boolean bTV_PG_V_Lock;
    public boolean bTV_PG_S_Lock;
    public boolean bTV_PG_L_Lock;
    public boolean bTV_PG_D_Lock;
    public boolean bTV_14_ALL_Lock;
    public boolean bTV_14_V_Lock;
    public boolean bTV_14_S_Lock;
    public boolean bTV_14_L_Lock;
    public boolean bTV_14_D_Lock;
    public boolean bTV_MA_ALL_Lock;
    public boolean bTV_MA_V_Lock;
    public boolean bTV_MA_S_Lock;
    public boolean bTV_MA_L_Lock;

    public static final Creator<UsaTvRatingInformation> CREATOR =
            new Creator<UsaTvRatingInformation>() {
        @Override
        public UsaTvRatingInformation createFromParcel(Parcel in) {
            UsaTvRatingInformation v = new UsaTvRatingInformation();
            v.readFromParcel(in);
            return v;
        }

        @Override
        public UsaTvRatingInformation[] newArray(int size) {
            return new UsaTvRatingInformation[size];
        }
    };

    public void readFromParcel(Parcel in) {
        bTV_NONE_ALL_Lock = in.readInt() != 0;
        bTV_Y_ALL_Lock = in.readInt() != 0;
        bTV_Y7_ALL_Lock = in.readInt() != 0;
        bTV_Y7_FV_Lock = in.readInt() != 0;
        bTV_G_ALL_Lock = in.readInt() != 0;
        bTV_PG_ALL_Lock = in.readInt() != 0;
        bTV_PG_V_Lock = in.readInt() != 0;
        bTV_PG_S_Lock = in.readInt() != 0;
        bTV_PG_L_Lock = in.readInt() != 0;
        bTV_PG_D_Lock = in.readInt() != 0;
        bTV_14_ALL_Lock = in.readInt() != 0;
        bTV_14_V_Lock = in.readInt() != 0;
        bTV_14_S_Lock = in.readInt() != 0;
        bTV_14_L_Lock = in.readInt() != 0;
        bTV_14_D_Lock = in.readInt() != 0;
        bTV_MA_ALL_Lock = in.readInt() != 0;
        bTV_MA_V_Lock = in.readInt() != 0;
        bTV_MA_S_Lock = in.readInt() != 0;
        bTV_MA_L_Lock = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(bTV_NONE_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_Y_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_Y7_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_Y7_FV_Lock ? 1 : 0);
        dest.writeInt(bTV_G_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_PG_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_PG_V_Lock ? 1 : 0);
        dest.writeInt(bTV_PG_S_Lock ? 1 : 0);
        dest.writeInt(bTV_PG_L_Lock ? 1 : 0);
        dest.writeInt(bTV_PG_D_Lock ? 1 : 0);
        dest.writeInt(bTV_14_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_14_V_Lock ? 1 : 0);
        dest.writeInt(bTV_14_S_Lock ? 1 : 0);
        dest.writeInt(bTV_14_L_Lock ? 1 : 0);
        dest.writeInt(bTV_14_D_Lock ? 1 : 0);
        dest.writeInt(bTV_MA_ALL_Lock ? 1 : 0);
        dest.writeInt(bTV_MA_V_Lock ? 1 : 0);
        dest.writeInt(bTV_MA_S_Lock ? 1 : 0);
        dest.writeInt(bTV_MA_L_Lock ? 1 : 0);
    }
}
