// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import java.util.ArrayList;
import java.util.List;

/** MHL port; none of its calls throws TvCommonException. */
public class MhlManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public boolean cbusStatus;
    public boolean mhlPortInUse;
    public boolean autoSwitch;
    public boolean debugMode;

    MhlManager() {
    }

    public boolean CbusStatus() {
        return cbusStatus;
    }

    public boolean IRKeyProcess(int keyCode, boolean pressed) {
        calls.add("IRKeyProcess");
        return true;
    }

    public boolean IsMhlPortInUse() {
        return mhlPortInUse;
    }

    public boolean getAutoSwitch() {
        return autoSwitch;
    }

    public void setAutoSwitch(boolean on) {
        autoSwitch = on;
    }

    public void setDebugMode(boolean on) {
        debugMode = on;
    }
}
