package com.telteren.android.tv;

import com.telteren.android.tvapi.atv.vo.AtvEventScan;

interface IAtvPlayerEventClient {
    void onAtvAutoTuningScanInfo(int inProgStatus, in AtvEventScan userScanInfo);
    void onAtvManualTuningScanInfo(int inProgStatus, in AtvEventScan userScanInfo);
    void onAtvProgramInfoReady(int inProgStatus);
    void onSignalLock(int inProgStatus);
    void onSignalUnLock(int inProgStatus);
}
