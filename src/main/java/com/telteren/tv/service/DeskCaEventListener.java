/*
 * Relays conditional-access events from CaManager to remote clients over Binder. A single lazily
 * built instance holds a RemoteCallbackList of client callbacks and a binder-to-interface map;
 * setClient and releaseClient keep both in step under the instance lock, and the list's death hook
 * clears map entries for dead clients. Every event method follows one pattern: snapshot the
 * clients with beginBroadcast, call the same-named client method on each from the last index down,
 * log and skip RemoteExceptions, call finishBroadcast and return true. The CaManager argument is
 * never forwarded; clients receive the type, action and value integers plus any extra object.
 */
package com.telteren.tv.service;

import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.telteren.android.tv.ICaEventClient;
import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.vo.CaLockService;
import com.telteren.android.tvapi.dtv.vo.CaStartIPPVBuyDlgInfo;

import java.util.HashMap;

public class DeskCaEventListener implements CaManager.OnCaEventListener {
    /**
     * Holds the registered callbacks. A broadcast works on the snapshot that beginBroadcast takes,
     * so clients added during one are reached only from the next event on.
     */
    private RemoteCallbackList<ICaEventClient> mCallbackList = null;
    /**
     * Binder-to-interface map used by releaseClient; edited only while holding this instance's
     * monitor.
     */
    private HashMap<IBinder, ICaEventClient> mMap = null;
    private static DeskCaEventListener mListener = null;

    /**
     * Returns the one shared instance, creating it on the first call.
     */
    public static DeskCaEventListener getInstance() {
        if (mListener == null) {
            mListener = new DeskCaEventListener();
        }
        return mListener;
    }

    private DeskCaEventListener() {
        super();
        mCallbackList = new RemoteCallbackList<ICaEventClient>() {
            // Invoked after RemoteCallbackList has already dropped a client whose process died, so
            // only the map entry remains to clear.
            @Override
            public void onCallbackDied(ICaEventClient client) {
                synchronized (DeskCaEventListener.this) {
                    mMap.remove(client.asBinder());
                }
            }
        };
        mMap = new HashMap<IBinder, ICaEventClient>();
    }

    public synchronized void setClient(IBinder binder) {
        if (binder != null) {
            ICaEventClient client = ICaEventClient.Stub.asInterface(binder);
            // A repeated binder replaces its entry rather than adding a second one, in both the
            // list and the map.
            mCallbackList.register(client);
            mMap.put(binder, client);
        }
    }

    public synchronized void releaseClient(IBinder binder) {
        // Binders never added, or already cleared by the death hook, are ignored.
        if (binder != null && mMap.containsKey(binder)) {
            ICaEventClient client = mMap.get(binder);
            mCallbackList.unregister(client);
            mMap.remove(binder);
        }
    }

	@Override
	public boolean onActionRequest(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        // With four clients N is 4, and items 3, 2, 1 and 0 are called in turn.
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onActionRequest(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // Closes the snapshot; skipping it would make the next beginBroadcast throw
        // IllegalStateException.
        mCallbackList.finishBroadcast();
        
		// True does not mean any client received the event.
		return true;	
	}

	@Override
	public boolean onDetitleReceived(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            // Forwards type, action and value unchanged; the m argument is dropped here, as in
            // every method.
            try {
                mCallbackList.getBroadcastItem(N).onDetitleReceived(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onEmailNotifyIcon(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onEmailNotifyIcon(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onEntitleChanged(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onEntitleChanged(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onHideIPPVDlg(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onHideIPPVDlg(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onHideOSDMessage(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            // Hide and show OSD events use different client signatures: this one takes three
            // integers, while onShowOSDMessage also takes a string.
            try {
                mCallbackList.getBroadcastItem(N).onHideOSDMessage(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onLockService(CaManager m, int type, int action, int value, CaLockService service) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Also passes the CaLockService object through, so it crosses Binder as an AIDL
                // parcelable.
                mCallbackList.getBroadcastItem(N).onLockService(type, action, value, service);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onOtaState(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onOtaState(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onRequestFeeding(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Feeding requests carry the same three integers as most other events here.
                mCallbackList.getBroadcastItem(N).onRequestFeeding(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onShowBuyMessage(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Same relay with only the three integers.
                mCallbackList.getBroadcastItem(N).onShowBuyMessage(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onShowFingerMessage(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                mCallbackList.getBroadcastItem(N).onShowFingerMessage(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onShowOSDMessage(CaManager m, int type, int action, int value, String str) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Forwards the message string as given alongside the three integers.
                mCallbackList.getBroadcastItem(N).onShowOSDMessage(type, action, value, str);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onShowProgressStrip(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Same relay with only the three integers.
                mCallbackList.getBroadcastItem(N).onShowProgressStrip(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onStartIppvBuyDlg(CaManager m, int type, int action, int value,
			CaStartIPPVBuyDlgInfo dlgInfo) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Passes the dlgInfo object through alongside the three integers.
                mCallbackList.getBroadcastItem(N).onStartIppvBuyDlg(type, action, value, dlgInfo);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

	@Override
	public boolean onUNLockService(CaManager m, int type, int action, int value) {
		if (mCallbackList == null) {
			return false;
		}
		
        int N = mCallbackList.beginBroadcast();

        while (N > 0) {
            N--;
            try {
                // Unlike onLockService, this event sends no CaLockService object.
                mCallbackList.getBroadcastItem(N).onUNLockService(type, action, value);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mCallbackList.finishBroadcast();
        
		return true;	
	}

}
