// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common.listener;

public interface OnTvEventListener {
    boolean onAtscPopupDialog(int what, int arg1, int arg2);

    boolean onDeadthEvent(int what, int arg1, int arg2);

    boolean onDtvReadyPopupDialog(int what, int arg1, int arg2);

    boolean onScartMuteOsdMode(int what);

    boolean onScreenSaverMode(int what, int arg1, int arg2);

    boolean onSignalLock(int what);

    boolean onSignalUnlock(int what);

    boolean onUnityEvent(int what, int arg1, int arg2);
}
