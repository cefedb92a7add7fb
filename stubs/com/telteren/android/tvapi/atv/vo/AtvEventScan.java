// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

import android.os.Parcel;
import android.os.Parcelable;

/** Progress of an ATV scan, sent with each tuning event. */
public class AtvEventScan implements Parcelable {
    public int percent;
    public int frequencyKHz;
    public int scannedChannelCount;
    public int currentChannelNumber;

    public AtvEventScan() {
    }

    protected AtvEventScan(Parcel in) {
        percent = in.readInt();
        frequencyKHz = in.readInt();
        scannedChannelCount = in.readInt();
        currentChannelNumber = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(percent);
        dest.writeInt(frequencyKHz);
        dest.writeInt(scannedChannelCount);
        dest.writeInt(currentChannelNumber);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AtvEventScan> CREATOR = new Creator<AtvEventScan>() {
        @Override
        public AtvEventScan createFromParcel(Parcel in) {
            return new AtvEventScan(in);
        }

        @Override
        public AtvEventScan[] newArray(int size) {
            return new AtvEventScan[size];
        }
    };
}
