// Stand-in for the TV set's middleware (a device): the DTV player's event callbacks.
package com.telteren.android.tvapi.dtv.listener;

import com.telteren.android.tvapi.dtv.vo.DtvEventScan;

public interface OnDtvPlayerEventListener {
    boolean onAudioModeChange(int type, boolean sifBTSCStereo);

    boolean onChangeTtxStatus(int what, boolean arg0);

    boolean onCiLoadCredentialFail(int slot);

    boolean onDtvAutoTuningScanInfo(int event, DtvEventScan scanInfo);

    boolean onDtvAutoUpdateScan(int arg0);

    boolean onDtvChannelNameReady(int arg0);

    boolean onDtvPriComponentMissing(int arg0);

    boolean onDtvProgramInfoReady(int arg0);

    boolean onEpgTimerSimulcast(int channelNum, int timeLeftMinute);

    boolean onGingaStatusMode(int slot, boolean arg1);

    boolean onHbbtvStatusMode(int what, boolean status);

    boolean onMheg5EventHandler(int arg0, int arg1);

    boolean onMheg5ReturnKey(int arg0, int arg1);

    boolean onMheg5StatusMode(int arg0, int arg1);

    boolean onOadDownload(int arg0, int arg1);

    boolean onOadHandler(int arg0, int arg1, int arg2);

    boolean onOadTimeout(int arg0, int arg1);

    boolean onPopupScanDialogFrequencyChange(int arg0);

    boolean onPopupScanDialogLossSignal(int arg0);

    boolean onPopupScanDialogNewMultiplex(int arg0);

    boolean onRctPresence(int arg0);

    boolean onSignalLock(int arg0);

    boolean onSignalUnLock(int arg0);

    boolean onTsChange(int arg0);

    boolean onUiOPExitServiceList(int arg0);

    boolean onUiOPRefreshQuery(int event);

    boolean onUiOPServiceList(int arg0);
}
