// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumPipModes {
    E_PIP_MODE_OFF,
    E_PIP_MODE_PIP,
    E_PIP_MODE_POP
}
