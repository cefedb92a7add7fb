// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumCommonCommand {
    E_COMMON_CMD_NONE,
    E_COMMON_CMD_SET_TUNER_MODE,
    E_COMMON_CMD_SET_CHANNEL_TABLE,
    E_COMMON_CMD_SET_FREQUENCY_STEP,
    E_COMMON_CMD_RESET_SCAN,
    E_COMMON_CMD_SAVE_PROGRAMS,
    E_COMMON_CMD_CLEAR_PROGRAMS,
    E_COMMON_CMD_REFRESH
}
