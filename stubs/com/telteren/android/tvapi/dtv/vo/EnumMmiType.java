// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.vo;

public enum EnumMmiType {
    E_NONE,
    E_MENU,
    E_LIST,
    E_ENQ
}
