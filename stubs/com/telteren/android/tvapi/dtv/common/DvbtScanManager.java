// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.vo.EnumRfChannelBandwidth;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DvbtScanManager {
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());

    DvbtScanManager() {
    }

    public void setBandwidth(EnumRfChannelBandwidth bandwidth) throws TvCommonException {
        kept.put("bandwidth", bandwidth);
    }
}
