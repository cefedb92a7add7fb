// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum Enum3dAspectRatioType {
    E_3D_ASPECTRATIO_FULL,
    E_3D_ASPECTRATIO_CENTER,
    E_3D_ASPECTRATIO_AUTO
}
