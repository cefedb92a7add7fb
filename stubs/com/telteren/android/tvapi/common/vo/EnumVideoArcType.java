// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

/** Aspect ratios; the first ten in the order of IDatabaseDesk.EnumAspectRatioType (E_AR_DotByDot = 9). */
public enum EnumVideoArcType {
    E_DEFAULT,
    E_4x3,
    E_16x9,
    E_14x9,
    E_AUTO,
    E_Panorama,
    E_Zoom1,
    E_Zoom2,
    E_JustScan,
    E_AR_DotByDot,
    E_Cinema,
    E_Subtitle
}
