// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumThreeDVideo3DTo2D {
    E_ThreeD_Video_3DTO2D_NONE,
    E_ThreeD_Video_3DTO2D_SIDE_BY_SIDE,
    E_ThreeD_Video_3DTO2D_TOP_BOTTOM,
    E_ThreeD_Video_3DTO2D_FRAME_PACKING,
    E_ThreeD_Video_3DTO2D_LINE_ALTERNATIVE,
    E_ThreeD_Video_3DTO2D_AUTO,
    E_ThreeD_Video_3DTO2D_FRAME_ALTERNATIVE,
    E_ThreeD_Video_3DTO2D_CHECK_BOARD,
    E_ThreeD_Video_3DTO2D_PIXEL_ALTERNATIVE
}
