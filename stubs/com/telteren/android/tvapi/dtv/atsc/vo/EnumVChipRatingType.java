// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

public enum EnumVChipRatingType {
    E_US_TV,
    E_US_MPAA,
    E_CANADA_ENG,
    E_CANADA_FRE,
    E_DYNAMIC
}
