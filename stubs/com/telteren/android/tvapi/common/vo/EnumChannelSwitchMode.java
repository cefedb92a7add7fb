// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumChannelSwitchMode {
    E_CHANNEL_SWM_BLACKSCREEN,
    E_CHANNEL_SWM_FREEZE
}
