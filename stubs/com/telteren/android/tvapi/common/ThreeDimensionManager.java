// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.Detect3dFormatParameter;
import com.telteren.android.tvapi.common.vo.Enum3dAspectRatioType;
import com.telteren.android.tvapi.common.vo.Enum3dType;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

public class ThreeDimensionManager {
    /** The 3D format in use; enable3d sets it. */
    public Enum3dType current3dFormat = Enum3dType.EN_3D_NONE;
    /** What format detection finds, as the device reports it. */
    public Enum3dType detected3dFormat = Enum3dType.EN_3D_NONE;
    public Enum3dType enabled3dTo2d;
    public boolean lrSwitched;
    public boolean dualView;
    public Enum3dAspectRatioType arc;
    public boolean formatDetectFlag;
    public int gain;
    public int offset;
    public Detect3dFormatParameter detect3dFormatParameters;

    ThreeDimensionManager() {
    }

    public Enum3dType detect3dFormat(EnumScalerWindow window) throws TvCommonException {
        return detected3dFormat;
    }

    public boolean enable3d(Enum3dType type) throws TvCommonException {
        current3dFormat = type;
        return true;
    }

    public Enum3dType getCurrent3dFormat() throws TvCommonException {
        return current3dFormat;
    }

    public boolean enable3dTo2d(Enum3dType type) throws TvCommonException {
        enabled3dTo2d = type;
        return true;
    }

    public boolean enable3dDualView(EnumInputSource mainSource, EnumInputSource subSource,
            VideoWindowType mainWindow, VideoWindowType subWindow) throws TvCommonException {
        dualView = true;
        return true;
    }

    public boolean disable3dDualView() throws TvCommonException {
        dualView = false;
        return true;
    }

    public boolean enable3dLrSwitch() throws TvCommonException {
        lrSwitched = true;
        return true;
    }

    public boolean disable3dLrSwitch() throws TvCommonException {
        lrSwitched = false;
        return true;
    }

    public boolean is3dLrSwitched() throws TvCommonException {
        return lrSwitched;
    }

    public void set3dArc(Enum3dAspectRatioType type) throws TvCommonException {
        arc = type;
    }

    public void set3dFormatDetectFlag(boolean on) throws TvCommonException {
        formatDetectFlag = on;
    }

    public boolean set3dGain(int value) throws TvCommonException {
        gain = value;
        return true;
    }

    public boolean set3dOffset(int value) throws TvCommonException {
        offset = value;
        return true;
    }

    public void setDetect3dFormatParameters(Detect3dFormatParameter parameters) throws TvCommonException {
        detect3dFormatParameters = parameters;
    }
}
