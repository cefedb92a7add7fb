// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumColorTemperature;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.factory.vo.EnumAcOnPowerOnMode;
import com.telteren.android.tvapi.factory.vo.EnumAdcSetIndexType;
import com.telteren.android.tvapi.factory.vo.EnumScreenMute;
import com.telteren.android.tvapi.factory.vo.FactoryNsVdSet;
import com.telteren.android.tvapi.factory.vo.PqlCalibrationData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FactoryManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    /** What autoAdc reports. */
    public boolean autoAdcResult = true;
    public boolean pvrRecordAll;
    public boolean watchdogEnabled;
    public boolean uartEnv;
    public EnumAcOnPowerOnMode environmentPowerMode = EnumAcOnPowerOnMode.values()[0];
    public short environmentPowerOnMusicVolume;
    /** Resolution mapping index by input source, as the device reports it. */
    public final Map<EnumInputSource, Integer> resolutionMappingIndex = new HashMap<>();
    /** ADC calibration by "<window>:<adc index>". */
    public final Map<String, PqlCalibrationData> adcGainOffset = new HashMap<>();
    /** White balance {red, green, blue gain, red, green, blue offset} by "<colour temperature>:<source>". */
    public final Map<String, int[]> wbGainOffset = new HashMap<>();
    public FactoryNsVdSet factoryVdInitParameter;
    public FactoryNsVdSet factoryVdParameter;
    public EnumScreenMute videoTestPattern;

    FactoryManager() {
    }

    public boolean autoAdc() throws TvCommonException {
        calls.add("autoAdc");
        return autoAdcResult;
    }

    public boolean enablePVRRecordAll() throws TvCommonException {
        pvrRecordAll = true;
        return true;
    }

    public boolean disablePVRRecordAll() throws TvCommonException {
        pvrRecordAll = false;
        return true;
    }

    public boolean isPVRRecordAllOn() throws TvCommonException {
        return pvrRecordAll;
    }

    public void enableWdt() throws TvCommonException {
        watchdogEnabled = true;
    }

    public void disableWdt() throws TvCommonException {
        watchdogEnabled = false;
    }

    public boolean enableUartDebug() throws TvCommonException {
        calls.add("enableUartDebug");
        return true;
    }

    public boolean getUartEnv() throws TvCommonException {
        return uartEnv;
    }

    public void setUartEnv(boolean on) throws TvCommonException {
        uartEnv = on;
    }

    public EnumAcOnPowerOnMode getEnvironmentPowerMode() throws TvCommonException {
        return environmentPowerMode;
    }

    public boolean setEnvironmentPowerMode(EnumAcOnPowerOnMode mode) throws TvCommonException {
        environmentPowerMode = mode;
        return true;
    }

    public short getEnvironmentPowerOnMusicVolume() throws TvCommonException {
        return environmentPowerOnMusicVolume;
    }

    public boolean setEnvironmentPowerOnMusicVolume(short volume) throws TvCommonException {
        environmentPowerOnMusicVolume = volume;
        return true;
    }

    public int getResolutionMappingIndex(EnumInputSource source) throws TvCommonException {
        return resolutionMappingIndex.getOrDefault(source, 0);
    }

    public void setAdcGainOffset(EnumScalerWindow window, EnumAdcSetIndexType index, PqlCalibrationData data)
            throws TvCommonException {
        adcGainOffset.put(window + ":" + index, data);
    }

    public void setFactoryVdInitParameter(FactoryNsVdSet set) throws TvCommonException {
        factoryVdInitParameter = set;
    }

    public void setFactoryVdParameter(FactoryNsVdSet set) throws TvCommonException {
        factoryVdParameter = set;
    }

    public void setVideoTestPattern(EnumScreenMute pattern) throws TvCommonException {
        videoTestPattern = pattern;
    }

    public void setWbGainOffsetEx(EnumColorTemperature colorTemp, int redGain, int greenGain, int blueGain,
            int redOffset, int greenOffset, int blueOffset, EnumInputSource source) throws TvCommonException {
        wbGainOffset.put(colorTemp + ":" + source,
                new int[] {redGain, greenGain, blueGain, redOffset, greenOffset, blueOffset});
    }

    public void updateSscParameter() throws TvCommonException {
        calls.add("updateSscParameter");
    }
}
