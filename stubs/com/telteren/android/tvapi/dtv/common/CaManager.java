// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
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
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaOperatorChildStatus;
import com.telteren.android.tvapi.dtv.vo.CaOperatorIds;
import com.telteren.android.tvapi.dtv.vo.CaOperatorInfo;
import com.telteren.android.tvapi.dtv.vo.CaServiceEntitles;
import com.telteren.android.tvapi.dtv.vo.CaSlotIDs;
import com.telteren.android.tvapi.dtv.vo.CaSlotInfo;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaStopIPPVBuyDlgInfo;
import com.telteren.android.tvapi.dtv.vo.CaWorkTimeInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Conditional access (CA). Int results: 0 = success; the PIN is kept but not checked. */
public class CaManager {
    public interface OnCaEventListener {
        boolean onActionRequest(CaManager m, int type, int action, int value);

        boolean onDetitleReceived(CaManager m, int type, int action, int value);

        boolean onEmailNotifyIcon(CaManager m, int type, int action, int value);

        boolean onEntitleChanged(CaManager m, int type, int action, int value);

        boolean onHideIPPVDlg(CaManager m, int type, int action, int value);

        boolean onHideOSDMessage(CaManager m, int type, int action, int value);

        boolean onLockService(CaManager m, int type, int action, int value,
                CaLockService service);

        boolean onOtaState(CaManager m, int type, int action, int value);

        boolean onRequestFeeding(CaManager m, int type, int action, int value);

        boolean onShowBuyMessage(CaManager m, int type, int action, int value);

        boolean onShowFingerMessage(CaManager m, int type, int action, int value);

        boolean onShowOSDMessage(CaManager m, int type, int action, int value, String str);

        boolean onShowProgressStrip(CaManager m, int type, int action, int value);

        boolean onStartIppvBuyDlg(CaManager m, int type, int action, int value,
                CaStartIPPVBuyDlgInfo dlgInfo);

        boolean onUNLockService(CaManager m, int type, int action, int value);
    }

    private static CaManager instance;

    public OnCaEventListener caEventListener;
    /** Values kept by the setters, by name (pin, rating, workTime, currentEvent, ...). */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    private CaManager() {
    }

    public static synchronized CaManager getInstance() {
        if (instance == null) {
            instance = new CaManager();
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T def) {
        Object v = kept.get(key);
        return v == null ? def : (T) v;
    }

    public void setOnCaEventListener(OnCaEventListener listener) {
        caEventListener = listener;
    }

    // Kept values.
    public int getCurrentEvent() {
        return get("currentEvent", 0);
    }

    public void setCurrentEvent(int event) {
        kept.put("currentEvent", event);
    }

    public int getCurrentMsgType() {
        return get("currentMsgType", 0);
    }

    public void setCurrentMsgType(int type) {
        kept.put("currentMsgType", type);
    }

    public int CaChangePin(String oldPin, String newPin) throws TvCommonException {
        kept.put("pin", newPin);
        return 0;
    }

    public int CaSetRating(String pin, short rating) throws TvCommonException {
        kept.put("rating", rating);
        return 0;
    }

    public CARatingInfo CaGetRating() throws TvCommonException {
        CARatingInfo info = new CARatingInfo();
        info.rating = get("rating", (short) 0);
        return info;
    }

    public int CaSetWorkTime(String pin, CaWorkTimeInfo workTime) throws TvCommonException {
        kept.put("workTime", workTime);
        return 0;
    }

    public CaWorkTimeInfo CaGetWorkTime() throws TvCommonException {
        return get("workTime", new CaWorkTimeInfo());
    }

    // Actions.
    public boolean CaDelDetitleChkNum(short tvsId, int chkNum) throws TvCommonException {
        ran.add("CaDelDetitleChkNum");
        return true;
    }

    public void CaDelEmail(int emailId) throws TvCommonException {
        ran.add("CaDelEmail");
    }

    public boolean CaOTAStateConfirm(int arg1, int arg2) throws TvCommonException {
        ran.add("CaOTAStateConfirm");
        return true;
    }

    public void CaRefreshInterface() throws TvCommonException {
        ran.add("CaRefreshInterface");
    }

    public int CaStopIPPVBuyDlg(CaStopIPPVBuyDlgInfo info) throws TvCommonException {
        ran.add("CaStopIPPVBuyDlg");
        return 0;
    }

    public int CaWriteFeedDataToChild(short tvsId, CaFeedDataInfo data) throws TvCommonException {
        ran.add("CaWriteFeedDataToChild");
        return 0;
    }

    // Queries: no card, so nothing to report.
    public CaACListInfo CaGetACList(short tvsId) throws TvCommonException {
        return new CaACListInfo();
    }

    public CACardSNInfo CaGetCardSN() throws TvCommonException {
        return new CACardSNInfo();
    }

    public CaDetitleChkNums CaGetDetitleChkNums(short tvsId) throws TvCommonException {
        return new CaDetitleChkNums();
    }

    public boolean CaGetDetitleReaded(short tvsId) throws TvCommonException {
        return false;
    }

    public CaEmailContentInfo CaGetEmailContent(int emailId) throws TvCommonException {
        return new CaEmailContentInfo();
    }

    public CaEmailHeadInfo CaGetEmailHead(int emailId) throws TvCommonException {
        return new CaEmailHeadInfo();
    }

    public CaEmailHeadsInfo CaGetEmailHeads(short count, short fromIndex)
            throws TvCommonException {
        return new CaEmailHeadsInfo();
    }

    public CaEmailSpaceInfo CaGetEmailSpaceInfo() throws TvCommonException {
        return new CaEmailSpaceInfo();
    }

    public CaEntitleIDs CaGetEntitleIDs(short tvsId) throws TvCommonException {
        return new CaEntitleIDs();
    }

    public CaIPPVProgramInfos CaGetIPPVProgram(short tvsId) throws TvCommonException {
        return new CaIPPVProgramInfos();
    }

    public CaOperatorChildStatus CaGetOperatorChildStatus(short tvsId) throws TvCommonException {
        return new CaOperatorChildStatus();
    }

    public CaOperatorIds CaGetOperatorIds() throws TvCommonException {
        return new CaOperatorIds();
    }

    public CaOperatorInfo CaGetOperatorInfo(short tvsId) throws TvCommonException {
        return new CaOperatorInfo();
    }

    public int CaGetPlatformID() throws TvCommonException {
        return 0;
    }

    public CaServiceEntitles CaGetServiceEntitles(short tvsId) throws TvCommonException {
        return new CaServiceEntitles();
    }

    public CaSlotIDs CaGetSlotIDs(short tvsId) throws TvCommonException {
        return new CaSlotIDs();
    }

    public CaSlotInfo CaGetSlotInfo(short tvsId, short slotId) throws TvCommonException {
        return new CaSlotInfo();
    }

    public int CaGetVer() throws TvCommonException {
        return 0;
    }

    public int CaIsPaired(short num, String stbIdList) throws TvCommonException {
        return 0;
    }

    public CaFeedDataInfo CaReadFeedDataFromParent(short tvsId) throws TvCommonException {
        return new CaFeedDataInfo();
    }
}
