// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumThreeDVideoLrViewSwitch {
    E_ThreeD_Video_LRVIEWSWITCH_NOTEXCHANGE,
    E_ThreeD_Video_LRVIEWSWITCH_EXCHANGE
}
