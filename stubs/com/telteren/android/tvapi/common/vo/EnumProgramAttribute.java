// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumProgramAttribute {
    E_ATTR_DELETE,
    E_ATTR_LOCK,
    E_ATTR_SKIP,
    E_ATTR_HIDE
}
