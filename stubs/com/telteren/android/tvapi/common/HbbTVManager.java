// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;

import java.util.ArrayList;
import java.util.List;

public class HbbTVManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public boolean hbbTVEnabled;
    public boolean anyApplicationRunning;
    public boolean cookiesEnabled;

    HbbTVManager() {
    }

    public boolean hbbtvKeyHandler(int keyCode) throws TvCommonException {
        calls.add("hbbtvKeyHandler");
        return true;
    }

    public boolean isAnyHbbTVApplicationRunning() throws TvCommonException {
        return anyApplicationRunning;
    }

    public boolean isHbbTVEnabled() throws TvCommonException {
        return hbbTVEnabled;
    }

    public void setCookiesEnabledAttribute() throws TvCommonException {
        cookiesEnabled = true;
    }
}
