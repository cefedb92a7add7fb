// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.listener.OnAudioEventListener;
import com.telteren.android.tvapi.common.vo.AtvSystemStandard.EnumAtvSystemStandard;
import com.telteren.android.tvapi.common.vo.DtvSoundEffect;
import com.telteren.android.tvapi.common.vo.EnumAtvAudioModeType;
import com.telteren.android.tvapi.common.vo.EnumAtvInfoType;
import com.telteren.android.tvapi.common.vo.EnumAudioVolumeSourceType;
import com.telteren.android.tvapi.common.vo.EnumSoundEffectType;
import com.telteren.android.tvapi.common.vo.EnumSoundHidevMode;
import com.telteren.android.tvapi.common.vo.EnumSoundSetParamType;
import com.telteren.android.tvapi.common.vo.MuteType.EnumMuteType;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumLanguage;

import java.util.HashMap;
import java.util.Map;

public class AudioManager {
    public OnAudioEventListener audioEventListener;
    public int soundMode;
    public EnumMuteType mute;
    public EnumAtvAudioModeType atvMtsMode = EnumAtvAudioModeType.E_ATV_AUDIOMODE_MONO;
    public EnumAtvSystemStandard atvSoundSystem;
    public EnumLanguage audioPrimaryLanguage = EnumLanguage.values()[0];
    public EnumLanguage audioSecondaryLanguage = EnumLanguage.values()[0];
    public final Map<EnumAtvInfoType, EnumSoundHidevMode> atvInfo = new HashMap<>();
    public final Map<EnumAudioVolumeSourceType, Byte> audioVolume = new HashMap<>();
    public final Map<EnumSoundEffectType, Boolean> basicSoundEffectEnabled = new HashMap<>();
    public final Map<EnumSoundEffectType, DtvSoundEffect> basicSoundEffect = new HashMap<>();
    /** The two values of each sound parameter. */
    public final Map<EnumSoundSetParamType, int[]> soundParameter = new HashMap<>();

    AudioManager() {
    }

    public void setOnAudioEventListener(OnAudioEventListener listener) {
        audioEventListener = listener;
    }

    public int getSoundMode() throws TvCommonException {
        return soundMode;
    }

    public void setSoundMode(int mode) throws TvCommonException {
        soundMode = mode;
    }

    public void enableMute(EnumMuteType type) throws TvCommonException {
        mute = type;
    }

    public EnumAtvAudioModeType getAtvMtsMode() throws TvCommonException {
        return atvMtsMode;
    }

    public void setAtvSoundSystem(EnumAtvSystemStandard standard) throws TvCommonException {
        atvSoundSystem = standard;
    }

    public EnumLanguage getAudioPrimaryLanguage() {
        return audioPrimaryLanguage;
    }

    public void setAudioPrimaryLanguage(EnumLanguage language) {
        audioPrimaryLanguage = language;
    }

    public EnumLanguage getAudioSecondaryLanguage() {
        return audioSecondaryLanguage;
    }

    public void setAudioSecondaryLanguage(EnumLanguage language) {
        audioSecondaryLanguage = language;
    }

    public void setAtvInfo(EnumAtvInfoType type, EnumSoundHidevMode mode) throws TvCommonException {
        atvInfo.put(type, mode);
    }

    public void setAudioVolume(EnumAudioVolumeSourceType source, byte volume) throws TvCommonException {
        audioVolume.put(source, volume);
    }

    public void enableBasicSoundEffect(EnumSoundEffectType type, boolean enable) throws TvCommonException {
        basicSoundEffectEnabled.put(type, enable);
    }

    public void setBasicSoundEffect(EnumSoundEffectType type, DtvSoundEffect effect)
            throws TvCommonException {
        basicSoundEffect.put(type, effect);
    }

    public void setSoundParameter(EnumSoundSetParamType type, int value1, int value2) {
        soundParameter.put(type, new int[] {value1, value2});
    }
}
