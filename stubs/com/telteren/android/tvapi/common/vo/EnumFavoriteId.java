// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

/** Favourite lists; the binder names a list by its value (1..4), not by its ordinal. */
public enum EnumFavoriteId {
    E_FAVORITE_ID_1(1),
    E_FAVORITE_ID_2(2),
    E_FAVORITE_ID_3(3),
    E_FAVORITE_ID_4(4);

    private final int value;

    EnumFavoriteId(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
