// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class PresentFollowingEventInfo implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PresentFollowingEventInfo> CREATOR = new Creator<PresentFollowingEventInfo>() {
        @Override
        public PresentFollowingEventInfo createFromParcel(Parcel in) {
            return new PresentFollowingEventInfo();
        }

        @Override
        public PresentFollowingEventInfo[] newArray(int size) {
            return new PresentFollowingEventInfo[size];
        }
    };
}
