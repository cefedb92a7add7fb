/*
 * Looks up the tv binder by name on every call and forwards module-support, current-input and
 * set-input requests to its common interface. The other managers in this package reach the service
 * through getTvService as well. When the lookup or the call throws RemoteException, the exception
 * is printed and the getters return false or 0.
 */
package com.telteren.android.tv;

import android.os.IBinder;
import android.os.RemoteException;
import android.os.ServiceManager;

/**
 * Client of the common sub-service of the "tv" service.
 */
public class TvCommonManager {
    private static TvCommonManager mInstance = null;

    public static synchronized TvCommonManager getInstance() {
        if (mInstance == null) {
            mInstance = new TvCommonManager();
        }
        return mInstance;
    }

    /** The "tv" binder that TvService publishes with the ServiceManager. */
    static ITvService getTvService() throws RemoteException {
        IBinder binder = ServiceManager.getService("tv");
        // A missing binder becomes a RemoteException, so the callers' catch blocks treat an
        // unpublished service like any other binder failure.
        if (binder == null) {
            throw new RemoteException("tv service not published");
        }
        return ITvService.Stub.asInterface(binder);
    }

    public boolean isSupportModule(int module) {
        try {
            return getTvService().getTvCommon().isSupportModule(module);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    public int getCurrentTvInputSource() {
        try {
            return getTvService().getTvCommon().getCurrentTvInputSource();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setInputSource(int source) {
        try {
            getTvService().getTvCommon().setInputSource(source);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
