// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumAudioVolumeSourceType {
    E_VOL_SOURCE_SPEAKER_OUT,
    E_VOL_SOURCE_HP_OUT,
    E_VOL_SOURCE_LINE_OUT
}
