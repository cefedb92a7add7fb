/*
 * Exposes HbbTV state through the ITvHbbTV binder interface. Status and key calls go to the HbbTV
 * manager and fall back to false on TvCommonException. The cookie-storage flag lives in the user
 * settings held by DatabaseDesk, which is why the stored context is needed.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvHbbTV;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;

public class TvHbbTVService extends ITvHbbTV.Stub {

    private Context mContext = null;

    public TvHbbTVService(Context context) {
        mContext = context;
    }

    @Override
	public boolean isHbbTVEnabled() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getHbbTVManager().isHbbTVEnabled();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean isAnyHbbTVApplicationRunning() throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getHbbTVManager()
					.isAnyHbbTVApplicationRunning();
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

	@Override
	public boolean hbbtvKeyHandler(int keyCode) throws RemoteException {
		boolean ret = false;
		try {
			ret = TvManager.getInstance().getHbbTVManager()
					.hbbtvKeyHandler(keyCode);
		} catch (TvCommonException e) {
			e.printStackTrace();
		}
		return ret;
	}

    @Override
    public boolean getStoreCookiesEnable() {
        // There is no try block here, so any exception from the database lookup leaves the method.
        DatabaseDesk databaseDesk = DatabaseDesk.getInstance(mContext);
        IDatabaseDesk.UserSetting userSetting = databaseDesk.queryUserSysSetting();
        return userSetting.bEnableStoreCookies;
    }

    @Override
    public void setStoreCookiesEnable(boolean isEnable) throws RemoteException {
        try {
            DatabaseDesk databaseDesk = DatabaseDesk.getInstance(mContext);
            IDatabaseDesk.UserSetting userSetting = databaseDesk.queryUserSysSetting();

            // The new flag is written to the database before the manager is told. If
            // setCookiesEnabledAttribute throws TvCommonException, the new value therefore stays
            // stored.
            userSetting.bEnableStoreCookies = isEnable;
            databaseDesk.updateUserSysSetting(userSetting);

            TvManager.getInstance().getHbbTVManager().setCookiesEnabledAttribute();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }
}
