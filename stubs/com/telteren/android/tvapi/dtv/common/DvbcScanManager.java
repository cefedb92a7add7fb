// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumCableOperator;
import com.telteren.android.tvapi.dtv.dvb.dvbc.vo.EnumCabConstelType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DvbcScanManager {
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    DvbcScanManager() {
    }

    public void setCableOperator(EnumCableOperator operator) throws TvCommonException {
        kept.put("cableOperator", operator);
    }

    /** Keeps the arguments as one list, in the order given. */
    public boolean setScanParam(short symbolRate, EnumCabConstelType constellation,
            int nitFrequency, int endFrequency, short networkId, boolean flag)
            throws TvCommonException {
        kept.put("scanParam", Arrays.asList(symbolRate, constellation, nitFrequency,
                endFrequency, networkId, flag));
        return true;
    }

    public void startAutoScan() throws TvCommonException {
        ran.add("startAutoScan");
    }

    public void startAutoUpdateScan() throws TvCommonException {
        ran.add("startAutoUpdateScan");
    }

    public boolean startFullScan() throws TvCommonException {
        ran.add("startFullScan");
        return true;
    }

    public boolean startManualScan() throws TvCommonException {
        ran.add("startManualScan");
        return true;
    }

    public boolean startQuickScan() throws TvCommonException {
        ran.add("startQuickScan");
        return true;
    }

    public boolean pauseScan() throws TvCommonException {
        ran.add("pauseScan");
        return true;
    }

    public boolean resumeScan() throws TvCommonException {
        ran.add("resumeScan");
        return true;
    }

    public boolean stopScan() throws TvCommonException {
        ran.add("stopScan");
        return true;
    }
}
