// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumAvdVideoStandardType {
    PAL_BGHI,
    NTSC_M,
    SECAM,
    NTSC_44,
    PAL_M,
    PAL_N,
    PAL_60
}
