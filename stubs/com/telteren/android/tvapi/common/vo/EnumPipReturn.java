// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumPipReturn {
    E_PIP_SUCCESS,
    E_PIP_NOT_SUPPORT,
    E_PIP_FAIL
}
