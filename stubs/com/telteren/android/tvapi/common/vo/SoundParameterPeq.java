// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class SoundParameterPeq {
    public int peqGc;
    public int peqGain;
    public int peqQvalue;
}
