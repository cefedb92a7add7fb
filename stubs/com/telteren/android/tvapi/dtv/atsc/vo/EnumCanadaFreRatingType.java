// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

public enum EnumCanadaFreRatingType {
    E_CANADA_FRE_EXEMPT,
    E_CANADA_FRE_G,
    E_CANADA_FRE_8,
    E_CANADA_FRE_13,
    E_CANADA_FRE_16,
    E_CANADA_FRE_18
}
