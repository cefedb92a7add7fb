// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.vo;

public class DtvType {
    public enum EnumEpgDescriptionType {
        E_SHORT_DESCRIPTION,
        E_EXTENDED_DESCRIPTION
    }
}
