// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class MuteType {
    public enum EnumMuteType {
        E_BYUSER,
        E_BYSYNC,
        E_BYSOURCE
    }
}
