package com.telteren.android.tv;

import com.telteren.android.tvapi.common.vo.PresentFollowingEventInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscEpgEventInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscProgramInfo;
import com.telteren.android.tvapi.dtv.vo.DtvEitInfo;
import com.telteren.android.tvapi.dtv.vo.EpgEventInfo;
import com.telteren.android.tvapi.dtv.vo.EpgFirstMatchHdCast;

interface ITvEpg {
    void addingEpgPriority(in AtscProgramInfo stProgInfo, int enCountry);
    boolean beginToGetEventInformation(int appType, int pingcode, int year, int month);
    void endToGetEventInformation();
    int getAtscEventCount(int year, int month, int day, int ltsId, long pScanDateTime);
    AtscEpgEventInfo getAtscEventInfoByTime(int year, int month, int day, int ltsId, long pScanDateTime);
    EpgEventInfo getDvbEventInfoByTime(int serviceType, int serviceNumber, long pScanDateTime);
    int getDvbEventCount(int serviceType, int serviceNumber, long pScanDateTime);
    DtvEitInfo getEitInfo(boolean inList);
    int getEpgEventOffsetTime(long pScanDateTime, boolean ifStarting);
    EpgFirstMatchHdCast getEvent1stMatchHdBroadcast(int serviceType, int serviceNumber, long pScanDateTime);
    String getEventDescriptor(int serviceType, int serviceNumber, long pScanDateTime, int epgDispType);
    AtscEpgEventInfo getEventExtendInfoByTime(int year, int month, int day, int ltsId, long pScanDateTime);
    List<EpgEventInfo> getEventInfo(int serviceType, int serviceNumber, long pScanDateTime, int maxEventInfoCount);
    AtscEpgEventInfo getFirstEventInformation(long pCurrentDateTime);
    AtscEpgEventInfo getNextEventInformation();
    PresentFollowingEventInfo getPresentFollowingEventInfo(int serviceType, int serviceNumber, boolean inList, int epgDispType);
    boolean resetEPGProgPriority();
    boolean enableEpgBarkerChannel();
    boolean disableEpgBarkerChannel();
}
