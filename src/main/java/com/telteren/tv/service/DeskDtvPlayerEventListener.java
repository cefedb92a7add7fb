/*
 * Relays DTV player events from the TV API to any number of remote clients over Binder. A client
 * hands in its IBinder through setClient, which wraps it as an IDtvPlayerEventClient proxy and
 * records it twice: in a RemoteCallbackList, used for broadcasting, and in a binder-keyed map,
 * used to find that proxy again in releaseClient. When a client process dies, the list's
 * onCallbackDied hook drops the map entry, so the two collections stay in step. Every event method
 * follows one pattern: beginBroadcast, call the same-named method on each registered proxy from
 * the last index down to zero, log and skip any RemoteException, then finishBroadcast.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IDtvPlayerEventClient;
import com.telteren.android.tvapi.dtv.listener.OnDtvPlayerEventListener;
import com.telteren.android.tvapi.dtv.vo.DtvEventScan;

import java.util.HashMap;

/**
 * One shared instance per process is obtained through getInstance; the private constructor keeps
 * other code from creating more.
 */
public class DeskDtvPlayerEventListener implements OnDtvPlayerEventListener {

	/**
	 * Broadcast registry of client proxies; it also holds the Binder death links that lead to
	 * onCallbackDied.
	 */
	private RemoteCallbackList<IDtvPlayerEventClient> mCallbackList = null;
	private static DeskDtvPlayerEventListener mListener = null;
	/**
	 * Maps each client's raw IBinder to the proxy created for it, so releaseClient can find what
	 * setClient registered. Guarded by this instance's monitor.
	 */
	private HashMap<IBinder, IDtvPlayerEventClient> mMap = null;

	private DeskDtvPlayerEventListener() {
		mCallbackList = new RemoteCallbackList<IDtvPlayerEventClient>() {
			// RemoteCallbackList calls this after a registered client's process dies and it has
			// already dropped that client from the list. Removing by asBinder() finds the map key
			// because an AIDL proxy from asInterface returns the binder it wraps.
			public void onCallbackDied(IDtvPlayerEventClient callback) {
				// Locks the outer instance, the same monitor that setClient and releaseClient
				// hold, because the death notice can arrive on a different thread.
				synchronized (DeskDtvPlayerEventListener.this) {
					mMap.remove(callback.asBinder());
				}
			}
		};
		mMap = new HashMap<IBinder, IDtvPlayerEventClient>();
	}

	/**
	 * Creates the instance on the first call; later calls return the same object, so every client
	 * ends up in one shared callback list.
	 */
	public static DeskDtvPlayerEventListener getInstance() {
		if (mListener == null)
			mListener = new DeskDtvPlayerEventListener();
		return mListener;
	}

	/**
	 * Null binders are ignored. Registering the same binder again overwrites its map entry, and
	 * RemoteCallbackList keys registrations by binder, so that client still receives each event
	 * once.
	 */
	public synchronized void setClient(IBinder binder) {
		if (binder != null) {
			IDtvPlayerEventClient client = IDtvPlayerEventClient.Stub
					.asInterface(binder);
			mCallbackList.register(client);
			mMap.put(binder, client);
		}
	}

	/**
	 * Does nothing for null, for a binder never passed to setClient, or for one already dropped
	 * after its process died. Otherwise it unregisters the stored proxy and then removes the map
	 * entry.
	 */
	public synchronized void releaseClient(IBinder binder) {
		if (binder != null && mMap.containsKey(binder)) {
			IDtvPlayerEventClient client = mMap.get(binder);
			mCallbackList.unregister(client);
			mMap.remove(binder);
		}
	}

