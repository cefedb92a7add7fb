// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class VideoInfo {
    public enum EnumScanType {
        E_PROGRESSIVE,
        E_INTERLACED
    }

    public EnumScanType scanType = EnumScanType.E_PROGRESSIVE;

    public EnumScanType getScanType() {
        return scanType;
    }
}
