// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

/** Six ratings (TV-Y, Y7, G, PG, 14, MA), then the count: TvIsdbChannelService fills int[6]. */
public enum EnumUsaTvRatingType {
    E_US_TV_Y,
    E_US_TV_Y7,
    E_US_TV_G,
    E_US_TV_PG,
    E_US_TV_14,
    E_US_TV_MA,
    E_US_TV_RATING_NUM
}
