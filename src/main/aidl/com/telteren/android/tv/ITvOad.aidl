package com.telteren.android.tv;

import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

interface ITvOad {
    int getOadDownloadProgress();
    void setOadOn();
    void setOadOff();
    void startOad();
    void stopOad(boolean disableDemux);
    boolean startOadInStandby();
    int getOadVersion(int type);
    int getOadUpdatedServiceNumber();
    long getOadBroadcastStartTime();
    long getOadBroadcastEndTime();
    void startAutoOadScan();
    boolean resetForOadUpgrade();
    boolean standbyForOadUpgrade();
    int getSoftwareUpdateState();
    void setSoftwareUpdateState(int isEnable);
    int getOadTime();
    void setOadTime(int time);
    boolean getOadViewerPrompt();
    void setOadViewerPrompt(boolean enabled);
    boolean resetOad();
    boolean getOadActiveStandbyMode();
    boolean standbyCheck();
    void setOadScanTime(int sec);
    void setOadWakeUpTime(int sec);
    OadCustomerInfo getOadCustomerInfo();
}
