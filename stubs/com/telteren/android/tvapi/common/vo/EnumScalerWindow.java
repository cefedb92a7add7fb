// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumScalerWindow {
    E_MAIN_WINDOW,
    E_SUB_WINDOW,
    E_MAX_WINDOW
}
