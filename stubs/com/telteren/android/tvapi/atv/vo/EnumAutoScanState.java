// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumAutoScanState {
    E_NONE_NTSC_AUTO_SCAN,
    E_NTSC_AIR_AUTO_SCAN,
    E_NTSC_CABLE_AUTO_SCAN
}
