/*
 * Forwards generic Message events to remote IEventClient callbacks over Binder via one shared,
 * lazily created instance. Callers add and remove clients by binder. A binder-to-interface map
 * lets removeClient find the registered callback, and the list's death hook clears map entries for
 * clients whose process died.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IEventClient;
import com.telteren.android.tvapi.common.listener.OnEventListener;

import java.util.HashMap;

public class DeskCiEventListener implements OnEventListener {
    private static DeskCiEventListener mListener = null;
    private RemoteCallbackList<IEventClient> mClients = null;
    private HashMap<IBinder, IEventClient> mClientsMap = null;

    public static DeskCiEventListener getInstance() {
        if (mListener == null) {
            mListener = new DeskCiEventListener();
        }
        return mListener;
    }

    private DeskCiEventListener() {
        super();
        mClients = new RemoteCallbackList<IEventClient>() {
            @Override
            public void onCallbackDied(IEventClient client) {
                // Taking the instance monitor here serializes map edits with addClient,
                // removeClient and onEvent.
                synchronized (DeskCiEventListener.this) {
                    mClientsMap.remove(client.asBinder());
                }
            }
        };
        mClientsMap = new HashMap<IBinder, IEventClient>();
    }

    public synchronized void addClient(IBinder binder) {
        if (binder != null) {
            IEventClient client = IEventClient.Stub.asInterface(binder);
            mClients.register(client);
            mClientsMap.put(binder, client);
        }
    }

    public synchronized void removeClient(IBinder binder) {
        if (binder != null && mClientsMap.containsKey(binder)) {
            IEventClient client = mClientsMap.get(binder);
            mClients.unregister(client);
            mClientsMap.remove(binder);
        }
    }

	/**
	 * Holds the instance lock for the whole broadcast, so client changes wait until all clients
	 * are called and the snapshot is closed.
	 */
	@Override
	public synchronized boolean onEvent(Message msg) {
		if (mClients == null) {
			return false;
		}

        // With two clients N is 2; item 1 is called, then item 0, and a RemoteException from
        // either is only logged.
        int N = mClients.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mClients.getBroadcastItem(N).onEvent(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mClients.finishBroadcast();
        
		return true;
	}

}
