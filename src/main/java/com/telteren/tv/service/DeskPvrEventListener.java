/*
 * Forwards PVR notifications from PvrManager to remote IPvrEventClient processes, using the same
 * register-and-broadcast scheme as the DTV player listener. setClient wraps a binder and registers
 * it, releaseClient looks up the stored proxy to unregister it, and a death hook trims the map for
 * clients that die. Each of the five notification methods broadcasts from the last client index
 * down to zero, logs failed calls, and closes with finishBroadcast.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IPvrEventClient;
import com.telteren.android.tvapi.common.PvrManager;

import java.util.HashMap;

public class DeskPvrEventListener implements PvrManager.OnPvrEventListener {

	private RemoteCallbackList<IPvrEventClient> mCallbackList = null;
	private static DeskPvrEventListener mListener = null;
	/**
	 * Binder-to-proxy map used by releaseClient, guarded by this instance's monitor.
	 */
	private HashMap<IBinder, IPvrEventClient> mMap = null;

	private DeskPvrEventListener() {
		mCallbackList = new RemoteCallbackList<IPvrEventClient>() {
			public void onCallbackDied(IPvrEventClient callback) {
				synchronized (DeskPvrEventListener.this) {
					// Keeps the map in step when a client process dies without ever calling
					// releaseClient.
					mMap.remove(callback.asBinder());
				}
			}
		};
		mMap = new HashMap<IBinder, IPvrEventClient>();
	}

	public static DeskPvrEventListener getInstance() {
		if (mListener == null)
			mListener = new DeskPvrEventListener();
		return mListener;
	}

	public synchronized void setClient(IBinder binder) {
		if (binder != null) {
			IPvrEventClient client = IPvrEventClient.Stub.asInterface(binder);
			mCallbackList.register(client);
			mMap.put(binder, client);
		}
	}

	/**
	 * Null binders and binders unknown to the map are ignored, so a repeated release does nothing.
	 */
	public synchronized void releaseClient(IBinder binder) {
		if (binder != null && mMap.containsKey(binder)) {
			IPvrEventClient client = mMap.get(binder);
			mCallbackList.unregister(client);
			mMap.remove(binder);
		}
	}

	/**
	 * The PvrManager that raised the event is not forwarded; clients receive only the three ints,
	 * in the order received.
	 */
	@Override
	public boolean onPvrNotifyFormatFinished(PvrManager obj, int arg0,
			int arg1, int arg2) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount)
						.onPvrNotifyFormatFinished(arg0, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// finishBroadcast runs even when every client call failed, so the next broadcast can
		// begin.
		mCallbackList.finishBroadcast();
		return true;
	}
	
	@Override
	public boolean onPvrNotifyPlaybackBegin(PvrManager obj, int arg0, int arg1,
			int arg2) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPvrNotifyPlaybackBegin(
						arg0, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onPvrNotifyPlaybackStop(PvrManager obj, int arg0, int arg1,
			int arg2) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPvrNotifyPlaybackStop(
						arg0, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onPvrNotifyUsbInserted(PvrManager obj, int arg0, int arg1,
			int arg2) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPvrNotifyUsbInserted(
						arg0, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * Like the other notifications, this returns true even when no client is registered.
	 */
	@Override
	public boolean onPvrNotifyUsbRemoved(PvrManager obj, int arg0, int arg1,
			int arg2) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPvrNotifyUsbRemoved(
						arg0, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}
}
