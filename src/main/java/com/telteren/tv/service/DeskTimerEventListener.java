/*
 * Fans a generic timer Message out to every registered IEventClient over Binder. addClient and
 * removeClient keep a RemoteCallbackList and a binder-to-proxy map in step, and the list's death
 * hook removes map entries for dead client processes.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.Message;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.IEventClient;
import com.telteren.android.tvapi.common.listener.OnEventListener;

import java.util.HashMap;

public class DeskTimerEventListener implements OnEventListener {
    private RemoteCallbackList<IEventClient> mClients = null;
    private HashMap<IBinder, IEventClient> mClientsMap = null;
    private static DeskTimerEventListener mListener = null;

    private DeskTimerEventListener() {
        mClients = new RemoteCallbackList<IEventClient>() {
            public void onCallbackDied(final IEventClient callback) {
                synchronized (DeskTimerEventListener.this) {
                    mClientsMap.remove(callback.asBinder());
                }
            }
        };
        mClientsMap = new HashMap<IBinder, IEventClient>();
    }

    public static DeskTimerEventListener getInstance() {
        if (mListener == null)
            mListener = new DeskTimerEventListener();
        return mListener;
    }

    public synchronized void addClient(IBinder binder) {
        if (binder != null) {
            IEventClient client = IEventClient.Stub.asInterface(binder);
            mClients.register(client);
            mClientsMap.put(binder, client);
        }
    }

    /**
     * Ignores null and any binder that was not added, or was already dropped after its process
     * died.
     */
    public synchronized void removeClient(IBinder binder) {
        if (binder != null && mClientsMap.containsKey(binder)) {
            IEventClient client = mClientsMap.get(binder);
            mClients.unregister(client);
            mClientsMap.remove(binder);
        }
    }

    /**
     * Unlike the DTV and PVR listeners, this broadcast is synchronized on the instance, so it
     * cannot interleave with addClient, removeClient or the death hook's map update. The same
     * Message object is passed to every client.
     */
    public synchronized boolean onEvent(Message msg) {
        if (mClients == null) return false;
        int nCount = mClients.beginBroadcast();
        while (nCount-- > 0) {
            try {
                mClients.getBroadcastItem(nCount).onEvent(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mClients.finishBroadcast();
        return true;
    }
}
