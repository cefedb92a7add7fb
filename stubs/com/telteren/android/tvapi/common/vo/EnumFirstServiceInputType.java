// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumFirstServiceInputType {
    E_FIRST_SERVICE_ATV,
    E_FIRST_SERVICE_DTV
}
