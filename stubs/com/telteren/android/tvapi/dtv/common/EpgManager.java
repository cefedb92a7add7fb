// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import android.text.format.Time;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.PresentFollowingEventInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscEpgEventInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscProgramInfo;
import com.telteren.android.tvapi.dtv.vo.DtvEitInfo;
import com.telteren.android.tvapi.dtv.vo.DtvType;
import com.telteren.android.tvapi.dtv.vo.EpgEventInfo;
import com.telteren.android.tvapi.dtv.vo.EpgFirstMatchHdCast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EpgManager {
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    /** Programs given EPG priority, each with its country, in the order added. */
    public final Map<AtscProgramInfo, Integer> epgPriorities =
            Collections.synchronizedMap(new LinkedHashMap<>());
    /** The number of events the device reports for any service and time. */
    public int eventCount;

    EpgManager() {
    }

    public void addingEpgPriority(AtscProgramInfo program, int country) throws TvCommonException {
        epgPriorities.put(program, country);
    }

    public void resetEpgProgramPriority() throws TvCommonException {
        epgPriorities.clear();
    }

    public boolean enableEpgBarkerChannel() throws TvCommonException {
        kept.put("epgBarkerChannel", true);
        return true;
    }

    public boolean disableEpgBarkerChannel() throws TvCommonException {
        kept.put("epgBarkerChannel", false);
        return true;
    }

    public boolean beginToGetEventInformation(int appType, int pinCode, int year, int month)
            throws TvCommonException {
        ran.add("beginToGetEventInformation");
        return true;
    }

    public void endToGetEventInformation() throws TvCommonException {
        ran.add("endToGetEventInformation");
    }

    public DtvEitInfo getEitInfo(boolean inList) throws TvCommonException {
        return new DtvEitInfo();
    }

    public int getEpgEventOffsetTime(Time time, boolean starting) throws TvCommonException {
        return 0;
    }

    public EpgFirstMatchHdCast getEvent1stMatchHdBroadcast(short serviceType, int serviceNumber,
            Time time) throws TvCommonException {
        return new EpgFirstMatchHdCast();
    }

    public int getEventCount(short serviceType, int serviceNumber, Time time)
            throws TvCommonException {
        return eventCount;
    }

    public int getEventCount(int year, int month, int day, int ltsId, Time time)
            throws TvCommonException {
        return eventCount;
    }

    public String getEventDescriptor(short serviceType, int serviceNumber, Time time,
            DtvType.EnumEpgDescriptionType type) throws TvCommonException {
        return "";
    }

    public List<EpgEventInfo> getEventInfo(short serviceType, int serviceNumber, Time time,
            int maxCount) throws TvCommonException {
        return new ArrayList<>();
    }

    public EpgEventInfo getEventInfoByTime(short serviceType, int serviceNumber, Time time)
            throws TvCommonException {
        return new EpgEventInfo();
    }

    public AtscEpgEventInfo getEventInfoByTime(int year, int month, int day, int ltsId, Time time)
            throws TvCommonException {
        return new AtscEpgEventInfo();
    }

    public AtscEpgEventInfo getEventExtendInfoByTime(int year, int month, int day, int ltsId,
            Time time) throws TvCommonException {
        return new AtscEpgEventInfo();
    }

    public AtscEpgEventInfo getFirstEventInformation(Time time) throws TvCommonException {
        return new AtscEpgEventInfo();
    }

    public AtscEpgEventInfo getNextEventInformation() throws TvCommonException {
        return new AtscEpgEventInfo();
    }

    public PresentFollowingEventInfo getPresentFollowingEventInfo(short serviceType,
            int serviceNumber, boolean present, DtvType.EnumEpgDescriptionType type)
            throws TvCommonException {
        return new PresentFollowingEventInfo();
    }
}
