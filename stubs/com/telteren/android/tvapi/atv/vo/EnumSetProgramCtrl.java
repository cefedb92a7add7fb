// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumSetProgramCtrl {
    E_SET_CURRENT_PROGRAM,
    E_SET_PROGRAM_COUNT,
    E_SET_FIRST_PROGRAM,
    E_SET_LAST_PROGRAM,
    E_SET_NEXT_PROGRAM,
    E_SET_PREVIOUS_PROGRAM,
    E_SET_SKIP,
    E_SET_HIDE,
    E_SET_LOCK,
    E_SET_FAVORITE,
    E_SET_NEED_AFT,
    E_SET_INACTIVE
}
