// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class Detect3dFormatParameter {
    public int gYPixelThreshold;
    public int rCrPixelThreshold;
    public int bCbPixelThreshold;
    public int horSampleCount;
    public int verSampleCount;
    public int hitPixelPercentage;
}
