// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumScreenMuteType {
    E_BLACK,
    E_WHITE,
    E_BLUE
}
