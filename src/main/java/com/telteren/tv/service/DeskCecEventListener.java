/*
 * Forwards generic Message events to remote IEventClient callbacks over Binder through one lazily
 * built instance. addClient and removeClient register and unregister by binder. A map from binder
 * to interface lets removal find the registered callback, and a death hook clears the map for dead
 * clients.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IEventClient;
import com.telteren.android.tvapi.common.listener.OnEventListener;

import java.util.HashMap;

public class DeskCecEventListener implements OnEventListener {
    private static DeskCecEventListener mListener = null;
    private RemoteCallbackList<IEventClient> mClients = null;
    private HashMap<IBinder, IEventClient> mClientsMap = null;

    public static DeskCecEventListener getInstance() {
        if (mListener == null) {
            mListener = new DeskCecEventListener();
        }
        return mListener;
    }

    private DeskCecEventListener() {
        super();
        mClients = new RemoteCallbackList<IEventClient>() {
            @Override
            public void onCallbackDied(IEventClient client) {
                // Uses the same monitor as the other methods, so it waits while a broadcast in
                // onEvent is running.
                synchronized (DeskCecEventListener.this) {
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
	 * Synchronized, so addClient, removeClient and the death hook block until every client has
	 * been called and finishBroadcast has run.
	 */
	@Override
	public synchronized boolean onEvent(Message msg) {
		if (mClients == null) {
			return false;
		}

        int N = mClients.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // The same Message object is passed to each client; a RemoteException from one is
                // logged and the others are still called.
                mClients.getBroadcastItem(N).onEvent(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mClients.finishBroadcast();
        
		return true;
	}
}
