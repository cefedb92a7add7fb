// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.listener.OnTvPlayerEventListener;
import com.telteren.android.tvapi.common.vo.CaptionOptionSetting;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;
import com.telteren.android.tvapi.common.vo.EnumTeletextCommand;
import com.telteren.android.tvapi.common.vo.EnumTeletextMode;
import com.telteren.android.tvapi.common.vo.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class PlayerManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public OnTvPlayerEventListener tvPlayerEventListener;
    public int ccMode;
    public int phase;
    public boolean ccExists;
    public boolean signalStable;
    public boolean hdmiMode;
    public boolean teletextSignal;
    public boolean teletextClockSignal;
    public boolean teletextDisplayed;
    public boolean teletextSubtitleChannel;
    public EnumAvdVideoStandardType videoStandard = EnumAvdVideoStandardType.values()[0];
    public VideoInfo videoInfo = new VideoInfo();

    PlayerManager() {
    }

    public void setOnTvPlayerEventListener(OnTvPlayerEventListener listener) {
        tvPlayerEventListener = listener;
    }

    public int getCcMode() throws TvCommonException {
        return ccMode;
    }

    public void setCcMode(int mode) throws TvCommonException {
        ccMode = mode;
    }

    public boolean doesCcExist() throws TvCommonException {
        return ccExists;
    }

    public boolean startCc() throws TvCommonException {
        calls.add("startCc");
        return true;
    }

    public boolean stopCc() throws TvCommonException {
        calls.add("stopCc");
        return true;
    }

    public boolean createPreviewCCWin() throws TvCommonException {
        calls.add("createPreviewCCWin");
        return true;
    }

    public boolean drawPreviewCCWin(CaptionOptionSetting setting) throws TvCommonException {
        calls.add("drawPreviewCCWin");
        return true;
    }

    public boolean exitPreviewCCWin() throws TvCommonException {
        calls.add("exitPreviewCCWin");
        return true;
    }

    public VideoInfo getVideoInfo() throws TvCommonException {
        return videoInfo;
    }

    public EnumAvdVideoStandardType getVideoStandard() throws TvCommonException {
        return videoStandard;
    }

    public boolean isHdmiMode() throws TvCommonException {
        return hdmiMode;
    }

    public boolean isSignalStable() throws TvCommonException {
        return signalStable;
    }

    public void setPhase(int value) throws TvCommonException {
        phase = value;
    }

    public boolean hasTeletextSignal() throws TvCommonException {
        return teletextSignal;
    }

    public boolean hasTeletextClockSignal() throws TvCommonException {
        return teletextClockSignal;
    }

    public boolean isTeletextDisplayed() throws TvCommonException {
        return teletextDisplayed;
    }

    public boolean isTeletextSubtitleChannel() throws TvCommonException {
        return teletextSubtitleChannel;
    }

    public boolean openTeletext(EnumTeletextMode mode) throws TvCommonException {
        calls.add("openTeletext");
        return true;
    }

    public boolean closeTeletext() throws TvCommonException {
        calls.add("closeTeletext");
        return true;
    }

    public boolean openPAT(EnumTeletextCommand command) throws TvCommonException {
        calls.add("openPAT");
        return true;
    }

    public boolean sendTeletextCommand(EnumTeletextCommand command) throws TvCommonException {
        calls.add("sendTeletextCommand");
        return true;
    }
}
