// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumPipModes;
import com.telteren.android.tvapi.common.vo.EnumPipReturn;
import com.telteren.android.tvapi.common.vo.EnumScalerWindow;
import com.telteren.android.tvapi.common.vo.TvOsType.EnumInputSource;
import com.telteren.android.tvapi.common.vo.VideoWindowType;

import java.util.ArrayList;
import java.util.List;

public class PipManager {
    /** Names of the actions run, in order. */
    public final List<String> calls = new ArrayList<>();
    public EnumPipModes pipMode = EnumPipModes.E_PIP_MODE_OFF;
    public boolean pipModeEnabled;
    public boolean pipSupported;
    public boolean popSupported;
    public boolean travelingModeSupported;
    public boolean previewMode;
    public int firstPreviewModeInputSource;
    public EnumScalerWindow pipDisplayFocusWindow;
    public VideoWindowType pipSubWindow;

    PipManager() {
    }

    public EnumPipReturn enablePipMm(EnumInputSource subSource, VideoWindowType window)
            throws TvCommonException {
        calls.add("enablePipMm");
        return EnumPipReturn.E_PIP_SUCCESS;
    }

    public EnumPipReturn enablePipTv(EnumInputSource mainSource, EnumInputSource subSource,
            VideoWindowType window) throws TvCommonException {
        calls.add("enablePipTv");
        return EnumPipReturn.E_PIP_SUCCESS;
    }

    public EnumPipReturn enablePopMm(EnumInputSource subSource) throws TvCommonException {
        calls.add("enablePopMm");
        return EnumPipReturn.E_PIP_SUCCESS;
    }

    public EnumPipReturn enablePopTv(EnumInputSource mainSource, EnumInputSource subSource)
            throws TvCommonException {
        calls.add("enablePopTv");
        return EnumPipReturn.E_PIP_SUCCESS;
    }

    public boolean disablePip(EnumScalerWindow window) throws TvCommonException {
        calls.add("disablePip");
        return true;
    }

    public boolean disablePop(EnumScalerWindow window) throws TvCommonException {
        calls.add("disablePop");
        return true;
    }

    public void enablePreviewMode() throws TvCommonException {
        previewMode = true;
    }

    public void disablePreviewMode() throws TvCommonException {
        previewMode = false;
    }

    public EnumPipModes getPipMode() throws TvCommonException {
        return pipMode;
    }

    public boolean isPipModeEnabled() throws TvCommonException {
        return pipModeEnabled;
    }

    public boolean isPipSupported(EnumInputSource mainSource, EnumInputSource subSource)
            throws TvCommonException {
        return pipSupported;
    }

    public boolean isPopSupported(EnumInputSource mainSource, EnumInputSource subSource)
            throws TvCommonException {
        return popSupported;
    }

    public boolean isTravelingModeSupported(EnumInputSource mainSource, EnumInputSource subSource)
            throws TvCommonException {
        return travelingModeSupported;
    }

    public void setFirstPreviewModeInputSource(int source) throws TvCommonException {
        firstPreviewModeInputSource = source;
    }

    public void setPipDisplayFocusWindow(EnumScalerWindow window) throws TvCommonException {
        pipDisplayFocusWindow = window;
    }

    public boolean setPipSubWindow(VideoWindowType window) throws TvCommonException {
        pipSubWindow = window;
        return true;
    }
}
