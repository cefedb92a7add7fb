// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumProgramCountType {
    E_COUNT_ATV,
    E_COUNT_DTV,
    E_COUNT_ATV_DTV,
    E_COUNT_DTV_TV,
    E_COUNT_DTV_RADIO,
    E_COUNT_DTV_DATA
}
