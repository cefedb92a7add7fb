/*
 * Gets and sets the picture mode and the video aspect type through the picture interface of the tv
 * service, which TvCommonManager looks up again on each call. Integers returned by the service
 * become enum constants by indexing values(), and outgoing constants are sent as ordinal().
 */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.EnumPictureMode;
import com.telteren.android.tvapi.common.vo.EnumVideoArcType;

/**
 * Client of the picture sub-service of the "tv" service; enums cross the binder as ordinals.
 */
public class TvPictureManager {
    private static TvPictureManager mInstance = null;

    public static synchronized TvPictureManager getInstance() {
        if (mInstance == null) {
            mInstance = new TvPictureManager();
        }
        return mInstance;
    }

    public EnumPictureMode getPictureModeIdx() {
        try {
            // The returned index selects a constant from EnumPictureMode.values(); for example, 2
            // yields the third declared constant.
            return EnumPictureMode.values()[TvCommonManager.getTvService().getTvPicture().getPictureModeIdx()];
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // On RemoteException the first declared constant is returned, so a failed call never
        // yields null.
        return EnumPictureMode.values()[0];
    }

    public void setPictureModeIdx(EnumPictureMode mode) {
        try {
            // ordinal() depends on declaration order, so reordering EnumPictureMode changes the
            // value the service receives.
            TvCommonManager.getTvService().getTvPicture().setPictureModeIdx(mode.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public EnumVideoArcType getVideoArc() {
        try {
            return EnumVideoArcType.values()[TvCommonManager.getTvService().getTvPicture().getVideoArc()];
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return EnumVideoArcType.values()[0];
    }

    public void setVideoArc(EnumVideoArcType arc) {
        try {
            TvCommonManager.getTvService().getTvPicture().setVideoArc(arc.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
