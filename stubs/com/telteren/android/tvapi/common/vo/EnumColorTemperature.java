// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumColorTemperature {
    E_COLOR_TEMP_MIN,
    E_COLOR_TEMP_COOL,
    E_COLOR_TEMP_STANDARD,
    E_COLOR_TEMP_WARM,
    E_COLOR_TEMP_USER1,
    E_COLOR_TEMP_USER2
}
