// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumPowerOnLogoMode {
    E_POWERON_LOGO_OFF,
    E_POWERON_LOGO_DEFAULT,
    E_POWERON_LOGO_USER
}
