// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class PvrPlaybackSpeed {
    public enum EnumPvrPlaybackSpeed {
        E_PVR_PLAYBACK_SPEED_0X,
        E_PVR_PLAYBACK_SPEED_1X,
        E_PVR_PLAYBACK_SPEED_FF_2X,
        E_PVR_PLAYBACK_SPEED_FF_4X,
        E_PVR_PLAYBACK_SPEED_FF_8X,
        E_PVR_PLAYBACK_SPEED_FF_16X,
        E_PVR_PLAYBACK_SPEED_FF_32X,
        E_PVR_PLAYBACK_SPEED_FR_2X,
        E_PVR_PLAYBACK_SPEED_FR_4X,
        E_PVR_PLAYBACK_SPEED_FR_8X,
        E_PVR_PLAYBACK_SPEED_FR_16X,
        E_PVR_PLAYBACK_SPEED_FR_32X,
        E_PVR_PLAYBACK_SPEED_INVALID
    }
}
