// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.vo.DtvSubtitleInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubtitleManager {
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    SubtitleManager() {
    }

    public boolean openSubtitle(int index) throws TvCommonException {
        kept.put("subtitleIndex", index);
        ran.add("openSubtitle");
        return true;
    }

    public boolean closeSubtitle() throws TvCommonException {
        ran.add("closeSubtitle");
        return true;
    }

    public DtvSubtitleInfo getSubtitleInfo() throws TvCommonException {
        return new DtvSubtitleInfo();
    }
}
