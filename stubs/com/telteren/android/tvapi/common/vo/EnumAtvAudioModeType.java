// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumAtvAudioModeType {
    E_ATV_AUDIOMODE_MONO,
    E_ATV_AUDIOMODE_STEREO,
    E_ATV_AUDIOMODE_DUAL_A,
    E_ATV_AUDIOMODE_DUAL_B,
    E_ATV_AUDIOMODE_DUAL_AB,
    E_ATV_AUDIOMODE_SAP
}
