/*
 * Relays the TV API's set-volume event to remote clients over Binder through one lazily built
 * instance. Clients are added and removed by binder under the instance lock. A map from binder to
 * interface lets removal find the registered callback, and a death hook clears map entries of dead
 * clients.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IAudioEventClient;
import com.telteren.android.tvapi.common.listener.OnAudioEventListener;

import java.util.HashMap;

public class DeskAudioEventListener implements OnAudioEventListener{

    private RemoteCallbackList<IAudioEventClient> mCallbackList = null;
    private HashMap<IBinder, IAudioEventClient> mMap = null;
    private static DeskAudioEventListener mListener = null;

    public static DeskAudioEventListener getInstance() {
        if (mListener == null) {
            mListener = new DeskAudioEventListener();
        }
        return mListener;
    }

    private DeskAudioEventListener() {
        super();
        mCallbackList = new RemoteCallbackList<IAudioEventClient>() {
            // Runs after the list has dropped a dead client; it takes the same lock as setClient
            // and releaseClient before editing the map.
            @Override
            public void onCallbackDied(IAudioEventClient client) {
                synchronized (DeskAudioEventListener.this) {
                    mMap.remove(client.asBinder());
                }
            }
        };
        mMap = new HashMap<IBinder, IAudioEventClient>();
    }
    
    public synchronized void setClient(IBinder binder) {
        if (binder != null) {
            IAudioEventClient client = IAudioEventClient.Stub.asInterface(binder);
            mCallbackList.register(client);
            mMap.put(binder, client);
        }
    }

    public synchronized void releaseClient(IBinder binder) {
        if (binder != null && mMap.containsKey(binder)) {
            IAudioEventClient client = mMap.get(binder);
            mCallbackList.unregister(client);
            mMap.remove(binder);
        }
    }

    
	@Override
	public boolean onApSetVolumeEvent(int extra) {
		if (mCallbackList == null) {
			return false;
		}
		
        // Snapshot count; each client gets onApSetVolumeEvent with the same extra value, failures
        // are logged and skipped, and finishBroadcast closes the snapshot.
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onApSetVolumeEvent(extra);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

}
