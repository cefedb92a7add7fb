// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumFirstServiceType {
    E_DEFAULT,
    E_TV,
    E_RADIO,
    E_DATA
}
