package com.telteren.android.tv;

interface IPvrEventClient {
    void onPvrNotifyFormatFinished(int arg0, int arg1, int arg2);
    void onPvrNotifyPlaybackBegin(int arg0, int arg1, int arg2);
    void onPvrNotifyPlaybackStop(int arg0, int arg1, int arg2);
    void onPvrNotifyUsbInserted(int arg0, int arg1, int arg2);
    void onPvrNotifyUsbRemoved(int arg0, int arg1, int arg2);
}
