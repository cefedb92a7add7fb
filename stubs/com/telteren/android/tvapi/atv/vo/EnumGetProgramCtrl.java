// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumGetProgramCtrl {
    E_GET_CURRENT_PROGRAM,
    E_GET_PROGRAM_COUNT,
    E_GET_FIRST_PROGRAM,
    E_GET_LAST_PROGRAM,
    E_GET_NEXT_PROGRAM,
    E_GET_PREVIOUS_PROGRAM,
    E_GET_SKIP,
    E_GET_HIDE,
    E_GET_LOCK,
    E_GET_FAVORITE,
    E_GET_NEED_AFT,
    E_GET_INACTIVE
}
