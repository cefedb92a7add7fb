/*
 * Handles electronic program guide requests that arrive through the ITvEpg binder interface. Each
 * request is forwarded to the EPG manager, which is fetched from DtvManager again on every call.
 * Timestamps arrive as long millisecond values and are wrapped in android.text.format.Time objects
 * before forwarding. DVB service types are narrowed to short, and integer display types are mapped
 * to EnumEpgDescriptionType. Every TvCommonException is printed and swallowed, so callers get a
 * default value (false, 0, -1 or null) instead of an error.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;
import android.text.format.Time;

import com.telteren.android.tv.ITvEpg;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.exception.TvNativeCallFailException;
import com.telteren.android.tvapi.common.vo.PresentFollowingEventInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscEpgEventInfo;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscProgramInfo;
import com.telteren.android.tvapi.dtv.common.DtvManager;
import com.telteren.android.tvapi.dtv.vo.DtvEitInfo;
import com.telteren.android.tvapi.dtv.vo.DtvType;
import com.telteren.android.tvapi.dtv.vo.EpgEventInfo;
import com.telteren.android.tvapi.dtv.vo.EpgFirstMatchHdCast;

import java.util.List;

public class TvEpgService extends ITvEpg.Stub {

    private Context mContext = null;

    public TvEpgService(Context context) {
        mContext = context;
    }

    @Override
    public void addingEpgPriority(AtscProgramInfo stProgInfo, int enCountry) throws RemoteException {
        try {
            DtvManager.getEpgManager().addingEpgPriority(stProgInfo, enCountry);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean beginToGetEventInformation(int appType, int pingcode, int year, int month)
            throws RemoteException {
        // Stays false if the manager throws, so false means either that the manager refused or
        // that the call failed.
        boolean ret = false;
        try {
            ret = DtvManager.getEpgManager().beginToGetEventInformation(appType, pingcode, year,
                    month);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public void endToGetEventInformation() throws RemoteException {
        try {
            DtvManager.getEpgManager().endToGetEventInformation();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getAtscEventCount(int year, int month, int day, int ltsId, long pScanDateTime)
            throws RemoteException {
        // Zero is returned both when the manager reports no events and when it throws.
        int ret = 0;
        // Time.set(long) reads the value as milliseconds since the epoch and fills the fields in
        // the device's default time zone. The year, month and day arguments are passed on
        // separately and are not checked against it.
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
             ret = DtvManager.getEpgManager().getEventCount(year, month, day, ltsId, scanDateTime);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public AtscEpgEventInfo getAtscEventInfoByTime(int year, int month, int day, int ltsId, long pScanDateTime)
            throws RemoteException {
        // Stays null when the manager throws, which callers cannot tell apart from a null result
        // from the manager.
        AtscEpgEventInfo ret = null;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            ret = DtvManager.getEpgManager().getEventInfoByTime(year, month, day, ltsId, scanDateTime);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public EpgEventInfo getDvbEventInfoByTime(int serviceType, int serviceNumber,
            long pScanDateTime) throws RemoteException {
        EpgEventInfo ret = null;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            // The (short) cast keeps only the low 16 bits of serviceType. For example, 1 stays 1,
            // but 65537 also becomes 1 and 40000 becomes -25536.
            ret = DtvManager.getEpgManager().getEventInfoByTime((short)serviceType, serviceNumber, scanDateTime);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getDvbEventCount(int serviceType, int serviceNumber,
            long pScanDateTime) throws RemoteException {
        int ret = 0;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            // Uses the same narrowing as getDvbEventInfoByTime. A count of 0 covers both "no
            // events" and a thrown exception.
            ret = DtvManager.getEpgManager().getEventCount((short) serviceType, serviceNumber, scanDateTime);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public DtvEitInfo getEitInfo(boolean inList)
            throws RemoteException {
        DtvEitInfo ret = null;
        try {
            // inList is passed through unchanged, and null comes back on failure.
            ret = DtvManager.getEpgManager().getEitInfo(inList);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public int getEpgEventOffsetTime(long pScanDateTime, boolean ifStarting)
            throws RemoteException {
        // -1 marks a failed call, but a real offset of -1 from the manager would look the same.
        int ret = -1;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            ret = DtvManager.getEpgManager().getEpgEventOffsetTime(scanDateTime, ifStarting);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public EpgFirstMatchHdCast getEvent1stMatchHdBroadcast(int serviceType, int serviceNumber,
            long pScanDateTime) throws RemoteException {
        EpgFirstMatchHdCast ret = null;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            // Uses the same 16-bit narrowing of serviceType as the other DVB lookups and returns
            // null on failure.
            ret = DtvManager.getEpgManager().getEvent1stMatchHdBroadcast((short) serviceType, serviceNumber, scanDateTime);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public String getEventDescriptor(int serviceType, int serviceNumber,
            long pScanDateTime, int epgDispType) throws RemoteException {
        String ret = null;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            // epgDispType is an index into the enum's declaration order, so 0 picks its first
            // constant. A negative or too large value throws ArrayIndexOutOfBoundsException, which
            // is not caught here.
            ret = DtvManager.getEpgManager().getEventDescriptor((short) serviceType, serviceNumber, scanDateTime, DtvType.EnumEpgDescriptionType.values()[epgDispType]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public AtscEpgEventInfo getEventExtendInfoByTime(int year, int month, int day, int ltsId,
            long pScanDateTime) throws RemoteException {
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);

        // The result is returned straight from the try. Either exception type is printed and falls
        // through to the null below.
        try {
            return DtvManager.getEpgManager().getEventExtendInfoByTime(year, month, day, ltsId, scanDateTime);
        } catch (TvNativeCallFailException e) {
            e.printStackTrace();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public List<EpgEventInfo> getEventInfo(int serviceType, int serviceNumber,
            long pScanDateTime, int maxEventInfoCount) throws RemoteException {
        // On failure this returns null, not an empty list. maxEventInfoCount is passed on without
        // any check.
        List<EpgEventInfo> ret = null;
        Time scanDateTime = new Time();
        scanDateTime.set(pScanDateTime);
        try {
            ret = DtvManager.getEpgManager().getEventInfo((short) serviceType, serviceNumber, scanDateTime, maxEventInfoCount);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public AtscEpgEventInfo getFirstEventInformation(long pCurrentDateTime)
            throws RemoteException {
        Time currentDateTime = new Time();
        // Converted the same way as the scan times in the other methods: epoch milliseconds in the
        // default time zone.
        currentDateTime.set(pCurrentDateTime);
        try {
            return DtvManager.getEpgManager().getFirstEventInformation(currentDateTime);
        } catch (TvNativeCallFailException e) {
            e.printStackTrace();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public AtscEpgEventInfo getNextEventInformation() throws RemoteException {
        try {
            // No time or service is passed, so the manager alone decides which event comes back.
            // Null is returned on either exception.
            return DtvManager.getEpgManager().getNextEventInformation();
        } catch (TvNativeCallFailException e) {
            e.printStackTrace();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public PresentFollowingEventInfo getPresentFollowingEventInfo(int serviceType,
            int serviceNumber, boolean inList, int epgDispType)
            throws RemoteException {
        PresentFollowingEventInfo ret = null;
        try {
            // Uses the same enum indexing as getEventDescriptor, so an out-of-range epgDispType
            // throws before the manager is called.
            ret = DtvManager.getEpgManager().getPresentFollowingEventInfo((short)serviceType, serviceNumber, inList, DtvType.EnumEpgDescriptionType.values()[epgDispType]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean resetEPGProgPriority() throws RemoteException {

        // Unlike its neighbours, the result reflects only whether this call threw, not a value
        // from the manager.
        try {
            DtvManager.getEpgManager().resetEpgProgramPriority();
        } catch (TvCommonException e) {
            e.printStackTrace();
            return false;
        }
        // False when the reset throws.
        return true;
    }

    @Override
    public boolean enableEpgBarkerChannel() throws RemoteException {
        // False covers both a refusal reported by the manager and a thrown TvCommonException.
        boolean ret = false;
        try {
            ret = DtvManager.getEpgManager().enableEpgBarkerChannel();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean disableEpgBarkerChannel() throws RemoteException {
        boolean ret = false;
        try {
            ret = DtvManager.getEpgManager().disableEpgBarkerChannel();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }
}
