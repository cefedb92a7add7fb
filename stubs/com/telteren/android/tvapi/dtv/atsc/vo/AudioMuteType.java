// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.atsc.vo;

public class AudioMuteType {
    public enum EnumAudioMuteType {
        E_AUDIO_PERMANENT_MUTEOFF_,
        E_AUDIO_PERMANENT_MUTEON_
    }
}
