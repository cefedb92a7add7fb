// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common;

import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumPictureMode;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;
import com.telteren.android.tvapi.common.vo.MweType.EnumMweType;

public class PictureManager {
    public EnumPictureMode pictureMode;
    public EnumVideoArcType aspectRatio = EnumVideoArcType.E_DEFAULT;
    public boolean supportedZoom;
    public int backlight;
    public EnumMweType demoMode;
    /** {vCropDown, vCropUp, hCropRight, hCropLeft} as last set. */
    public int[] overscan = new int[4];
    public short pictureModeBrightness;
    public short pictureModeColor;
    public short pictureModeContrast;
    public short pictureModeSharpness;
    public short pictureModeTint;
    public short swingLevel;

    PictureManager() {
    }

    public void setPictureMode(EnumPictureMode mode) throws TvCommonException {
        pictureMode = mode;
    }

    public EnumVideoArcType getAspectRatio() throws TvCommonException {
        return aspectRatio;
    }

    public void setAspectRatio(EnumVideoArcType type) throws TvCommonException {
        aspectRatio = type;
    }

    public boolean isSupportedZoom() throws TvCommonException {
        return supportedZoom;
    }

    public void setBacklight(int value) throws TvCommonException {
        backlight = value;
    }

    public void setDemoMode(EnumMweType mode) throws TvCommonException {
        demoMode = mode;
    }

    public void setOverscan(int vCropDown, int vCropUp, int hCropRight, int hCropLeft)
            throws TvCommonException {
        overscan = new int[] {vCropDown, vCropUp, hCropRight, hCropLeft};
    }

    public void setPictureModeBrightness(short value) throws TvCommonException {
        pictureModeBrightness = value;
    }

    public void setPictureModeColor(short value) throws TvCommonException {
        pictureModeColor = value;
    }

    public void setPictureModeContrast(short value) throws TvCommonException {
        pictureModeContrast = value;
    }

    public void setPictureModeSharpness(short value) throws TvCommonException {
        pictureModeSharpness = value;
    }

    public void setPictureModeTint(short value) throws TvCommonException {
        pictureModeTint = value;
    }

    public void setSwingLevel(short value) throws TvCommonException {
        swingLevel = value;
    }
}
