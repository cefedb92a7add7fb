/*
 * Reads the picture-in-picture mode from the PIP/POP interface of the tv service and maps the
 * returned integer to an EnumPipModes constant by index. When the call throws RemoteException, it
 * reports E_PIP_MODE_OFF.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.EnumPipModes;

/**
 * Client of the PIP/POP sub-service of the "tv" service.
 */
public class TvPipPopManager {
    private static TvPipPopManager mInstance = null;

    public static synchronized TvPipPopManager getInstance() {
        if (mInstance == null) {
            mInstance = new TvPipPopManager();
        }
        return mInstance;
    }

    public EnumPipModes getPipMode() {
        try {
            return EnumPipModes.values()[TvCommonManager.getTvService().getTvPipPop().getPipMode()];
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return EnumPipModes.E_PIP_MODE_OFF;
    }
}
