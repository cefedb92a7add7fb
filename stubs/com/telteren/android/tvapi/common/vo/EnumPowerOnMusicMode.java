// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumPowerOnMusicMode {
    E_POWERON_MUSIC_OFF,
    E_POWERON_MUSIC_DEFAULT,
    E_POWERON_MUSIC_USER
}
