// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumThreeDVideo3DOutputAspect {
    E_ThreeD_Video_3DOUTPUTASPECT_FULLSCREEN,
    E_ThreeD_Video_3DOUTPUTASPECT_CENTER,
    E_ThreeD_Video_3DOUTPUTASPECT_AUTOADAPTED
}
