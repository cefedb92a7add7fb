// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoWindowType implements Parcelable {
    public int x;
    public int y;
    public int width;
    public int height;

    public VideoWindowType() {
    }

    private VideoWindowType(Parcel in) {
        x = in.readInt();
        y = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(x);
        dest.writeInt(y);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoWindowType> CREATOR = new Creator<VideoWindowType>() {
        @Override
        public VideoWindowType createFromParcel(Parcel in) {
            return new VideoWindowType(in);
        }

        @Override
        public VideoWindowType[] newArray(int size) {
            return new VideoWindowType[size];
        }
    };
}
