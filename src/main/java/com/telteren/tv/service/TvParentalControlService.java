/*
 * Implements ITvParentalControl by delegating rating, password and system lock calls to the
 * parental control manager from TvManager, which is fetched on each call. Only unlockChannel goes
 * to the DVB player manager and catches TvCommonException, printing it. The other methods have no
 * handler, so anything their manager calls throw passes to the caller.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvParentalControl;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.dtv.common.DtvManager;

/**
 * Provide a system level common service to interact with android framework
 * service system.
 */
public class TvParentalControlService extends ITvParentalControl.Stub {
    private Context mContext = null;

    public TvParentalControlService(Context context) {
        this.mContext = context;
    }

    @Override
    public int getParentalControlRating() throws RemoteException {
        return TvManager.getInstance().getParentalcontrolManager().GetParentalControlRating();
    }

    @Override
    public int getParentalPassword() throws RemoteException {
        // The password travels as an int both ways, so leading zeros are not kept.
        return TvManager.getInstance().getParentalcontrolManager().GetParentalPassword();
    }

    @Override
    public boolean isSystemLock() throws RemoteException {
        return TvManager.getInstance().getParentalcontrolManager().isSystemLock();
    }

    @Override
    public void setParentalControlRating(int level) throws RemoteException {
        // The level goes to the manager as given, with no range check in this method.
        TvManager.getInstance().getParentalcontrolManager().setParentalControlRating(level);
    }

    @Override
    public void setParentalPassword(int pswd) throws RemoteException {
        TvManager.getInstance().getParentalcontrolManager().setParentalPassword(pswd);
    }

    @Override
    public void setSystemLock(boolean enable) throws RemoteException {
        TvManager.getInstance().getParentalcontrolManager().setSystemLock(enable);
    }

    @Override
    public void unlockChannel() throws RemoteException {
        try {
            // The unlock goes through the DVB player rather than the parental control manager and
            // returns nothing, so a failed unlock shows only in the printed stack trace.
            DtvManager.getDvbPlayerManager().unlockChannel();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }
}
