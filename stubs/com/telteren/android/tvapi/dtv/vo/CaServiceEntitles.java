// Stand-in for the TV set's middleware (a device): a value object, no hardware.
package com.telteren.android.tvapi.dtv.vo;

import android.os.Parcel;
import android.os.Parcelable;

public class CaServiceEntitles implements Parcelable {
    public static final Creator<CaServiceEntitles> CREATOR = new Creator<CaServiceEntitles>() {
        @Override
        public CaServiceEntitles createFromParcel(Parcel in) {
            return new CaServiceEntitles();
        }

        @Override
        public CaServiceEntitles[] newArray(int size) {
            return new CaServiceEntitles[size];
        }
    };

    public void readFromParcel(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
