// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv.listener;

import com.telteren.android.tvapi.atv.vo.AtvEventScan;

public interface OnAtvPlayerEventListener {
    boolean onAtvAutoTuningScanInfo(int inProgStatus, AtvEventScan userScanInfo);

    boolean onAtvManualTuningScanInfo(int inProgStatus, AtvEventScan userScanInfo);

    boolean onAtvProgramInfoReady(int inProgStatus);

    boolean onSignalLock(int inProgStatus);

    boolean onSignalUnLock(int inProgStatus);
}
