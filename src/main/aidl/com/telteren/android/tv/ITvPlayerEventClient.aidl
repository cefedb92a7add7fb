package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.HbbtvEventInfo;

interface ITvPlayerEventClient {
    void onTvProgramInfoReady(int what);
    void onSignalLock(int what);
    void onSignalUnLock(int what);
    void onEmerencyAlert(int what, int arg1, int arg2);
    void onEpgUpdateList(int what, int arg1);
    void onHbbtvUiEvent(int what, in HbbtvEventInfo obj);
    void onPopupDialog(int what, int arg1, int arg2);
    void onPvrNotifyAlwaysTimeShiftProgramNotReady(int what);
    void onPvrNotifyAlwaysTimeShiftProgramReady(int what);
    void onPvrNotifyCiPlusProtection(int what);
    void onPvrNotifyCiPlusRetentionLimitUpdate(int what, int arg1);
    void onPvrNotifyOverRun(int what);
    void onPvrNotifyParentalControl(int what, int arg1);
    void onPvrNotifyPlaybackBegin(int what);
    void onPvrNotifyPlaybackSpeedChange(int what);
    void onPvrNotifyPlaybackStop(int what);
    void onPvrNotifyPlaybackTime(int what, int arg1);
    void onPvrNotifyRecordSize(int what, int arg1);
    void onPvrNotifyRecordStop(int what);
    void onPvrNotifyRecordTime(int what, int arg1);
    void onPvrNotifyTimeShiftOverwritesAfter(int what, int arg1);
    void onPvrNotifyTimeShiftOverwritesBefore(int what, int arg1);
    void onPvrNotifyUsbRemoved(int what, int arg1);
    void onScreenSaverMode(int what, int arg1);
}
