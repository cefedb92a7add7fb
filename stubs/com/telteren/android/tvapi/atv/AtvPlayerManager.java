// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv;

import com.telteren.android.tvapi.atv.listener.OnAtvPlayerEventListener;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumAvdVideoStandardType;

import java.util.ArrayList;
import java.util.List;

public class AtvPlayerManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public OnAtvPlayerEventListener atvPlayerEventListener;
    public EnumAvdVideoStandardType forcedVideoStandard;
    public boolean channelChangeFreezeMode;

    AtvPlayerManager() {
    }

    public void setOnAtvPlayerEventListener(OnAtvPlayerEventListener listener) {
        atvPlayerEventListener = listener;
    }

    public void forceVideoStandard(EnumAvdVideoStandardType standard) throws TvCommonException {
        forcedVideoStandard = standard;
    }

    public void initAtvVif() throws TvCommonException {
        calls.add("initAtvVif");
    }

    public boolean saveAtvProgram(int programNo) throws TvCommonException {
        calls.add("saveAtvProgram");
        return true;
    }

    public void setChannelChangeFreezeMode(boolean on) throws TvCommonException {
        channelChangeFreezeMode = on;
    }
}
