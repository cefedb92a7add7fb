/*
 * Exposes conditional-access operations to other processes through the ITvCa binder interface by
 * forwarding each call to the CaManager singleton and returning its result. Each method fetches
 * the singleton anew and narrows int IDs, slot numbers, counts and ratings to short where
 * CaManager expects them. When CaManager throws TvCommonException, the method prints the stack
 * trace and returns a default of null, 0 or false, so a failure reaches the caller only as that
 * value. The four event and message-type accessors at the end pass straight through with no catch
 * block. Apart from the context given at construction, the class keeps no state of its own.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvCa;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.vo.CACardSNInfo;
import com.telteren.android.tvapi.dtv.vo.CARatingInfo;
import com.telteren.android.tvapi.dtv.vo.CaACListInfo;
import com.telteren.android.tvapi.dtv.vo.CaDetitleChkNums;
import com.telteren.android.tvapi.dtv.vo.CaEmailContentInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailHeadInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailHeadsInfo;
import com.telteren.android.tvapi.dtv.vo.CaEmailSpaceInfo;
import com.telteren.android.tvapi.dtv.vo.CaEntitleIDs;
import com.telteren.android.tvapi.dtv.vo.CaFeedDataInfo;
import com.telteren.android.tvapi.dtv.vo.CaIPPVProgramInfos;
import com.telteren.android.tvapi.dtv.vo.CaOperatorChildStatus;
import com.telteren.android.tvapi.dtv.vo.CaOperatorIds;
import com.telteren.android.tvapi.dtv.vo.CaOperatorInfo;
import com.telteren.android.tvapi.dtv.vo.CaServiceEntitles;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaSlotInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaWorkTimeInfo;

/**
 * Extends the generated AIDL stub, so each overridden method can be called by remote clients on
 * binder threads; none of them synchronizes, and any ordering or locking is left to CaManager.
 */
public class TvCaService extends ITvCa.Stub {
    private Context mContext = null;

    /**
     * Only stores the context; CaManager is not reached until the first remote call.
     */
    public TvCaService(Context context) {
        mContext = context;
    }

