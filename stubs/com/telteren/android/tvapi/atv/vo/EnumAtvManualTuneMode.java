// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.vo;

public enum EnumAtvManualTuneMode {
    E_MANUAL_TUNE_MODE_SEARCH_ONE_TO_UP,
    E_MANUAL_TUNE_MODE_SEARCH_ONE_TO_DOWN,
    E_MANUAL_TUNE_MODE_FINE_TUNE_UP,
    E_MANUAL_TUNE_MODE_FINE_TUNE_DOWN,
    E_MANUAL_TUNE_MODE_DIRECT_TUNE
}
