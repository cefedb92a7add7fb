// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumMedium {
    E_MEDIUM_AIR,
    E_MEDIUM_CABLE
}
