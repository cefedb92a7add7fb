// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.atv;

import com.telteren.android.tvapi.atv.vo.EnumAtvManualTuneMode;
import com.telteren.android.tvapi.atv.vo.EnumAutoScanState;
import com.telteren.android.tvapi.atv.vo.EnumCommonCommand;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumGetProgramInfo;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramCtrl;
import com.telteren.android.tvapi.atv.vo.EnumSetProgramInfo;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumDBType;
import com.telteren.android.tvapi.common.vo.EnumMedium;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AtvScanManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    /** Program info by "<info without E_GET_/E_SET_>:<program>", e.g. "AUDIO_STANDARD:3". */
    public final Map<String, Integer> programInfo = new HashMap<>();
    /** Program control by "<control without E_GET_/E_SET_>:<first argument>". */
    public final Map<String, Integer> programControl = new HashMap<>();
    /** Station names by program number, as the device reports them. */
    public final Map<Integer, String> stationNames = new HashMap<>();
    public int currentFrequency;
    public EnumMedium ntscAntenna = EnumMedium.values()[0];
    public EnumDBType connectedDatabase;
    public EnumCommonCommand lastCommonCommand;

    AtvScanManager() {
    }

    public void commondCmd(EnumCommonCommand command, int param1, int param2) throws TvCommonException {
        lastCommonCommand = command;
        calls.add("commondCmd");
    }

    public void connectDatabase(EnumDBType type) throws TvCommonException {
        connectedDatabase = type;
    }

    public int getAtvProgramInfo(EnumGetProgramInfo info, int programNo) throws TvCommonException {
        return programInfo.getOrDefault(info.name().substring(6) + ":" + programNo, 0);
    }

    public boolean setAtvProgramInfo(EnumSetProgramInfo info, int programNo, int value)
            throws TvCommonException {
        programInfo.put(info.name().substring(6) + ":" + programNo, value);
        return true;
    }

    public String getAtvStationName(int programNo) throws TvCommonException {
        return stationNames.getOrDefault(programNo, "");
    }

    public int getCurrentFrequency() throws TvCommonException {
        return currentFrequency;
    }

    public EnumMedium getNtscAntenna() throws TvCommonException {
        return ntscAntenna;
    }

    public void setNtscAntenna(EnumMedium medium) throws TvCommonException {
        ntscAntenna = medium;
    }

    public int getProgramControl(EnumGetProgramCtrl control, int param1, int param2)
            throws TvCommonException {
        return programControl.getOrDefault(control.name().substring(6) + ":" + param1, 0);
    }

    public void setProgramControl(EnumSetProgramCtrl control, int param1, int param2)
            throws TvCommonException {
        programControl.put(control.name().substring(6) + ":" + param1, param2);
    }

    public boolean setAutoTuningStart(int eventInterval, int freqStart, int freqEnd, EnumAutoScanState state)
            throws TvCommonException {
        calls.add("setAutoTuningStart");
        return true;
    }

    public boolean setAutoTuningPause() throws TvCommonException {
        calls.add("setAutoTuningPause");
        return true;
    }

    public boolean setAutoTuningResume() throws TvCommonException {
        calls.add("setAutoTuningResume");
        return true;
    }

    public boolean setAutoTuningEnd() throws TvCommonException {
        calls.add("setAutoTuningEnd");
        return true;
    }

    public boolean setManualTuningStart(int eventInterval, int frequency, EnumAtvManualTuneMode mode)
            throws TvCommonException {
        calls.add("setManualTuningStart");
        return true;
    }

    public void setManualTuningEnd() throws TvCommonException {
        calls.add("setManualTuningEnd");
    }

    public void startNtscDirectTune(int major, int minor) throws TvCommonException {
        calls.add("startNtscDirectTune");
    }
}
