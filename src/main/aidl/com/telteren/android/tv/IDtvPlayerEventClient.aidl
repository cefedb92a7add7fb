package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.DtvEventScan;

interface IDtvPlayerEventClient {
    void onAudioModeChange(int type, boolean sifBTSCStereo);
    void onChangeTtxStatus(int what, boolean arg0);
    void onCiLoadCredentialFail(int slot);
    void onDtvAutoTuningScanInfo(int event, in DtvEventScan scanInfo);
    void onDtvAutoUpdateScan(int arg0);
    void onDtvChannelNameReady(int arg0);
    void onDtvPriComponentMissing(int arg0);
    void onDtvProgramInfoReady(int arg0);
    void onEpgTimerSimulcast(int channelNum, int timeLeftMinute);
    void onGingaStatusMode(int slot, boolean arg1);
    void onHbbtvStatusMode(int what, boolean status);
    void onMheg5EventHandler(int arg0, int arg1);
    void onMheg5ReturnKey(int arg0, int arg1);
    void onMheg5StatusMode(int arg0, int arg1);
    void onOadDownload(int arg0, int arg1);
    void onOadHandler(int arg0, int arg1, int arg2);
    void onOadTimeout(int arg0, int arg1);
    void onPopupScanDialogFrequencyChange(int arg0);
    void onPopupScanDialogLossSignal(int arg0);
    void onPopupScanDialogNewMultiplex(int arg0);
    void onRctPresence(int arg0);
    void onSignalLock(int arg0);
    void onSignalUnLock(int arg0);
    void onTsChange(int arg0);
    void onUiOPExitServiceList(int arg0);
    void onUiOPRefreshQuery(int event);
    void onUiOPServiceList(int arg0);
}
