// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

public enum EnumCanadaEngRatingType {
    E_CANADA_ENG_EXEMPT,
    E_CANADA_ENG_C,
    E_CANADA_ENG_C8,
    E_CANADA_ENG_G,
    E_CANADA_ENG_PG,
    E_CANADA_ENG_14,
    E_CANADA_ENG_18
}
