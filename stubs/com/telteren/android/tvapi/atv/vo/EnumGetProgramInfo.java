// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumGetProgramInfo {
    E_GET_AUDIO_STANDARD,
    E_GET_VIDEO_STANDARD_OF_PROGRAM,
    E_GET_FREQUENCY,
    E_GET_FINE_TUNE,
    E_GET_SKIP,
    E_GET_HIDE,
    E_GET_LOCK,
    E_GET_FAVORITE,
    E_GET_NEED_AFT
}
