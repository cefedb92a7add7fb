/*
 * Forwards sleep-timer, auto-sync, clock and EPG-timer calls to the timer interface of the tv
 * service and fetches that interface anew on each call. The two listener lists and mClientAdded
 * form shared state. The synchronized register and unregister methods change that state, and each
 * one ends in updateClient, so the registration on the service side follows whether either list is
 * non-empty. Incoming events arrive on mClient, which copies each list before it calls out.
 */
package com.telteren.android.tv;

import android.os.Message;
import android.os.RemoteException;

import com.telteren.android.tvapi.common.vo.EnumSleepTimeState;

import java.util.ArrayList;

/**
 * Client of the timer sub-service of the "tv" service. While it has listeners it keeps one event
 * client added to the timer service, and hands each timer event to every registered listener.
 */
public class TvTimerManager {
    private static TvTimerManager mInstance = null;

    private final ArrayList<OnCountdownEventListener> mCountdownListeners = new ArrayList<OnCountdownEventListener>();
    private final ArrayList<OnEpgTimerEventListener> mEpgTimerListeners = new ArrayList<OnEpgTimerEventListener>();
    /**
     * True while mClient is registered with the timer service. It changes only after addClient or
     * removeClient returns without a RemoteException, so a failed call is tried again on the next
     * register or unregister.
     */
    private boolean mClientAdded = false;

    public interface OnCountdownEventListener {
        boolean onCountdownEvent(int what, int arg1, int arg2);
    }

    public interface OnEpgTimerEventListener {
        boolean onEpgTimerEvent(int what, int arg1, int arg2);
    }

    /**
     * Every event goes to both lists, countdown listeners first, and the boolean each listener
     * returns is ignored.
     */
    private final IEventClient.Stub mClient = new IEventClient.Stub() {
        @Override
        public void onEvent(Message msg) {
            // Iterating over a copy lets a listener register or unregister during its callback
            // without breaking this loop.
            for (OnCountdownEventListener l : new ArrayList<OnCountdownEventListener>(mCountdownListeners)) {
                l.onCountdownEvent(msg.what, msg.arg1, msg.arg2);
            }
            for (OnEpgTimerEventListener l : new ArrayList<OnEpgTimerEventListener>(mEpgTimerListeners)) {
                l.onEpgTimerEvent(msg.what, msg.arg1, msg.arg2);
            }
        }
    };

    public static synchronized TvTimerManager getInstance() {
        if (mInstance == null) {
            mInstance = new TvTimerManager();
        }
        return mInstance;
    }

    private ITvTimer timer() throws RemoteException {
        return TvCommonManager.getTvService().getTvTimer();
    }

    public void setAutoSync(boolean isAutoSync) {
        try {
            timer().setAutoSync(isAutoSync);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public EnumSleepTimeState getSleepMode() {
        try {
            // The service returns an EnumSleepTimeState index; on RemoteException the first
            // declared constant is returned instead.
            return EnumSleepTimeState.values()[timer().getSleepMode()];
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return EnumSleepTimeState.values()[0];
    }

    public void setSleepMode(EnumSleepTimeState state) {
        try {
            timer().setSleepMode(state.ordinal());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public int getRtcClock() {
        try {
            return timer().getRtcClock();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void cancelEpgTimerEvent(int time, boolean flag) {
        try {
            timer().cancelEpgTimerEvent(time, flag);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void execEpgTimerAction() {
        try {
            timer().execEpgTimerAction();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public synchronized void registerOnCountdownEventListener(OnCountdownEventListener listener) {
        // Null listeners and listeners already present are not added; updateClient still runs and
        // returns at once when the registration already matches.
        if (listener != null && !mCountdownListeners.contains(listener)) {
            mCountdownListeners.add(listener);
        }
        updateClient();
    }

    public synchronized void unregisterOnCountdownEventListener(OnCountdownEventListener listener) {
        // Removing an unknown listener changes nothing; removing the last listener of both lists
        // removes mClient from the service.
        mCountdownListeners.remove(listener);
        updateClient();
    }

    public synchronized void registerOnEpgTimerEventListener(OnEpgTimerEventListener listener) {
        if (listener != null && !mEpgTimerListeners.contains(listener)) {
            mEpgTimerListeners.add(listener);
        }
        updateClient();
    }

    public synchronized void unregisterOnEpgTimerEventListener(OnEpgTimerEventListener listener) {
        mEpgTimerListeners.remove(listener);
        updateClient();
    }

    /** Adds the event client when the first listener comes and removes it after the last. */
    private void updateClient() {
        boolean wanted = !mCountdownListeners.isEmpty() || !mEpgTimerListeners.isEmpty();
        // Example: when the first listener arrives and no client is added yet, wanted is true and
        // mClientAdded is false, so addClient runs; a second listener gives true == true and
        // returns here.
        if (wanted == mClientAdded) {
            return;
        }
        try {
            if (wanted) {
                timer().addClient(mClient);
            } else {
                timer().removeClient(mClient);
            }
            mClientAdded = wanted;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
