// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptionOptionSetting implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptionOptionSetting> CREATOR = new Creator<CaptionOptionSetting>() {
        @Override
        public CaptionOptionSetting createFromParcel(Parcel in) {
            return new CaptionOptionSetting();
        }

        @Override
        public CaptionOptionSetting[] newArray(int size) {
            return new CaptionOptionSetting[size];
        }
    };
}
