package com.telteren.android.tv;

interface ITvTimer {
    void setAutoSync(boolean isAutoSync);
    int getSleepMode();
    void setSleepMode(int mode);
    int getRtcClock();
    void cancelEpgTimerEvent(int time, boolean flag);
    void execEpgTimerAction();
    void addClient(in IBinder client);
    void removeClient(in IBinder client);
}
