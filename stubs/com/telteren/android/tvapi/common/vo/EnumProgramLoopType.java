// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumProgramLoopType {
    E_PROG_LOOP_ALL,
    E_PROG_LOOP_ATV,
    E_PROG_LOOP_DTV
}
