// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.factory.vo;

public enum EnumAdcSetIndexType {
    E_ADC_SET_VGA,
    E_ADC_SET_YPBPR_SD,
    E_ADC_SET_YPBPR_HD,
    E_ADC_SET_SCART_RGB
}
