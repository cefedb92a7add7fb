// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumSleepTimeState {
    E_SLEEP_OFF,
    E_SLEEP_10MIN,
    E_SLEEP_20MIN,
    E_SLEEP_30MIN,
    E_SLEEP_60MIN,
    E_SLEEP_90MIN,
    E_SLEEP_120MIN,
    E_SLEEP_180MIN,
    E_SLEEP_240MIN
}
