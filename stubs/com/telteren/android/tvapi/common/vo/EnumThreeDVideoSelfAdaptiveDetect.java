// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumThreeDVideoSelfAdaptiveDetect {
    E_ThreeD_Video_SELF_ADAPTIVE_DETECT_OFF,
    E_ThreeD_Video_SELF_ADAPTIVE_DETECT_WHEN_SOURCE_CHANGE,
    E_ThreeD_Video_SELF_ADAPTIVE_DETECT_RIGHT_NOW
}
