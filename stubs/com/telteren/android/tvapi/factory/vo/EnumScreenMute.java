// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.factory.vo;

public enum EnumScreenMute {
    E_OFF,
    E_WHITE,
    E_RED,
    E_GREEN,
    E_BLUE,
    E_BLACK
}
