// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumTeletextCommand {
    E_TTX_DIGIT_0,
    E_TTX_DIGIT_1,
    E_TTX_DIGIT_2,
    E_TTX_DIGIT_3,
    E_TTX_DIGIT_4,
    E_TTX_DIGIT_5,
    E_TTX_DIGIT_6,
    E_TTX_DIGIT_7,
    E_TTX_DIGIT_8,
    E_TTX_DIGIT_9,
    E_TTX_PAGE_UP,
    E_TTX_PAGE_DOWN,
    E_TTX_SUBPAGE,
    E_TTX_RED,
    E_TTX_GREEN,
    E_TTX_YELLOW,
    E_TTX_CYAN,
    E_TTX_INDEX,
    E_TTX_HOLD,
    E_TTX_REVEAL,
    E_TTX_SIZE,
    E_TTX_MIX,
    E_TTX_UPDATE,
    E_TTX_CLOCK,
    E_TTX_LIST,
    E_TTX_CANCEL
}
