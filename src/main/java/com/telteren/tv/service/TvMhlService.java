/*
 * Exposes MHL controls through the ITvMhl binder stub by forwarding each call unchanged to the MHL
 * manager reached through TvManager.getInstance(). No state is kept between calls: the manager is
 * looked up again in every method, and results are returned as the manager gives them.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.RemoteException;

import com.telteren.android.tv.ITvMhl;
import com.telteren.android.tvapi.common.TvManager;

/**
 * Provide a system level common service to interact with android framework
 * service system.
 */
public class TvMhlService extends ITvMhl.Stub {
	private Context mContext = null;

	public TvMhlService(Context context) {
		this.mContext = context;
	}

	@Override
	public boolean CbusStatus() throws RemoteException {
		// The manager is fetched on each call and never held in a field, so every method works on
		// whatever instance TvManager provides at that moment.
		return TvManager.getInstance().getMhlManager().CbusStatus();
	}

	@Override
	public boolean IRKeyProcess(int keycode, boolean enable)
			throws RemoteException {
		return TvManager.getInstance().getMhlManager().IRKeyProcess(keycode,
				enable);
	}

	@Override
	public boolean IsMhlPortInUse() throws RemoteException {
		return TvManager.getInstance().getMhlManager().IsMhlPortInUse();
	}

	@Override
	public boolean getAutoSwitch() throws RemoteException {
		return TvManager.getInstance().getMhlManager().getAutoSwitch();
	}

	@Override
	public void setAutoSwitch(boolean autoSwitch) throws RemoteException {
		// The setters return nothing, so the caller gets no sign of whether the manager applied
		// the change.
		TvManager.getInstance().getMhlManager().setAutoSwitch(autoSwitch);
	}

	@Override
	public void setDebugMode(boolean bEnable) throws RemoteException {
		TvManager.getInstance().getMhlManager().setDebugMode(bEnable);
	}
}
