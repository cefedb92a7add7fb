// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumAntennaType;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.dtv.atsc.vo.AtscScanChannelNotify;
import com.telteren.android.tvapi.dtv.atsc.vo.AudioMuteType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaEngRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumCanadaFreRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.EnumUsaTvRatingType;
import com.telteren.android.tvapi.dtv.atsc.vo.Region5RatingInformation;
import com.telteren.android.tvapi.dtv.atsc.vo.UsaMpaaRatingType;
import com.telteren.android.tvapi.dtv.vo.MwAtscEasInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtscPlayerManager {
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    /** The arguments of each setVChipGuideline call, in order. */
    public final List<List<Short>> vChipGuidelines =
            Collections.synchronizedList(new ArrayList<>());

    AtscPlayerManager() {
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T def) {
        Object v = kept.get(key);
        return v == null ? def : (T) v;
    }

    public void setAntennaType(EnumAntennaType type) throws TvCommonException {
        kept.put("antennaType", type.ordinal());
    }

    /** The ordinal of the antenna type last set; 0 when none was set. */
    public int getAntennaType() throws TvCommonException {
        return get("antennaType", 0);
    }

    public void setCcMode(int mode) throws TvCommonException {
        kept.put("ccMode", mode);
    }

    public int getCcMode() throws TvCommonException {
        return get("ccMode", 0);
    }

    public boolean doesCcExist() throws TvCommonException {
        return false;
    }

    public boolean startCc() throws TvCommonException {
        ran.add("startCc");
        return true;
    }

    public boolean stopCc() throws TvCommonException {
        ran.add("stopCc");
        return true;
    }

    public void enterPassToUnlockByUser(boolean unlock) throws TvCommonException {
        kept.put("unlockByUser", unlock);
    }

    public void enterPassToUnlockUnratedByUser(boolean unlock) throws TvCommonException {
        kept.put("unlockUnratedByUser", unlock);
    }

    public String getCurrentRatingInformation() throws TvCommonException {
        return "";
    }

    public boolean getCurrentVChipBlockStatus() throws TvCommonException {
        return false;
    }

    public MwAtscEasInfo getEASInProgress() throws TvCommonException {
        return new MwAtscEasInfo();
    }

    public Region5RatingInformation getRRTInformation() throws TvCommonException {
        return new Region5RatingInformation();
    }

    public AtscScanChannelNotify getTSUpdateInfo(int index) throws TvCommonException {
        return new AtscScanChannelNotify();
    }

    public void setAudioMute(AudioMuteType.EnumAudioMuteType type,
            TvOsType.EnumInputSource source) throws TvCommonException {
        kept.put("audioMute", type);
        kept.put("audioMuteSource", source);
    }

    public boolean setCanadaEngGuideline(EnumCanadaEngRatingType type) throws TvCommonException {
        kept.put("canadaEngGuideline", type);
        return true;
    }

    public boolean setCanadaFreGuideline(EnumCanadaFreRatingType type) throws TvCommonException {
        kept.put("canadaFreGuideline", type);
        return true;
    }

    public boolean setDynamicGuideline(short grad, short ratingTypeId, short ratingId)
            throws TvCommonException {
        kept.put("dynamicGuideline", Arrays.asList(grad, ratingTypeId, ratingId));
        return true;
    }

    public boolean setUsaMpaaGuideline(UsaMpaaRatingType.EnumUsaMpaaRatingType type, boolean nr)
            throws TvCommonException {
        kept.put("usaMpaaGuideline", Arrays.asList(type, nr));
        return true;
    }

    public boolean setUsaTvGuideline(EnumUsaTvRatingType type, short level)
            throws TvCommonException {
        kept.put("usaTvGuideline", Arrays.asList(type, level));
        return true;
    }

    public boolean setUsaTvGuideline(short age, short ratingId) throws TvCommonException {
        kept.put("usaTvGuideline", Arrays.asList(age, ratingId));
        return true;
    }

    public boolean setVChipGuideline(short type, short level, short item, short subItem)
            throws TvCommonException {
        vChipGuidelines.add(Arrays.asList(type, level, item, subItem));
        return true;
    }
}
