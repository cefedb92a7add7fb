// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import android.text.format.Time;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.vo.OadCustomerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OadManager {
    /** Values kept by the setters, by name (oadOn, oadScanTime, oadWakeUpTime, ...). */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    OadManager() {
    }

    public void setOadOn() throws TvCommonException {
        kept.put("oadOn", true);
    }

    public void setOadOff() throws TvCommonException {
        kept.put("oadOn", false);
    }

    public void setOadScanTime(int sec) throws TvCommonException {
        kept.put("oadScanTime", sec);
    }

    public void setOadWakeUpTime(int sec) throws TvCommonException {
        kept.put("oadWakeUpTime", sec);
    }

    public void setOadViewerPrompt(boolean enabled) throws TvCommonException {
        kept.put("oadViewerPrompt", enabled);
    }

    public boolean getOadActiveStandbyMode() throws TvCommonException {
        return false;
    }

    public Time getOadBroadcastStartTime() throws TvCommonException {
        return new Time();
    }

    public Time getOadBroadcastEndTime() throws TvCommonException {
        return new Time();
    }

    public OadCustomerInfo getOadCustomerInfo() throws TvCommonException {
        return new OadCustomerInfo();
    }

    public short getOadDownloadProgress() throws TvCommonException {
        return 0;
    }

    public short getOadUpdatedServiceNumber() throws TvCommonException {
        return 0;
    }

    public int getOadVersion(int type) throws TvCommonException {
        return 0;
    }

    public void startOad() throws TvCommonException {
        ran.add("startOad");
    }

    public void stopOad(boolean disableDemux) throws TvCommonException {
        ran.add("stopOad");
    }

    public void startAutoOadScan() throws TvCommonException {
        ran.add("startAutoOadScan");
    }

    public boolean startOadInStandby() throws TvCommonException {
        ran.add("startOadInStandby");
        return true;
    }

    public boolean resetForOadUpgrade() throws TvCommonException {
        ran.add("resetForOadUpgrade");
        return true;
    }

    public boolean standbyForOadUpgrade() throws TvCommonException {
        ran.add("standbyForOadUpgrade");
        return true;
    }

    public boolean resetOad() throws TvCommonException {
        ran.add("resetOad");
        return true;
    }

    public boolean standbyCheck() throws TvCommonException {
        ran.add("standbyCheck");
        return true;
    }
}
