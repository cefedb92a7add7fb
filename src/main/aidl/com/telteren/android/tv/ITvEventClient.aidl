package com.telteren.android.tv;

interface ITvEventClient {
    void onAtscPopupDialog(int what, int arg1, int arg2);
    void onDtvReadyPopupDialog(int what, int arg1, int arg2);
    void onScartMuteOsdMode(int what);
    void onScreenSaverMode(int what, int arg1, int arg2);
    void onSignalLock(int what);
    void onSignalUnlock(int what);
}
