// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common.listener;

import com.telteren.android.tvapi.common.vo.HbbtvEventInfo;

public interface OnTvPlayerEventListener {
    boolean onTvProgramInfoReady(int what);

    boolean onSignalLock(int what);

    boolean onSignalUnLock(int what);

    boolean on4k2kHDMIDisableDualView(int what, int arg1, int arg2);

    boolean on4k2kHDMIDisablePip(int what, int arg1, int arg2);

    boolean on4k2kHDMIDisablePop(int what, int arg1, int arg2);

    boolean on4k2kHDMIDisableTravelingMode(int what, int arg1, int arg2);

    boolean onDtvChannelInfoUpdate(int what, int arg1, int arg2);

    boolean onDtvPsipTsUpdate(int what, int arg1, int arg2);

    boolean onEmerencyAlert(int what, int arg1, int arg2);

    boolean onEpgUpdateList(int what, int arg1);

    boolean onHbbtvUiEvent(int what, HbbtvEventInfo obj);

    boolean onPopupDialog(int what, int arg1, int arg2);

    boolean onPvrNotifyAlwaysTimeShiftProgramNotReady(int what);

    boolean onPvrNotifyAlwaysTimeShiftProgramReady(int what);

    boolean onPvrNotifyCiPlusProtection(int what);

    boolean onPvrNotifyCiPlusRetentionLimitUpdate(int what, int arg1);

    boolean onPvrNotifyOverRun(int what);

    boolean onPvrNotifyParentalControl(int what, int arg1);

    boolean onPvrNotifyPlaybackBegin(int what);

    boolean onPvrNotifyPlaybackSpeedChange(int what);

    boolean onPvrNotifyPlaybackStop(int what);

    boolean onPvrNotifyPlaybackTime(int what, int arg1);

    boolean onPvrNotifyRecordSize(int what, int arg1);

    boolean onPvrNotifyRecordStop(int what);

    boolean onPvrNotifyRecordTime(int what, int arg1);

    boolean onPvrNotifyTimeShiftOverwritesAfter(int what, int arg1);

    boolean onPvrNotifyTimeShiftOverwritesBefore(int what, int arg1);

    boolean onPvrNotifyUsbRemoved(int what, int arg1);

    boolean onScreenSaverMode(int what, int arg1);
}
