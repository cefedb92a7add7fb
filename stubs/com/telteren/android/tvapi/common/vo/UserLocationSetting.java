// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class UserLocationSetting implements Parcelable {
    public int locationNo;
    public int manualLongitude;
    public int manualLatitude;

    public UserLocationSetting() {
    }

    private UserLocationSetting(Parcel in) {
        locationNo = in.readInt();
        manualLongitude = in.readInt();
        manualLatitude = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationNo);
        dest.writeInt(manualLongitude);
        dest.writeInt(manualLatitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLocationSetting> CREATOR = new Creator<UserLocationSetting>() {
        @Override
        public UserLocationSetting createFromParcel(Parcel in) {
            return new UserLocationSetting(in);
        }

        @Override
        public UserLocationSetting[] newArray(int size) {
            return new UserLocationSetting[size];
        }
    };
}
