package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.dvb.isdb.vo.GingaInfo;

interface ITvGinga {
    boolean disableGinga();
    boolean enableGinga();
    List<GingaInfo> getApps(in String apps);
    boolean isGingaEnabled();
    boolean isGingaRunning();
    boolean processKey(int keyCode, boolean isKeyDown);
    boolean startApplication(long timeToTune, long applicationIdentifier);
    boolean stopApplication();
}
