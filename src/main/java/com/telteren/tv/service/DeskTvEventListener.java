/*
 * Receives TV event callbacks from the TvManager layer and relays them. Some go to remote
 * ITvEventClient processes; others become activity launches, service starts and broadcasts on the
 * stored Context. Clients join through setClient and leave through releaseClient, which keep the
 * RemoteCallbackList and the binder-to-client map in step, and the list's death callback removes a
 * client whose process dies from the map. The popup, scart-mute, screen-saver and signal
 * lock/unlock events are forwarded to every registered client. onUnityEvent dispatches on the arg1
 * code to switch input sources, set the system clock or refresh input source status. One instance
 * is shared through getInstance, and setContext must be called before onUnityEvent handles any
 * code that launches or broadcasts, since those paths dereference mContext.
 */
package com.telteren.tv.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.telteren.android.tv.ITvEventClient;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.listener.OnTvEventListener;
import com.telteren.android.tvapi.common.vo.Enum3dType;
import com.telteren.android.tvapi.common.vo.TvOsType;

import java.util.HashMap;

public class DeskTvEventListener implements OnTvEventListener{
    /**
     * Lazily created shared instance handed out by getInstance.
     */
    private static  DeskTvEventListener mListener = null;
    /**
     * Last source requested by an input-source-change event (code 273), decoded from arg2 as an
     * EnumInputSource ordinal.
     */
    private TvOsType.EnumInputSource inputSource = null;
    /**
     * Used to start activities, start the pip service and send broadcasts, so it must be non-null
     * before onUnityEvent receives those codes.
     */
    private Context mContext = null;

    /* auto switch priority per input source ordinal, higher wins */
    private int[]	sourceSwitchLevel	=	{
                                 37, 1, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 16, 0, 0, 0,
                                 0, 0, 0, 38, 39, 40, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
                                };
    /**
     * Latest per-source status array fetched with the GetInputSourceStatus command for codes 274
     * to 276. It is indexed by input source ordinal, a nonzero entry counts as a live signal in
     * the auto-switch loop, and it is null when the fetch failed.
     */
    private short[] sourceStatus = null;
    /**
     * Holds the registered remote clients and delivers broadcasts to them; its death callback
     * keeps mMap in step.
     */
    private RemoteCallbackList<ITvEventClient> mCallbackList = null;
    /**
     * Maps each client binder to the proxy registered for it, so releaseClient can unregister the
     * same object setClient registered.
     */
    private HashMap<IBinder, ITvEventClient> mMap = null;

    /**
     * The 4K2K HDMI notifications here and below are not acted on; returning false reports them as
     * unhandled.
     */
    public boolean on4k2kHDMIDisableDualView(int what, int arg1, int arg2) {
        return false;
    }

    public boolean on4k2kHDMIDisablePip(int what, int arg1, int arg2) {
        return false;
    }

    public boolean on4k2kHDMIDisablePop(int what, int arg1, int arg2) {
        return false;
    }

    public boolean on4k2kHDMIDisableTravelingMode(int what, int arg1, int arg2) {
        return false;

    }

