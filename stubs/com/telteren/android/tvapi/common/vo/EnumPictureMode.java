// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumPictureMode {
    PICTURE_STANDARD,
    PICTURE_DYNAMIC,
    PICTURE_SOFT,
    PICTURE_USER,
    PICTURE_MOVIE,
    PICTURE_SPORTS,
    PICTURE_GAME,
    PICTURE_AUTO,
    PICTURE_PC
}
