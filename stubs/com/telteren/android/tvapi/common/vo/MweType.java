// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class MweType {
    /** Picture demo modes; index 0 is off and index 8 the golden left eye. */
    public enum EnumMweType {
        E_MWE_OFF,
        E_MWE_SPLIT_LEFT,
        E_MWE_SPLIT_RIGHT,
        E_MWE_SPLIT_TOP,
        E_MWE_SPLIT_BOTTOM,
        E_MWE_MOVING,
        E_MWE_CENTER,
        E_MWE_ZOOM_COMPARE,
        E_MWE_GOLDEN_LEFT_EYE
    }
}
