// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaptureThumbnailResult implements Parcelable {
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CaptureThumbnailResult> CREATOR = new Creator<CaptureThumbnailResult>() {
        @Override
        public CaptureThumbnailResult createFromParcel(Parcel in) {
            return new CaptureThumbnailResult();
        }

        @Override
        public CaptureThumbnailResult[] newArray(int size) {
            return new CaptureThumbnailResult[size];
        }
    };
}
