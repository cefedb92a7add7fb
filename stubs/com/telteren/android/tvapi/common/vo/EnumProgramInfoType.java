// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumProgramInfoType {
    E_INFO_CURRENT,
    E_INFO_DATABASE_INDEX,
    E_INFO_PROGRAM_INDEX,
    E_INFO_NEXT,
    E_INFO_PREVIOUS
}
