// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumSoundSetParamType {
    E_SOUND_SET_PARAM_NR_THRESHOLD_
}