	/**
	 * Event methods are not synchronized. RemoteCallbackList allows register and unregister while
	 * a broadcast runs, and the snapshot taken by beginBroadcast is unaffected by them.
	 */
	@Override
	public boolean onAudioModeChange(int type, boolean sifBTSCStereo) {
		if (mCallbackList == null)
			return false;
		// beginBroadcast snapshots the registered clients and returns how many there are. Each
		// call must be matched by finishBroadcast, which is why RemoteException is caught inside
		// the loop instead of escaping past the finishBroadcast call.
		int nCount = mCallbackList.beginBroadcast();
		// The post-decrement walks indices count-1 down to 0: with three clients it calls items 2,
		// 1, 0; with none the body never runs, but finishBroadcast still follows.
		while (nCount-- > 0) {
			// A failed call to one client, for example one whose process has just died, is logged,
			// and the remaining clients still get the event.
			try {
				mCallbackList.getBroadcastItem(nCount).onAudioModeChange(type,
						sifBTSCStereo);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		// Returns true whenever the list exists, no matter how many clients were reached or
		// whether any call failed.
		return true;
	}

	@Override
	public boolean onChangeTtxStatus(int what, boolean arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onChangeTtxStatus(what,
						arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		// Same result rule as onAudioModeChange: true even when no client is registered.
		return true;
	}

	@Override
	public boolean onCiLoadCredentialFail(int slot) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onCiLoadCredentialFail(
						slot);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * The same scanInfo reference is handed to every client call, together with the event code, in
	 * the order received.
	 */
	@Override
	public boolean onDtvAutoTuningScanInfo(int event, DtvEventScan scanInfo) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onDtvAutoTuningScanInfo(
						event, scanInfo);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * Forwards the single int unchanged to every client, using the same loop and error handling as
	 * the methods above.
	 */
	@Override
	public boolean onDtvAutoUpdateScan(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onDtvAutoUpdateScan(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onDtvChannelNameReady(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onDtvChannelNameReady(
						arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onDtvPriComponentMissing(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onDtvPriComponentMissing(
						arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onDtvProgramInfoReady(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onDtvProgramInfoReady(
						arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * Both ints go to clients in the order received; nothing is checked or converted here.
	 */
	@Override
	public boolean onEpgTimerSimulcast(int channelNum, int timeLeftMinute) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onEpgTimerSimulcast(
						channelNum, timeLeftMinute);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onGingaStatusMode(int slot, boolean arg1) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onGingaStatusMode(slot,
						arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onHbbtvStatusMode(int what, boolean status) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onHbbtvStatusMode(what,
						status);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * This and the next two MHEG-5 methods each forward two ints unchanged, in the order received.
	 */
	@Override
	public boolean onMheg5EventHandler(int arg0, int arg1) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onMheg5EventHandler(arg0,
						arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onMheg5ReturnKey(int arg0, int arg1) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onMheg5ReturnKey(arg0,
						arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onMheg5StatusMode(int arg0, int arg1) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onMheg5StatusMode(arg0,
						arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onOadDownload(int arg0, int arg1) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onOadDownload(arg0,
						arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * The only event in this listener with three int arguments; all three go to clients in the
	 * order received.
	 */
	@Override
	public boolean onOadHandler(int arg0, int arg1, int arg2) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onOadHandler(arg0,
						arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onOadTimeout(int arg0, int arg1) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onOadTimeout(arg0,
						arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * This and the next two popup scan dialog events each forward one int unchanged.
	 */
	@Override
	public boolean onPopupScanDialogFrequencyChange(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPopupScanDialogFrequencyChange(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onPopupScanDialogLossSignal(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPopupScanDialogLossSignal(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onPopupScanDialogNewMultiplex(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onPopupScanDialogNewMultiplex(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onRctPresence(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onRctPresence(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * Lock and unlock arrive through separate client calls, so clients see them in whatever order
	 * the TV API delivers them.
	 */
	@Override
	public boolean onSignalLock(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onSignalLock(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onSignalUnLock(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onSignalUnLock(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onTsChange(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onTsChange(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	/**
	 * The three onUiOP methods below share the broadcast pattern and forward their one int
	 * argument unchanged.
	 */
	@Override
	public boolean onUiOPExitServiceList(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onUiOPExitServiceList(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onUiOPRefreshQuery(int event) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onUiOPRefreshQuery(event);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return true;
	}

	@Override
	public boolean onUiOPServiceList(int arg0) {
		if (mCallbackList == null)
			return false;
		int nCount = mCallbackList.beginBroadcast();
		while (nCount-- > 0) {
			try {
				mCallbackList.getBroadcastItem(nCount).onUiOPServiceList(arg0);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		// As in every event method, a failed client call does not turn this result into false.
		return true;
	}

}
