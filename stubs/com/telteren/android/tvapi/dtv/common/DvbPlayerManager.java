// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.dtv.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.DtvProgramSignalInfo;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.DvbsTransponderInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.LocationInfo;
import com.telteren.android.tvapi.dtv.dvb.dvbs.vo.SatelliteInfo;
import com.telteren.android.tvapi.dtv.dvb.vo.DvbMuxInfo;
import com.telteren.android.tvapi.dtv.listener.OnDtvPlayerEventListener;
import com.telteren.android.tvapi.dtv.vo.DtvAudioInfo;
import com.telteren.android.tvapi.dtv.vo.RfInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DvbPlayerManager {
    public OnDtvPlayerEventListener dtvPlayerEventListener;
    /** Values kept by the setters, by name. */
    public final Map<String, Object> kept = Collections.synchronizedMap(new HashMap<>());
    /** Names of the actions that ran, in order. */
    public final List<String> ran = Collections.synchronizedList(new ArrayList<>());
    /** The satellite table, by satellite number. */
    public final List<SatelliteInfo> satellites = new ArrayList<>();
    /** The transponder table of each satellite number. */
    public final Map<Integer, List<DvbsTransponderInfo>> transponders = new HashMap<>();

    DvbPlayerManager() {
    }

    @SuppressWarnings("unchecked")
    private <T> T get(String key, T def) {
        Object v = kept.get(key);
        return v == null ? def : (T) v;
    }

    public void setOnDtvPlayerEventListener(OnDtvPlayerEventListener listener) {
        dtvPlayerEventListener = listener;
    }

    // Satellites: a copy goes in and a copy comes out, as through the device's own table.
    private static SatelliteInfo copy(SatelliteInfo s) {
        SatelliteInfo c = new SatelliteInfo();
        c.angle = s.angle;
        c.direction = s.direction;
        c.motorDiSEqCVer = s.motorDiSEqCVer;
        c.position = s.position;
        return c;
    }

    public synchronized boolean addSatelliteInfo(SatelliteInfo info) throws TvCommonException {
        satellites.add(copy(info));
        return true;
    }

    public synchronized boolean updateSatelliteInfo(int number, SatelliteInfo info)
            throws TvCommonException {
        if (number < 0 || number >= satellites.size()) {
            return false;
        }
        satellites.set(number, copy(info));
        return true;
    }

    public synchronized boolean deleteSatelliteInfo(int number) throws TvCommonException {
        if (number < 0 || number >= satellites.size()) {
            return false;
        }
        satellites.remove(number);
        return true;
    }

    /** The kept satellite, or a new (empty) one when there is none at that number. */
    public synchronized SatelliteInfo getSatelliteInfo(int number) throws TvCommonException {
        return number >= 0 && number < satellites.size()
                ? copy(satellites.get(number)) : new SatelliteInfo();
    }

    public synchronized int getCurrentSatelliteCount() throws TvCommonException {
        return satellites.size();
    }

    public boolean setCurrentSatelliteNumber(int number) throws TvCommonException {
        kept.put("currentSatelliteNumber", number);
        return true;
    }

    public int getCurrentSatelliteNumber() throws TvCommonException {
        return get("currentSatelliteNumber", 0);
    }

    // Transponders, per satellite number.
    private List<DvbsTransponderInfo> transpondersOf(int satellite) {
        return transponders.computeIfAbsent(satellite, k -> new ArrayList<>());
    }

    public synchronized boolean addTransponderInfo(int satellite, DvbsTransponderInfo info)
            throws TvCommonException {
        transpondersOf(satellite).add(info);
        return true;
    }

    public synchronized boolean updateTransponderInfo(int satellite, int number,
            DvbsTransponderInfo info) throws TvCommonException {
        List<DvbsTransponderInfo> list = transpondersOf(satellite);
        if (number < 0 || number >= list.size()) {
            return false;
        }
        list.set(number, info);
        return true;
    }

    public synchronized boolean deleteTransponderInfo(int satellite, int number)
            throws TvCommonException {
        List<DvbsTransponderInfo> list = transpondersOf(satellite);
        if (number < 0 || number >= list.size()) {
            return false;
        }
        list.remove(number);
        return true;
    }

    /** The kept transponder, or a new one when there is none at that number. */
    public synchronized DvbsTransponderInfo getTransponderInfo(int satellite, int number)
            throws TvCommonException {
        List<DvbsTransponderInfo> list = transpondersOf(satellite);
        return number >= 0 && number < list.size() ? list.get(number)
                : new DvbsTransponderInfo();
    }

    public synchronized int getTransponderCount(int satellite) throws TvCommonException {
        return transpondersOf(satellite).size();
    }

    public boolean setCurrentTransponderNumber(int number) throws TvCommonException {
        kept.put("currentTransponderNumber", number);
        return true;
    }

    public int getCurrentTransponderNumber() throws TvCommonException {
        return get("currentTransponderNumber", 0);
    }

    // Dish and DiSEqC settings.
    public boolean setDish22KMode(int mode) throws TvCommonException {
        kept.put("dish22KMode", mode);
        return true;
    }

    public boolean setDishLNBPowerMode(int mode) throws TvCommonException {
        kept.put("dishLNBPowerMode", mode);
        return true;
    }

    public boolean setDishToneburstMode(int mode) throws TvCommonException {
        kept.put("dishToneburstMode", mode);
        return true;
    }

    public boolean setDiSEqCSwitchPort(int input, int port) throws TvCommonException {
        kept.put("diSEqCSwitchPort", Arrays.asList(input, port));
        return true;
    }

    public boolean sendDiSEqCMotorCommand(int command) throws TvCommonException {
        kept.put("diSEqCMotorCommand", command);
        ran.add("sendDiSEqCMotorCommand");
        return true;
    }

    public boolean verifySlotFrequency() throws TvCommonException {
        ran.add("verifySlotFrequency");
        return true;
    }

    // Tuning and playing.
    public void setCountry(TvOsType.EnumCountry country) throws TvCommonException {
        kept.put("country", country);
    }

    public void setManualTuneByFreq(int freqKHz) throws TvCommonException {
        kept.put("manualTuneFreq", freqKHz);
        ran.add("setManualTuneByFreq");
    }

    public void setManualTuneByRf(short rf) throws TvCommonException {
        kept.put("manualTuneRf", rf);
        ran.add("setManualTuneByRf");
    }

    public void changeManualScanRF(int rf) throws TvCommonException {
        kept.put("manualScanRf", rf);
        ran.add("changeManualScanRF");
    }

    public void playCurrentProgram() throws TvCommonException {
        ran.add("playCurrentProgram");
    }

    public void unlockChannel() throws TvCommonException {
        ran.add("unlockChannel");
    }

    public void switchAudioTrack(int track) throws TvCommonException {
        kept.put("audioTrack", track);
    }

    public boolean switchDtvRoute(short route) throws TvCommonException {
        kept.put("dtvRoute", route);
        return true;
    }

    /** No setter exists here; 0 unless a test puts "antennaType" into kept. */
    public int getAntennaType() throws TvCommonException {
        return get("antennaType", 0);
    }

    public DtvAudioInfo getAudioInfo() throws TvCommonException {
        return new DtvAudioInfo();
    }

    public DvbMuxInfo getCurrentMuxInfo() throws TvCommonException {
        return new DvbMuxInfo();
    }

    public DtvProgramSignalInfo getCurrentSignalInformation() throws TvCommonException {
        return new DtvProgramSignalInfo();
    }

    public RfInfo getRfInfo(RfInfo.EnumInfoType type, int rfChannel) throws TvCommonException {
        return new RfInfo();
    }

    public int getUserLocationCount() throws TvCommonException {
        return 0;
    }

    public LocationInfo getUserLocationInfo(int index) throws TvCommonException {
        return new LocationInfo();
    }
}
