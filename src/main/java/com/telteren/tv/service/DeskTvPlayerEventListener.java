/*
 * Relays TV player events from the platform listener interface to client callbacks that may live
 * in other processes. A single shared instance comes from getInstance. Clients pass their binder
 * to setClient, which wraps it as an ITvPlayerEventClient and records it twice: in a
 * RemoteCallbackList used for broadcasting, and in a binder-keyed map used to find the wrapper
 * again in releaseClient or drop it when the client's process dies. Each forwarded event walks a
 * snapshot of the registered clients between beginBroadcast and finishBroadcast, calling the
 * matching method on every client. A RemoteException is printed without stopping the loop. Six
 * 4k2k and DTV events are not forwarded and simply return false.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.ITvPlayerEventClient;
import com.telteren.android.tvapi.common.listener.OnTvPlayerEventListener;
import com.telteren.android.tvapi.common.vo.HbbtvEventInfo;

import java.util.HashMap;

public class DeskTvPlayerEventListener implements OnTvPlayerEventListener {
	/**
	 * Lazily created shared instance returned by getInstance; the constructor is private, so
	 * getInstance is the only way to obtain one.
	 */
	private static DeskTvPlayerEventListener mListener = null;

	/**
	 * Holds the registered clients for broadcasting; the anonymous subclass overrides
	 * onCallbackDied so that a client whose process dies is also removed from mMap.
	 */
	private RemoteCallbackList<ITvPlayerEventClient> mCallbackList = null;
	/**
	 * Maps each binder passed to setClient to the wrapper that was registered, because
	 * releaseClient receives only the binder and must unregister that same wrapper.
	 */
	private HashMap<IBinder, ITvPlayerEventClient> mMap  = null;

	private DeskTvPlayerEventListener() {
		mCallbackList = new RemoteCallbackList<ITvPlayerEventClient>() {
			public void onCallbackDied(ITvPlayerEventClient callback) {
				// Locks on the outer instance, the same monitor held by the synchronized setClient
				// and releaseClient, so a death notification cannot change mMap while either of
				// them is using it.
				synchronized (DeskTvPlayerEventListener.this) {
					// The key is the wrapper's binder; for a wrapper made by asInterface this is
					// the binder that setClient stored, so the matching entry is removed.
					mMap.remove(callback.asBinder());
				}
			}
		};

		// Assigned after mCallbackList, but onCallbackDied only runs for a client registered
		// through setClient, which happens after construction, so mMap is set by then.
		mMap = new HashMap<IBinder, ITvPlayerEventClient>();
	}

	/**
	 * Creates the instance on the first call, when mListener is still null, and returns that same
	 * instance on every later call.
	 */
	public static DeskTvPlayerEventListener getInstance() {
		if (mListener == null) {
			mListener = new DeskTvPlayerEventListener();
		}
		return mListener;
	}
	
	/**
	 * A null binder is ignored; passing the same binder again overwrites its map entry with the
	 * new wrapper.
	 */
	public synchronized void setClient(IBinder binder) {
		if (binder != null) {
			ITvPlayerEventClient client = ITvPlayerEventClient.Stub.asInterface(binder);
			// RemoteCallbackList links the client to its binder's death here, which is what later
			// triggers onCallbackDied.
			mCallbackList.register(client);
			mMap.put(binder, client);
		}
	}
	
	/**
	 * Does nothing for a null binder or one not in mMap, such as a binder already removed on death
	 * or by an earlier release, so a second call for the same binder has no effect.
	 */
	public synchronized void releaseClient(IBinder binder) {
		if (binder != null && mMap.containsKey(binder)) {
			ITvPlayerEventClient client = mMap.get(binder);
			// Unregisters the exact wrapper stored by setClient, then drops the map entry, keeping
			// the list and the map in step.
			mCallbackList.unregister(client);
			mMap.remove(binder);
		}
	}

	/**
	 * Forwards the code to every registered client and returns true whenever the callback list
	 * exists, even with zero clients or when every call fails; false comes back only if
	 * mCallbackList is null.
	 */
	@Override
	public boolean onTvProgramInfoReady(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		// beginBroadcast returns the client count of a stable snapshot; with 3 clients, i starts
		// at 3 and the loop calls indices 2, 1 and 0.
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			// A RemoteException from one client, such as one whose process has died, is printed
			// and the loop moves on, so the remaining clients still get the event.
			try {
				mCallbackList.getBroadcastItem(i).onTvProgramInfoReady(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		// Every beginBroadcast must be paired with this call, even when the count is 0;
		// RemoteCallbackList allows only one broadcast at a time, so skipping it makes the next
		// broadcast on this list fail.
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Same broadcast pattern as onTvProgramInfoReady, passing the lock code through unchanged.
	 */
	@Override
	public boolean onSignalLock(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onSignalLock(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Mirrors onSignalLock for the unlock event, with the same true result whenever the list
	 * exists.
	 */
	@Override
	public boolean onSignalUnLock(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onSignalUnLock(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Not forwarded to clients; returns false without touching the callback list, as do the five
	 * handlers that follow.
	 */
	@Override
	public boolean on4k2kHDMIDisableDualView(int what, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean on4k2kHDMIDisablePip(int what, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean on4k2kHDMIDisablePop(int what, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean on4k2kHDMIDisableTravelingMode(int what, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean onDtvChannelInfoUpdate(int what, int arg1, int arg2) {
		return false;
	}

	@Override
	public boolean onDtvPsipTsUpdate(int what, int arg1, int arg2) {
		return false;
	}

	/**
	 * Passes all three arguments to each client unchanged; the result is true once the list
	 * exists, regardless of how many clients received the alert.
	 */
	@Override
	public boolean onEmerencyAlert(int what, int arg1, int arg2) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onEmerencyAlert(what, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Forwards both values to each client in reverse registration-snapshot order, like the other
	 * broadcasts.
	 */
	@Override
	public boolean onEpgUpdateList(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onEpgUpdateList(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * The same HbbtvEventInfo reference is passed to each client call in turn.
	 */
	@Override
	public boolean onHbbtvUiEvent(int what, HbbtvEventInfo obj) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onHbbtvUiEvent(what, obj);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * The catch sits inside the loop, so one failing client does not keep the dialog event from
	 * later clients.
	 */
	@Override
	public boolean onPopupDialog(int what, int arg1, int arg2) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPopupDialog(what, arg1, arg2);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * This and onPvrNotifyAlwaysTimeShiftProgramReady are separate broadcasts, so clients see
	 * whichever state the platform reports last.
	 */
	@Override
	public boolean onPvrNotifyAlwaysTimeShiftProgramNotReady(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyAlwaysTimeShiftProgramNotReady(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyAlwaysTimeShiftProgramReady(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyAlwaysTimeShiftProgramReady(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyCiPlusProtection(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyCiPlusProtection(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Forwards the code and the single extra argument unchanged to every client.
	 */
	@Override
	public boolean onPvrNotifyCiPlusRetentionLimitUpdate(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyCiPlusRetentionLimitUpdate(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyOverRun(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyOverRun(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Same pattern; each client gets the two values through its own onPvrNotifyParentalControl
	 * call.
	 */
	@Override
	public boolean onPvrNotifyParentalControl(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyParentalControl(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyPlaybackBegin(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyPlaybackBegin(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyPlaybackSpeedChange(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyPlaybackSpeedChange(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyPlaybackStop(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyPlaybackStop(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Forwards the playback time value per client; the loop runs fully on each call, so its cost
	 * grows with the number of registered clients.
	 */
	@Override
	public boolean onPvrNotifyPlaybackTime(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyPlaybackTime(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyRecordSize(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyRecordSize(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyRecordStop(int what) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyRecordStop(what);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyRecordTime(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyRecordTime(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyTimeShiftOverwritesAfter(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyTimeShiftOverwritesAfter(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	@Override
	public boolean onPvrNotifyTimeShiftOverwritesBefore(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyTimeShiftOverwritesBefore(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Forwards the code and argument; a client's RemoteException is only printed and never
	 * reported back to the platform caller.
	 */
	@Override
	public boolean onPvrNotifyUsbRemoved(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onPvrNotifyUsbRemoved(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}

	/**
	 * Last forwarded event; like the others it returns true whenever mCallbackList is non-null.
	 */
	@Override
	public boolean onScreenSaverMode(int what, int arg1) {
		boolean ret = false;
		if (null == mCallbackList) {
			return ret;
		}

		ret = true;
		int i=mCallbackList.beginBroadcast();
		while(i > 0) {
			i--;
			try {
				mCallbackList.getBroadcastItem(i).onScreenSaverMode(what, arg1);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		mCallbackList.finishBroadcast();
		return ret;
	}
}