    @Override
    public boolean onAtscPopupDialog(int what, int arg1, int arg2) {
        // Each forwarding method follows this pattern: false when there is no callback list,
        // otherwise true after every client has been tried.
        if (mCallbackList == null) {
            return false;
        }
        // beginBroadcast returns the client count and must be paired with finishBroadcast below;
        // items are read by index from count-1 down to 0.
        int num = mCallbackList.beginBroadcast();
        while (num > 0) {
            num --;
            try {
                // A RemoteException from one client is only printed, so the remaining clients
                // still receive the event.
                mCallbackList.getBroadcastItem(num).onAtscPopupDialog(what, arg1, arg2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Closes the broadcast opened above; without it the next beginBroadcast on this list would
        // throw IllegalStateException.
        mCallbackList.finishBroadcast();
        return true;
    }

    @Override
    public boolean onDeadthEvent(int what, int arg1, int arg2) {
            // Death events are ignored and reported as unhandled.
            return false;
    }

    @Override
    public boolean onDtvReadyPopupDialog(int what, int arg1, int arg2) {
        if (mCallbackList == null) {
            return false;
        }
        int num = mCallbackList.beginBroadcast();
        while (num > 0) {
            num --;
            try {
                mCallbackList.getBroadcastItem(num).onDtvReadyPopupDialog(what, arg1, arg2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        return true;
    }

    @Override
    public boolean onScartMuteOsdMode(int what) {
        if (mCallbackList == null) {
            return false;
        }
        int num = mCallbackList.beginBroadcast();
        while (num > 0) {
            num --;
            try {
                mCallbackList.getBroadcastItem(num).onScartMuteOsdMode(what);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        return true;
    }

    @Override
    public boolean onScreenSaverMode(int what, int arg1, int arg2) {
        if (mCallbackList == null) {
            return false;
        }
        int num = mCallbackList.beginBroadcast();
        while (num > 0) {
            num --;
            try {
                mCallbackList.getBroadcastItem(num).onScreenSaverMode(what, arg1, arg2);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        return true;
    }

    @Override
    public boolean onSignalLock(int what) {
        if (mCallbackList == null) {
            return false;
        }
        int num = mCallbackList.beginBroadcast();
        while (num > 0) {
            num --;
            try {
                mCallbackList.getBroadcastItem(num).onSignalLock(what);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        return true;
    }

    @Override
    public boolean onSignalUnlock(int what) {
        if (mCallbackList == null) {
            return false;
        }
        int num = mCallbackList.beginBroadcast();
        while (num > 0) {
            num --;
            try {
                mCallbackList.getBroadcastItem(num).onSignalUnlock(what);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        return true;
    }

    /**
     * Dispatches on arg1 as an event code, with arg2 as its payload; every path, including unknown
     * codes, returns true.
     */
    @Override
    public boolean onUnityEvent(int what, int arg1, int arg2) {
        // input source changed
        if (273 == arg1) {
            // arg2 must be a valid EnumInputSource ordinal; values()[arg2] throws
            // ArrayIndexOutOfBoundsException otherwise.
            inputSource = TvOsType.EnumInputSource.values()[arg2];
            // Stays E_INPUT_SOURCE_NONE if querying the current source throws.
            TvOsType.EnumInputSource	curInputSource = TvOsType.EnumInputSource.E_INPUT_SOURCE_NONE;
            try{
                curInputSource = TvManager.getInstance().getCurrentInputSource() ;
            }catch(Exception e) {
                e.printStackTrace();
            }

            // There are three cases by ordinal. A target at or past STORAGE opens the main
            // activity. Otherwise, leaving a current source at or past STORAGE goes through the
            // progress activity with the target as an extra. Otherwise the source is switched here
            // and the root TV activity is shown.
            if (inputSource.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal()) {
                Intent intent = new Intent();
                ComponentName comp = new ComponentName("com.telteren.ui.activity.main", "com.telteren.ui.activity.main.MainActivity");
                intent.setComponent(comp);
                intent.setAction(Intent.ACTION_VIEW);
                // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a non-Activity
                // context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // This launch is not inside a try, so a failed start propagates out of
                // onUnityEvent.
                mContext.startActivity(intent);
            } else if (curInputSource.ordinal() >= TvOsType.EnumInputSource.E_INPUT_SOURCE_STORAGE.ordinal()) {
                Intent intent = new Intent("com.telteren.tvsetting.hotkey.intent.action.ProgressActivity");
                intent.putExtra("task_tag", "input_source_changed");
                intent.putExtra("inputSource", TvOsType.EnumInputSource.values()[arg2]);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    // The switch is requested before the launch; if it throws, the error is
                    // printed and the activity is still launched.
                    TvManager.getInstance().setInputSource(inputSource);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                Intent intent = new Intent("mstar.tvsetting.ui.intent.action.RootActivity");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if (1895 == arg1) {
            // Codes 1895 and 1896 only log; 1895 logs only when arg2 is above the EN_3D_NONE
            // ordinal.
            if (arg2 > Enum3dType.EN_3D_NONE.ordinal()) {
                Log.i("DeskTvEventListener", "#########Enable 3D Mode##########\n");
            }
        }
        else if (1896 == arg1 ) {
            Log.i("DeskTvEventListener", "#########Disable 3D Mode##########\n");
        }
        else if (1929 == arg1) {
            // Non-positive values are ignored. Casting to long before multiplying keeps the
            // product from overflowing int: arg2 = 3,000,000 seconds gives 3,000,000,000 ms,
            // beyond the int maximum of 2,147,483,647.
            if (arg2 > 0) {
                /* arg2 is UTC time in seconds */
                long systemTime = ((long)arg2)*1000;
                SystemClock.setCurrentTimeMillis(systemTime);
            }
        }
        else if (768 == arg1) {
            Log.i("DeskTvEventListener", "#########Exit Sub Win##########\n");
            // Asks the pip service to remove the sub window; a failure to start it is printed and
            // otherwise ignored.
            Intent intent = new Intent("com.telteren.pipservice");
            intent.putExtra("cmd", "removepip");
            try {
                mContext.startService(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (274 == arg1) {
            try {
                // Codes 274 and 275 refresh the shared status in TvCommonService and rebroadcast
                // arg2 unchanged; they differ only in the broadcast action. On failure the status
                // is published as null.
                sourceStatus = TvManager.getInstance().setTvosCommonCommand("GetInputSourceStatus");
            } catch(Exception e) {
                e.printStackTrace();
                sourceStatus = null;
            }

            TvCommonService.setInputSourceStatus(sourceStatus);

            Intent intent = new Intent();
            intent.setAction("com.telteren.tv.service.COMMON_EVENT_SIGNAL_STATUS_UPDATE");
            intent.putExtra("SwitchSourceIndex", arg2);
            Log.d("DeskTvEventListener", "Broadcast, input source status changes! ");
            mContext.sendBroadcast(intent);
        }
        else if (275 == arg1) {
            try {
                sourceStatus = TvManager.getInstance().setTvosCommonCommand("GetInputSourceStatus");
            } catch(Exception e) {
                e.printStackTrace();
                sourceStatus = null;
            }

            TvCommonService.setInputSourceStatus(sourceStatus);

            Intent intent = new Intent();
            intent.setAction("com.telteren.tv.service.COMMON_EVENT_SIGNAL_AUTO_SWITCH");
            intent.putExtra("SwitchSourceIndex", arg2);
            Log.d("DeskTvEventListener", "Broadcast, input source status changes! ");
            mContext.sendBroadcast(intent);
        }
        else if (276 == arg1) {
            try {
                sourceStatus = TvManager.getInstance().setTvosCommonCommand("GetInputSourceStatus");
            } catch(Exception e) {
                e.printStackTrace();
                sourceStatus = null;
            }

            TvCommonService.setInputSourceStatus(sourceStatus);

            int highestPriority = 0;
            int sourceIndex = -1;

            /*
             * Pick the source with a signal and the highest priority;
             * if none has a signal, fall back to DTV or ATV depending on the previous source
             */
            for (int i = 0; i < TvOsType.EnumInputSource.E_INPUT_SOURCE_NUM.ordinal(); i++) {
                // The strict greater-than means a level-0 source is never picked and a tie keeps
                // the lower ordinal. For example, with signals at ordinals 0 (level 37) and 23
                // (level 38), 23 is chosen. A null status skips every source.
                if (sourceStatus != null && sourceStatus[i] != 0 && sourceSwitchLevel[i] > highestPriority) {
                    sourceIndex = i;
                    highestPriority = sourceSwitchLevel[i];
                }
            }

            // sourceIndex is still -1 only when no candidate passed the test above, so the
            // broadcast always carries a real ordinal.
            if (sourceIndex == -1) {
                // This is the fallback when no source qualified: DTV if the previous source was
                // DTV, otherwise ATV.
                if (true == TvCommonService.isPreviousSourceDTV()) {
                    sourceIndex = TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV.ordinal();
                } else {
                    sourceIndex = TvOsType.EnumInputSource.E_INPUT_SOURCE_ATV.ordinal();
                }
            }

            Intent intent = new Intent();
            intent.setAction("com.telteren.tv.service.COMMON_EVENT_SIGNAL_AUTO_SWITCH");
            intent.putExtra("SwitchSourceIndex", sourceIndex);
            Log.d("DeskTvEventListener", "Broadcast, input source status changes! ");
            mContext.sendBroadcast(intent);
        }
        else if (1024 == arg1) {
            // Code 1024 forwards arg2 as an x position in a broadcast.
            Log.i("DeskTvEventListener", "@@@___what is :" + what + "___arg2 is :" + arg2);

            Intent intent = new Intent();
            intent.setAction("com.telteren.tv.service.GOLDEN_LEFT_EYE");
            intent.putExtra("position_x", arg2);
            Log.d("root broadcast", "Broadcast, position x  changes! ");
            mContext.sendBroadcast(intent);
        }

        return true;
    }

    /**
     * Creates the instance on the first call and returns that same instance on later calls.
     */
    public static DeskTvEventListener getInstance() {
        if (mListener == null) {
            mListener = new DeskTvEventListener();
        }
        return mListener;
    }


 private DeskTvEventListener() {
    // Overrides onCallbackDied so a client whose process died is also dropped from mMap. It locks
    // the outer instance, the same lock that setClient and releaseClient hold.
    this.mCallbackList = new RemoteCallbackList<ITvEventClient>() {
        @Override
        public void onCallbackDied(ITvEventClient callback) {
            synchronized (DeskTvEventListener.this) {
                mMap.remove(callback.asBinder());
            }
        }
    };
    this.mMap = new HashMap<IBinder, ITvEventClient>();
}

    /**
     * set Client to TvEventListener, if Client is called, this Listener will make a CallBack
     * @param binder
     */
    public synchronized void setClient(IBinder binder) {
        if (binder != null) {
            // A null binder is ignored; registering the same binder again overwrites its map entry
            // with the new proxy.
            ITvEventClient client = ITvEventClient.Stub.asInterface(binder);
            mCallbackList.register(client);
            mMap.put(binder, client);
        }
    }

    /**
     * release client
     * @param binder
     */
    public synchronized void releaseClient(IBinder binder) {
        // Only binders recorded by setClient are released; unknown or null binders are ignored.
        if (binder != null && mMap.containsKey(binder)) {
            ITvEventClient client = mMap.get(binder);
            mCallbackList.unregister(client);
            mMap.remove(binder);
        }
    }

    /**
     * Replaces any earlier context; later events use whichever context was set last.
     */
    public void setContext(Context context) {
        mContext = context;
    }
}
