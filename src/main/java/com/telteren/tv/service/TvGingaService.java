/*
 * Handles Ginga application requests that arrive through the ITvGinga binder interface. Each
 * request is forwarded to the Ginga manager, which is fetched from the TvManager singleton again
 * on every call. A TvCommonException is printed and turned into false, or null for the app list,
 * so binder callers never receive it. The methods share no state beyond the stored context.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvGinga;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.dvb.isdb.vo.GingaInfo;

import java.util.List;

public class TvGingaService extends ITvGinga.Stub {

    private Context mContext = null;

    public TvGingaService(Context context) {
        mContext = context;
    }
    @Override
    public boolean disableGinga() throws RemoteException {
        // Stays false when the call throws, so callers cannot tell a failure from a false result.
        boolean ret = false;
        try {
            // The manager method really is named disableGigna, and it is called as named.
            ret = TvManager.getInstance().getGingaManager().disableGigna();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean enableGinga() throws RemoteException {
        boolean ret = false;
        try {
            ret = TvManager.getInstance().getGingaManager().enableGinga();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public List<GingaInfo> getApps(String apps) throws RemoteException {
        // Null on failure. The apps string is passed through unchanged.
        List<GingaInfo> ret = null;
        try {
            ret = TvManager.getInstance().getGingaManager().getApps(apps);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean isGingaEnabled() throws RemoteException {
        boolean ret = false;
        try {
            ret = TvManager.getInstance().getGingaManager().isGingaEnabled();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean isGingaRunning() throws RemoteException {
        boolean ret = false;
        try {
            ret = TvManager.getInstance().getGingaManager().isGingaRunning();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean processKey(int keyCode, boolean isKeyDown)
            throws RemoteException {
        boolean ret = false;
        try {
            // keyCode and isKeyDown go to the manager unchanged. False means either that the
            // manager returned false or that it threw.
            ret = TvManager.getInstance().getGingaManager()
                    .processKey(keyCode, isKeyDown);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean startApplication(long timeToTune, long applicationIdentifier)
            throws RemoteException {
        boolean ret = false;
        try {
            // timeToTune and applicationIdentifier are passed as given, with no range check.
            ret = TvManager.getInstance()
                    .getGingaManager().startApplication(timeToTune, applicationIdentifier);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public boolean stopApplication() throws RemoteException {
        boolean ret = false;
        try {
            ret = TvManager.getInstance().getGingaManager().stopApplication();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return ret;
    }

}
