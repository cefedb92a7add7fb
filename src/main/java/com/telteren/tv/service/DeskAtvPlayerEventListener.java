/*
 * Fans out analog TV tuning and signal lock events from the TV API to remote clients over Binder.
 * One lazily built instance keeps a RemoteCallbackList of client callbacks and a map from each
 * caller's IBinder to its interface. setClient and releaseClient change both under the instance
 * lock, and the list's death hook drops map entries for dead client processes. Each event method
 * snapshots the clients, calls the same-named client method on each, closes the broadcast and
 * returns true.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IAtvPlayerEventClient;
import com.telteren.android.tvapi.atv.listener.OnAtvPlayerEventListener;
import com.telteren.android.tvapi.atv.vo.AtvEventScan;

import java.util.HashMap;

public class DeskAtvPlayerEventListener implements OnAtvPlayerEventListener {

    private RemoteCallbackList<IAtvPlayerEventClient> mCallbackList = null;
    /**
     * Lets releaseClient find the interface registered for a binder; every path that edits it
     * holds this instance's monitor.
     */
    private HashMap<IBinder, IAtvPlayerEventClient> mMap = null;
    private static DeskAtvPlayerEventListener mListener = null;

    public static DeskAtvPlayerEventListener getInstance() {
        if (mListener == null) {
            mListener = new DeskAtvPlayerEventListener();
        }
        return mListener;
    }

    private DeskAtvPlayerEventListener() {
        super();
        mCallbackList = new RemoteCallbackList<IAtvPlayerEventClient>() {
            // Called by RemoteCallbackList after a client's process dies and the list has already
            // dropped it, so only the map needs clearing here.
            @Override
            public void onCallbackDied(IAtvPlayerEventClient client) {
                synchronized (DeskAtvPlayerEventListener.this) {
                    mMap.remove(client.asBinder());
                }
            }
        };
        mMap = new HashMap<IBinder, IAtvPlayerEventClient>();
    }

    public synchronized void setClient(IBinder binder) {
        if (binder != null) {
            IAtvPlayerEventClient client = IAtvPlayerEventClient.Stub.asInterface(binder);
            // Clients are keyed by binder, so calling this twice with one binder leaves a single
            // entry in both the list and the map.
            mCallbackList.register(client);
            mMap.put(binder, client);
        }
    }

    public synchronized void releaseClient(IBinder binder) {
        if (binder != null && mMap.containsKey(binder)) {
            IAtvPlayerEventClient client = mMap.get(binder);
            mCallbackList.unregister(client);
            mMap.remove(binder);
        }
    }
    
	@Override
	public boolean onAtvAutoTuningScanInfo(int inProgStatus, AtvEventScan userScanInfo) {
		if (mCallbackList == null) {
			return false;
		}

        // N is the client count from a snapshot; with three clients the loop calls items 2, 1 and
        // 0.
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onAtvAutoTuningScanInfo(inProgStatus, userScanInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Must follow beginBroadcast; a second beginBroadcast before this call throws
        // IllegalStateException.
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onAtvManualTuningScanInfo(int inProgStatus, AtvEventScan userScanInfo) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Same pattern as the automatic scan, passing the status and scan info through
                // unchanged.
                mCallbackList.getBroadcastItem(N).onAtvManualTuningScanInfo(inProgStatus, userScanInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onAtvProgramInfoReady(int inProgStatus) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onAtvProgramInfoReady(inProgStatus);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onSignalLock(int inProgStatus) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Lock and unlock each forward only the status integer.
                mCallbackList.getBroadcastItem(N).onSignalLock(inProgStatus);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onSignalUnLock(int inProgStatus) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onSignalUnLock(inProgStatus);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

}
