package com.telteren.android.tv;

import android.os.IBinder;
import com.telteren.android.tvapi.common.vo.CecSetting;

interface ITvCec {
    void addClient(in IBinder client);
    void removeClient(in IBinder client);
    int deviceListGetItemIndex(int op, int la);
    String deviceListGetListStr(int op, int index);
    boolean disableDeviceMenu();
    boolean enableDeviceMenu();
    int getCECListCnt(int op);
    CecSetting getCecConfiguration();
    String getDeviceName(int index);
    boolean registerOnCecEventListener(int cecEventBundle);
    boolean sendCecKey(int keyCode);
    boolean setCecConfiguration(in CecSetting cecSetting);
    boolean setMenuLanguage(int language);
    boolean setStreamPath(int address);
    void routingChangeInDeviceListSetting(int deviceListSetting);
}
