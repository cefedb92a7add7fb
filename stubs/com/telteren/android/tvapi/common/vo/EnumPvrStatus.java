// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumPvrStatus {
    E_SUCCESS,
    E_ERROR
}
