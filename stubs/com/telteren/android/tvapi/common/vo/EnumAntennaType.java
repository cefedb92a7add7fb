// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumAntennaType {
    E_ANTENNA_TYPE_AIR,
    E_ANTENNA_TYPE_CABLE
}
