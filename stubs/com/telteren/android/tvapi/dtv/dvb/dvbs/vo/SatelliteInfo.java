// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.dvb.dvbs.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** position holds the motor position (1-63, 0 = none) in its low bits and the USALS flag. */
public class SatelliteInfo implements Parcelable {
    private static final int USALS_BIT = 0x80;

    public int angle;
    public int direction;
    public int motorDiSEqCVer;
    public int position;

    public boolean isUSALS() {
        return (position & USALS_BIT) != 0;
    }

    public void setUSALSBit() {
        position |= USALS_BIT;
    }

    public int getPositionContentBit() {
        return position & ~USALS_BIT;
    }

    public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
        @Override
        public SatelliteInfo createFromParcel(Parcel in) {
            SatelliteInfo v = new SatelliteInfo();
            v.readFromParcel(in);
            return v;
        }

        @Override
        public SatelliteInfo[] newArray(int size) {
            return new SatelliteInfo[size];
        }
    };

    public void readFromParcel(Parcel in) {
        angle = in.readInt();
        direction = in.readInt();
        motorDiSEqCVer = in.readInt();
        position = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(angle);
        dest.writeInt(direction);
        dest.writeInt(motorDiSEqCVer);
        dest.writeInt(position);
    }
}
