// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.listener.OnEventListener;
import com.telteren.android.tvapi.common.vo.CecSetting;
import com.telteren.android.tvapi.common.vo.EnumCecDeviceLa;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumLanguage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CecManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public OnEventListener eventListener;
    public CecSetting cecConfiguration;
    public EnumLanguage menuLanguage;
    public EnumCecDeviceLa streamPath;
    public int routingChangeDevice;
    public boolean deviceMenuEnabled;
    /** Device names by index, as the device reports them. */
    public final Map<Integer, String> deviceNames = new HashMap<>();

    CecManager() {
    }

    public void setOnEventListener(OnEventListener listener) {
        eventListener = listener;
    }

    public CecSetting getCecConfiguration() throws TvCommonException {
        return cecConfiguration != null ? cecConfiguration : new CecSetting();
    }

    public void setCecConfiguration(CecSetting setting) {
        cecConfiguration = setting;
    }

    public int deviceListGetItemIndex(int port, int logicalAddress) throws TvCommonException {
        return 0;
    }

    public String deviceListGetListStr(int port, int index) throws TvCommonException {
        return "";
    }

    public int getCECListCnt(int port) throws TvCommonException {
        return 0;
    }

    public String getDeviceName(int index) throws TvCommonException {
        return deviceNames.getOrDefault(index, "");
    }

    public boolean enableDeviceMenu() throws TvCommonException {
        deviceMenuEnabled = true;
        return true;
    }

    public boolean disableDeviceMenu() throws TvCommonException {
        deviceMenuEnabled = false;
        return true;
    }

    public void routingChangeInDeviceListSetting(int device) {
        routingChangeDevice = device;
    }

    public boolean sendCecKey(int keyCode) throws TvCommonException {
        calls.add("sendCecKey");
        return true;
    }

    /** Reports success as 1. */
    public int setMenuLanguage(EnumLanguage language) throws TvCommonException {
        menuLanguage = language;
        return 1;
    }

    public void setStreamPath(EnumCecDeviceLa device) {
        streamPath = device;
    }
}
