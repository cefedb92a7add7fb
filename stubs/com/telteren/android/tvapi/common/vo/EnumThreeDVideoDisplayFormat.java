// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumThreeDVideoDisplayFormat {
    E_ThreeD_Video_DISPLAYFORMAT_NONE,
    E_ThreeD_Video_DISPLAYFORMAT_AUTO,
    E_ThreeD_Video_DISPLAYFORMAT_SIDE_BY_SIDE,
    E_ThreeD_Video_DISPLAYFORMAT_TOP_BOTTOM,
    E_ThreeD_Video_DISPLAYFORMAT_FRAME_PACKING,
    E_ThreeD_Video_DISPLAYFORMAT_LINE_ALTERNATIVE,
    E_ThreeD_Video_DISPLAYFORMAT_2DTO3D,
    E_ThreeD_Video_DISPLAYFORMAT_CHECK_BOARD,
    E_ThreeD_Video_DISPLAYFORMAT_PIXEL_ALTERNATIVE,
    E_ThreeD_Video_DISPLAYFORMAT_FRAME_ALTERNATIVE
}
