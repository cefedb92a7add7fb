// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumSoundHidevMode {
    E_HIDEV_OFF,
    E_HIDEV_LEVEL1,
    E_HIDEV_LEVEL2,
    E_HIDEV_LEVEL3
}