    @Override
    public CACardSNInfo CaGetCardSN() throws RemoteException {
        // Starts as null so that a TvCommonException gives the remote caller null rather than an
        // exception.
        CACardSNInfo result = null;
        try {
            result = CaManager.getInstance().CaGetCardSN();
        } catch (TvCommonException e) {
            // The exception is printed and dropped; although RemoteException is declared, no path
            // here throws it.
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int CaChangePin(String pbyOldPin, String pbyNewPin) throws RemoteException {
        // 0 is what the caller receives if CaManager throws, the same value it gets for a call
        // that really returns 0.
        int result = 0;
        try {
            result = CaManager.getInstance().CaChangePin(pbyOldPin,pbyNewPin);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int CaSetRating(String pbyPin,int byRating) throws RemoteException {
        int result = 0;
        try {
            // The cast keeps only the low 16 bits: a rating of 5 passes unchanged, while 70000
            // would arrive as 4464 (70000 minus 65536).
            result = CaManager.getInstance().CaSetRating(pbyPin,(short)byRating);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CARatingInfo CaGetRating() throws RemoteException {
        CARatingInfo result = null;
        try {
            result = CaManager.getInstance().CaGetRating();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int CaSetWorkTime(String pbyPin,CaWorkTimeInfo worktime) throws RemoteException {
        int result = 0;
        try {
            // The work-time object is forwarded as received from the binder.
            result = CaManager.getInstance().CaSetWorkTime(pbyPin,worktime);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CaWorkTimeInfo CaGetWorkTime() throws RemoteException {
        CaWorkTimeInfo result = null;

        try {
            result = CaManager.getInstance().CaGetWorkTime();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int CaGetVer() throws RemoteException {
        // Stays 0 if reading the version throws.
        int result = 0;
        try {
            result = CaManager.getInstance().CaGetVer();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CaOperatorIds CaGetOperatorIds() throws RemoteException {
        CaOperatorIds result = null;
        try {
            result = CaManager.getInstance().CaGetOperatorIds();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaOperatorInfo CaGetOperatorInfo(int wTVSID) throws RemoteException {
        CaOperatorInfo result = null;
        try {
            // The cast wraps values above 32767 to negatives, so an operator ID of 40000 reaches
            // CaManager as -25536 (40000 minus 65536).
            result = CaManager.getInstance().CaGetOperatorInfo((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaACListInfo CaGetACList(int wTVSID) throws RemoteException {
        CaACListInfo result = null;
        try {
            // Narrowed the same way as in CaGetOperatorInfo.
            result = CaManager.getInstance().CaGetACList((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaSlotIDs CaGetSlotIDs(int wTVSID) throws RemoteException {
        CaSlotIDs result = null;
        try {
            result = CaManager.getInstance().CaGetSlotIDs((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaSlotInfo CaGetSlotInfo(int wTVSID,int bySlotID) throws RemoteException {
        CaSlotInfo result = null;
        try {
            // Operator ID and slot ID are narrowed independently; for example, 3 and 7 pass
            // unchanged, but a slot ID of 65543 would also arrive as 7.
            result = CaManager.getInstance().CaGetSlotInfo((short)wTVSID,(short)bySlotID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaServiceEntitles CaGetServiceEntitles(int wTVSID) throws RemoteException {
        CaServiceEntitles result = null;
        try {
            // Returns null both when the call throws and when CaManager itself returns null.
            result = CaManager.getInstance().CaGetServiceEntitles((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaEntitleIDs CaGetEntitleIDs(int wTVSID) throws RemoteException {
        CaEntitleIDs result = null;
        try {
            result = CaManager.getInstance().CaGetEntitleIDs((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaDetitleChkNums CaGetDetitleChkNums(int wTVSID) throws RemoteException {
        CaDetitleChkNums result = null;
        try {
            // The operator ID is narrowed to short; the result object comes straight from
            // CaManager.
            result = CaManager.getInstance().CaGetDetitleChkNums((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean CaGetDetitleReaded(int wTvsID) throws RemoteException {
        // false is returned both when the read flag is false and when CaManager throws.
        boolean result = false;
        try {
            result = CaManager.getInstance().CaGetDetitleReaded((short)wTvsID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean CaDelDetitleChkNum(int wTvsID,int dwDetitleChkNum) throws RemoteException {
        boolean result = false;
        try {
            // Only the operator ID is narrowed; the check number keeps its full 32 bits.
            result = CaManager.getInstance().CaDelDetitleChkNum((short)wTvsID,dwDetitleChkNum);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int CaIsPaired(int pbyNum,String pbySTBID_List) throws RemoteException {
        int result = 0;
        try {
            // The count is narrowed to short, while the ID list string is passed through
            // unchanged.
            result = CaManager.getInstance().CaIsPaired((short)pbyNum,pbySTBID_List);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int CaGetPlatformID() throws RemoteException {
        int result = 0;
        try {
            // Stays 0 if CaManager throws.
            result = CaManager.getInstance().CaGetPlatformID();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public int CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo IppvInfo) throws RemoteException {
        int result = 0;
        try {
            // The info object is forwarded unchanged; 0 is returned on TvCommonException.
            result = CaManager.getInstance().CaStopIPPVBuyDlg(IppvInfo);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaIPPVProgramInfos CaGetIPPVProgram(int wTvsID) throws RemoteException {
        CaIPPVProgramInfos result = null;
        try {
            // The operator ID is narrowed to short before the call.
            result = CaManager.getInstance().CaGetIPPVProgram((short)wTvsID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public CaEmailHeadsInfo CaGetEmailHeads(int byCount,int byFromIndex) throws RemoteException {
        CaEmailHeadsInfo result = null;
        try {
            // Both count and starting index are narrowed; count 10 from index 0 pass unchanged,
            // while a value of 65536 would arrive as 0.
            result = CaManager.getInstance().CaGetEmailHeads((short)byCount,(short)byFromIndex);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CaEmailHeadInfo CaGetEmailHead(int dwEmailID) throws RemoteException {
        CaEmailHeadInfo result = null;
        try {
            // Unlike most other IDs here, the email ID is passed as a full int.
            result = CaManager.getInstance().CaGetEmailHead(dwEmailID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CaEmailContentInfo CaGetEmailContent(int dwEmailID) throws RemoteException {
        CaEmailContentInfo result = null;
        try {
            // Returns null if the content lookup throws.
            result = CaManager.getInstance().CaGetEmailContent(dwEmailID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void CaDelEmail(int dwEmailID) throws RemoteException {
        try {
            CaManager.getInstance().CaDelEmail(dwEmailID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public CaEmailSpaceInfo CaGetEmailSpaceInfo() throws RemoteException {
        CaEmailSpaceInfo result = null;
        try {
            // Takes no arguments and returns null on TvCommonException.
            result = CaManager.getInstance().CaGetEmailSpaceInfo();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CaOperatorChildStatus CaGetOperatorChildStatus(int wTVSID) throws RemoteException {
        CaOperatorChildStatus result = null;
        try {
            // The operator ID is narrowed to short; null is returned on failure.
            result = CaManager.getInstance().CaGetOperatorChildStatus((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public CaFeedDataInfo CaReadFeedDataFromParent(int wTVSID) throws RemoteException {
        CaFeedDataInfo result = null;
        try {
            // The result is a CaFeedDataInfo that the caller can pass back to
            // CaWriteFeedDataToChild, as both methods use the same type.
            result = CaManager.getInstance().CaReadFeedDataFromParent((short)wTVSID);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public int CaWriteFeedDataToChild(int wTVSID, CaFeedDataInfo FeedData) throws RemoteException {
        int result = 0;
        try {
            // The operator ID is narrowed, and the feed data object is forwarded as received.
            result = CaManager.getInstance().CaWriteFeedDataToChild((short)wTVSID,FeedData);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }

        return result;
    }

    @Override
    public void CaRefreshInterface() throws RemoteException  {
        try {
            CaManager.getInstance().CaRefreshInterface();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean CaOTAStateConfirm(int arg1, int arg2) throws RemoteException {
        boolean result = false;
        try {
            // Both arguments are passed as ints without narrowing; false is returned if CaManager
            // throws.
            result = CaManager.getInstance().CaOTAStateConfirm(arg1,arg2);
        } catch (TvCommonException e) {
           e.printStackTrace();
        }
        return result;
    }

    /**
     * Has no try block; this compiles only if CaManager.getCurrentEvent declares no
     * TvCommonException, so any exception it raises reaches the binder unhandled.
     */
    @Override
    public int getCurrentEvent() {
        return CaManager.getInstance().getCurrentEvent();
    }

    @Override
    public int getCurrentMsgType() {
        // Reads the value through the same singleton with no exception handling.
        return CaManager.getInstance().getCurrentMsgType();
    }

    /**
     * Writes the value through to the CaManager singleton, and this class keeps no copy of it.
     */
    @Override
    public void setCurrentEvent(int CurrentEvent) {
        CaManager.getInstance().setCurrentEvent(CurrentEvent);
    }

    /**
     * Forwards the message type to CaManager with no narrowing or range check.
     */
    @Override
    public void setCurrentMsgType(int MsgType) {
        CaManager.getInstance().setCurrentMsgType(MsgType);
    }
}
