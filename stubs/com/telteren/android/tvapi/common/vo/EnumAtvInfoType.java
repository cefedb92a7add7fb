// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumAtvInfoType {
    E_ATV_HIDEV_INFO
}
