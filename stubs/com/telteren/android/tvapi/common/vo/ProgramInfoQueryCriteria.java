// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramInfoQueryCriteria implements Parcelable {
    public int queryIndex;

    public ProgramInfoQueryCriteria() {
    }

    private ProgramInfoQueryCriteria(Parcel in) {
        queryIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(queryIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProgramInfoQueryCriteria> CREATOR = new Creator<ProgramInfoQueryCriteria>() {
        @Override
        public ProgramInfoQueryCriteria createFromParcel(Parcel in) {
            return new ProgramInfoQueryCriteria(in);
        }

        @Override
        public ProgramInfoQueryCriteria[] newArray(int size) {
            return new ProgramInfoQueryCriteria[size];
        }
    };
}
