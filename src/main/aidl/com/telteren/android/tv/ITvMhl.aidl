package com.telteren.android.tv;

interface ITvMhl {
    boolean CbusStatus();
    boolean IRKeyProcess(int keycode, boolean enable);
    boolean IsMhlPortInUse();
    boolean getAutoSwitch();
    void setAutoSwitch(boolean autoSwitch);
    void setDebugMode(boolean bEnable);
}
