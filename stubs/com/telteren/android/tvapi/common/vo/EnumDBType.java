// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumDBType {
    E_DB_ATV,
    E_DB_DTV
}
