// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.factory.vo;

public enum EnumAcOnPowerOnMode {
    E_AC_ON_STANDBY,
    E_AC_ON_POWER_ON,
    E_AC_ON_LAST_STATE
}
