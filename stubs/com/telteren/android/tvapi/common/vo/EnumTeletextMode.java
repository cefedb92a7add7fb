// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumTeletextMode {
    E_TTX_MODE_NORMAL,
    E_TTX_MODE_SUBTITLE,
    E_TTX_MODE_LIST,
    E_TTX_MODE_CLOCK
}
