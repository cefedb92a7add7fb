// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class TvTypeInfo {
    /** The DTV route types the set supports, one per route index. */
    public int[] routePath = new int[4];
}
