// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumSetProgramInfo {
    E_SET_AUDIO_STANDARD,
    E_SET_VIDEO_STANDARD_OF_PROGRAM,
    E_SET_FREQUENCY,
    E_SET_FINE_TUNE,
    E_SET_SKIP,
    E_SET_HIDE,
    E_SET_LOCK,
    E_SET_FAVORITE,
    E_SET_NEED_AFT
}
