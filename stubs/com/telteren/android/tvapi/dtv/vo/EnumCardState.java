// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.vo;

public enum EnumCardState {
    E_NO,
    E_INSERTED,
    E_READY
}
