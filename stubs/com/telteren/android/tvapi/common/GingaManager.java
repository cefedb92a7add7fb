// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.dvb.isdb.vo.GingaInfo;

import java.util.ArrayList;
import java.util.List;

public class GingaManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public boolean gingaEnabled;
    public boolean gingaRunning;
    /** The applications the device offers. */
    public final List<GingaInfo> apps = new ArrayList<>();

    GingaManager() {
    }

    public boolean enableGinga() throws TvCommonException {
        gingaEnabled = true;
        return true;
    }

    public boolean disableGigna() throws TvCommonException {
        gingaEnabled = false;
        return true;
    }

    public boolean isGingaEnabled() throws TvCommonException {
        return gingaEnabled;
    }

    public boolean isGingaRunning() throws TvCommonException {
        return gingaRunning;
    }

    public List<GingaInfo> getApps(String apps) throws TvCommonException {
        return new ArrayList<>(this.apps);
    }

    public boolean processKey(int keyCode, boolean pressed) throws TvCommonException {
        calls.add("processKey");
        return true;
    }

    public boolean startApplication(long timeToTune, long applicationIdentifier) throws TvCommonException {
        calls.add("startApplication");
        return true;
    }

    public boolean stopApplication() throws TvCommonException {
        calls.add("stopApplication");
        return true;
    }
}
