/*
 * Exposes timer control over the ITvTimer binder by forwarding each call to the TvManager timer
 * manager, and fans timer events out through the DeskTimerEventListener singleton. The constructor
 * installs that listener on the device and also registers an in-process client, so the service
 * itself receives every timer event. When the countdown event arrives, that client posts work to
 * the main looper, which opens one CountDownTimerDialog. Device failures are caught as
 * TvCommonException and printed; the getters then return 0.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.view.WindowManager;

import com.telteren.android.tv.IEventClient;
import com.telteren.android.tv.ITvTimer;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.EnumSleepTimeState;
import com.telteren.tv.ui.CountDownTimerDialog;

/**
 * Sleep timer, RTC clock, auto time sync and EPG timer; relays timer events to clients and opens
 * the countdown dialog when an EPG timer counts down.
 */
public class TvTimerService extends ITvTimer.Stub {
    /** The timer event that CountDownTimerDialog handles as the EPG timer countdown. */
    private static final int EV_EPGTIMER_COUNTDOWN = 8;

    private Context mContext = null;
    /**
     * Bound to the main looper so the dialog is built on the UI thread whichever thread delivers
     * the event.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * In-process client that reacts only to the countdown event; every other event passes through
     * untouched.
     */
    private final IEventClient.Stub mCountdownClient = new IEventClient.Stub() {
        @Override
        public void onEvent(Message msg) {
            if (msg.what == EV_EPGTIMER_COUNTDOWN) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The check and show both run on the main thread, so repeated countdown
                        // events cannot stack a second dialog while one is up.
                        if (!CountDownTimerDialog.isCountDownTimerDialogShowing) {
                            CountDownTimerDialog dialog = new CountDownTimerDialog(mContext);
                            // A system alert window lets the dialog appear from a service context,
                            // which has no activity.
                            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            dialog.show();
                        }
                    }
                });
            }
        }
    };

    public TvTimerService(Context context) {
        mContext = context;
        TvManager.getInstance().getTimerManager().setOnTimerEventListener(DeskTimerEventListener.getInstance());
        // Added like any remote client, so it receives the same event stream as clients added
        // through addClient.
        DeskTimerEventListener.getInstance().addClient(mCountdownClient);
    }

    @Override
    public void setAutoSync(boolean isAutoSync) {
        try {
            TvManager.getInstance().getTimerManager().setAutoSync(isAutoSync);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getSleepMode() {
        try {
            return TvManager.getInstance().getTimerManager().getSleepMode().ordinal();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // 0 is the first EnumSleepTimeState ordinal, so a failed read looks the same as that
        // state.
        return 0;
    }

    @Override
    public void setSleepMode(int mode) {
        try {
            // A mode outside EnumSleepTimeState throws ArrayIndexOutOfBoundsException, which the
            // catch does not cover.
            TvManager.getInstance().getTimerManager().setSleepMode(EnumSleepTimeState.values()[mode]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getRtcClock() {
        try {
            return TvManager.getInstance().getTimerManager().getRtcClock();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void cancelEpgTimerEvent(int time, boolean flag) {
        try {
            TvManager.getInstance().getTimerManager().cancelEpgTimerEvent(time, flag);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void execEpgTimerAction() {
        try {
            TvManager.getInstance().getTimerManager().execEpgTimerAction();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addClient(IBinder client) {
        DeskTimerEventListener.getInstance().addClient(client);
    }

    @Override
    public void removeClient(IBinder client) {
        DeskTimerEventListener.getInstance().removeClient(client);
    }
}
