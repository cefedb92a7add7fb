// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.vo;

public enum EnumRfChannelBandwidth {
    E_BANDWIDTH_6MHZ,
    E_BANDWIDTH_7MHZ,
    E_BANDWIDTH_8MHZ
}
