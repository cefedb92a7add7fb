// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.listener.OnEventListener;
import com.telteren.android.tvapi.dtv.vo.EnumCardState;
import com.telteren.android.tvapi.dtv.vo.EnumMmiType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The common-interface (CI) slot: no card is in it, so every query answers "nothing". */
public class CiManager {
    public static class CredentialValidDateRange {
        public int validFromDate;
        public int validToDate;
    }

    public OnEventListener eventListener;
    public CredentialValidDateRange credentialValidRange = new CredentialValidDateRange();
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    CiManager() {
    }

    public void setOnEventListener(OnEventListener listener) throws TvCommonException {
        eventListener = listener;
    }

    // Settings.
    public void setCiCredentialMode(short mode) throws TvCommonException {
        kept.put("ciCredentialMode", mode);
    }

    public void setCIDebugLevel(int index, int level) throws TvCommonException {
        kept.put("ciDebugLevel" + index, level);
    }

    public void setDebugMode(boolean debug) throws TvCommonException {
        kept.put("debugMode", debug);
    }

    public void enablePerformanceMonitor(boolean enable) throws TvCommonException {
        kept.put("performanceMonitor", enable);
    }

    // Actions.
    public boolean answerEnq(String answer) throws TvCommonException {
        kept.put("enqAnswer", answer);
        ran.add("answerEnq");
        return true;
    }

    public void answerMenu(short index) throws TvCommonException {
        kept.put("menuAnswer", index);
        ran.add("answerMenu");
    }

    public boolean backEnq() throws TvCommonException {
        ran.add("backEnq");
        return true;
    }

    public void backMenu() throws TvCommonException {
        ran.add("backMenu");
    }

    public void enterMenu() throws TvCommonException {
        ran.add("enterMenu");
    }

    public void close() throws TvCommonException {
        ran.add("close");
    }

    public void enterCiOperatorProfile(short index) throws TvCommonException {
        kept.put("ciOperatorProfile", index);
        ran.add("enterCiOperatorProfile");
    }

    public void exitCiOperatorProfile() throws TvCommonException {
        ran.add("exitCiOperatorProfile");
    }

    public void ciClearOPSearchSuspended() throws TvCommonException {
        ran.add("ciClearOPSearchSuspended");
    }

    public boolean deleteOpCacheByCicamId(int cicamId) throws TvCommonException {
        ran.add("deleteOpCacheByCicamId");
        return true;
    }

    public boolean deleteOpCacheByIndex(short index) throws TvCommonException {
        ran.add("deleteOpCacheByIndex");
        return true;
    }

    public boolean resetOPCacheDB(boolean resetChannel) throws TvCommonException {
        ran.add("resetOPCacheDB");
        return true;
    }

    public boolean sendCiOpSearchStart(boolean unattended) throws TvCommonException {
        ran.add("sendCiOpSearchStart");
        return true;
    }

    public boolean sendCiOpSearchCancel() throws TvCommonException {
        ran.add("sendCiOpSearchCancel");
        return true;
    }

    public boolean updateOpCurrentServiceTripleId() throws TvCommonException {
        ran.add("updateOpCurrentServiceTripleId");
        return true;
    }

    // Queries.
    public EnumCardState getCardState() throws TvCommonException {
        return EnumCardState.E_NO;
    }

    public EnumMmiType getMmiType() throws TvCommonException {
        return EnumMmiType.E_NONE;
    }

    public CredentialValidDateRange getCiCredentialValidRange() throws TvCommonException {
        return credentialValidRange;
    }

    public boolean isCiCredentialModeValid(short mode) throws TvCommonException {
        return false;
    }

    public boolean isCiMenuOn() throws TvCommonException {
        return false;
    }

    public boolean isCiOccupiedTuner(boolean postMessageBox) throws TvCommonException {
        return false;
    }

    public boolean isDataExisted() throws TvCommonException {
        return false;
    }

    public boolean isOpMode() throws TvCommonException {
        return false;
    }

    public boolean isOpTuning() throws TvCommonException {
        return false;
    }

    public int getCurrentOpCicamId() throws TvCommonException {
        return 0;
    }

    public int getCurrentOpIndexByCicamId(int cicamId) throws TvCommonException {
        return 0;
    }

    public int getOpCacheCount() throws TvCommonException {
        return 0;
    }

    public int getOpDtvSysTypeByIndex(short index) throws TvCommonException {
        return 0;
    }

    public int getOpIso639LangCodeByCicamId(int cicamId) throws TvCommonException {
        return 0;
    }

    public String getOpProfileNameByIndex(short index) throws TvCommonException {
        return "";
    }

    // MMI texts: empty while no card talks.
    public int getEnqAnsLength() throws TvCommonException {
        return 0;
    }

    public int getEnqBlindAnswer() throws TvCommonException {
        return 0;
    }

    public int getEnqLength() throws TvCommonException {
        return 0;
    }

    public String getEnqString() throws TvCommonException {
        return "";
    }

    public int getListBottomLength() throws TvCommonException {
        return 0;
    }

    public String getListBottomString() throws TvCommonException {
        return "";
    }

    public int getListChoiceNumber() throws TvCommonException {
        return 0;
    }

    public String getListSelectionString(int index) throws TvCommonException {
        return "";
    }

    public int getListSubtitleLength() throws TvCommonException {
        return 0;
    }

    public String getListSubtitleString() throws TvCommonException {
        return "";
    }

    public int getListTitleLength() throws TvCommonException {
        return 0;
    }

    public String getListTitleString() throws TvCommonException {
        return "";
    }

    public int getMenuBottomLength() throws TvCommonException {
        return 0;
    }

    public String getMenuBottomString() throws TvCommonException {
        return "";
    }

    public int getMenuChoiceNumber() throws TvCommonException {
        return 0;
    }

    public String getMenuSelectionString(int index) throws TvCommonException {
        return "";
    }

    public String getMenuString() throws TvCommonException {
        return "";
    }

    public int getMenuSubtitleLength() throws TvCommonException {
        return 0;
    }

    public String getMenuSubtitleString() throws TvCommonException {
        return "";
    }

    public int getMenuTitleLength() throws TvCommonException {
        return 0;
    }

    public String getMenuTitleString() throws TvCommonException {
        return "";
    }
}
