// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumCecDeviceLa {
    E_TV,
    E_RECORDER1,
    E_RECORDER2,
    E_TUNER1,
    E_PLAYBACK1,
    E_AUDIO_SYSTEM,
    E_TUNER2,
    E_TUNER3,
    E_PLAYBACK2,
    E_RECORDER3,
    E_TUNER4,
    E_PLAYBACK3,
    E_RESERVED1,
    E_RESERVED2,
    E_FREE_USE,
    E_UNREGISTERED
}
