/*
 * Forwards common TV calls to TvManager and keeps two pieces of class-wide state, the last
 * input-source status and the source before the last switch. Both are guarded by the
 * TvCommonService class lock: the static synchronized methods and the synchronized blocks take the
 * same monitor. The constructor wires six Desk listener singletons into their device managers.
 * addClient and removeClient route a binder to one of those singletons by name. Device failures
 * are caught and printed, and getters then return a fallback value.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.IBinder;

import com.telteren.android.tv.ITvCommon;
import com.telteren.android.tv.ITvService;
import com.telteren.android.tvapi.atv.AtvManager;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;
import com.telteren.android.tvapi.common.vo.TvOsType;
import com.telteren.android.tvapi.dtv.common.CaManager;
import com.telteren.android.tvapi.dtv.common.DtvManager;

/**
 * Common TV functions: input source, supported modules, OSD language, and the event relays of the
 * TV, the players, CA and PVR, whose clients are handed in by listener name.
 */
public class TvCommonService extends ITvCommon.Stub {
    /**
     * Null until the first setInputSourceStatus call; getInputSourceStatus reports an empty array
     * until then.
     */
    private static short[] mInputSourceStatus = null;
    /**
     * Starts as E_INPUT_SOURCE_NONE, so isPreviousSourceDTV is false before any switch.
     */
    private static int mPreviousInputSource = TvOsType.EnumInputSource.E_INPUT_SOURCE_NONE.ordinal();

    private Context mContext = null;

    public TvCommonService(Context context, ITvService.Stub tvService) {
        mContext = context;
        // The TV listener starts activities and sends broadcasts, so it gets the context before
        // any event can reach it.
        DeskTvEventListener.getInstance().setContext(context);
        // Six listeners are installed, each a singleton that addClient can later reach by name.
        TvManager.getInstance().setOnTvEventListener(DeskTvEventListener.getInstance());
        TvManager.getInstance().getPlayerManager().setOnTvPlayerEventListener(DeskTvPlayerEventListener.getInstance());
        AtvManager.getAtvPlayerManager().setOnAtvPlayerEventListener(DeskAtvPlayerEventListener.getInstance());
        DtvManager.getDvbPlayerManager().setOnDtvPlayerEventListener(DeskDtvPlayerEventListener.getInstance());
        CaManager.getInstance().setOnCaEventListener(DeskCaEventListener.getInstance());
        TvManager.getInstance().getPvrManager().setOnPvrEventListener(DeskPvrEventListener.getInstance());
    }

    /** Keeps the input-source status that DeskTvEventListener read from the TV. */
    public static synchronized void setInputSourceStatus(short[] status) {
        // The array is stored as given, so later changes the caller makes to it show through here.
        mInputSourceStatus = status;
    }

    /** True when the source before the current one, set through this service, was DTV. */
    public static synchronized boolean isPreviousSourceDTV() {
        return mPreviousInputSource == TvOsType.EnumInputSource.E_INPUT_SOURCE_DTV.ordinal();
    }

    @Override
    public int[] getInputSourceStatus() {
        synchronized (TvCommonService.class) {
            // Copies under the lock into an int array, widening each short, so a caller never
            // holds the shared array.
            int[] status = new int[mInputSourceStatus == null ? 0 : mInputSourceStatus.length];
            for (int i = 0; i < status.length; i++) {
                status[i] = mInputSourceStatus[i];
            }
            return status;
        }
    }

    @Override
    public int getCurrentTvInputSource() {
        try {
            return TvManager.getInstance().getCurrentInputSource().ordinal();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // E_INPUT_SOURCE_NONE doubles as the failure result, so callers cannot tell a failed read
        // from no source.
        return TvOsType.EnumInputSource.E_INPUT_SOURCE_NONE.ordinal();
    }

    @Override
    public void setInputSource(int source) {
        // The current source is read before switching so it can become the previous one; if that
        // read fails, previous is E_INPUT_SOURCE_NONE.
        int previous = getCurrentTvInputSource();
        try {
            // A source index outside EnumInputSource throws ArrayIndexOutOfBoundsException, which
            // the catch does not cover.
            TvManager.getInstance().setInputSource(TvOsType.EnumInputSource.values()[source]);
            synchronized (TvCommonService.class) {
                // Updated only after the switch returned without throwing, so a failed switch
                // keeps the older previous source.
                mPreviousInputSource = previous;
            }
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean isSupportModule(int module) {
        return TvManager.getInstance().isSupportModule(module);
    }

    @Override
    public int getOsdLanguage() {
        try {
            return TvManager.getInstance().getOsdLanguage().ordinal();
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // -1 is not a valid ordinal, so callers can tell a failed read apart from a language.
        return -1;
    }

    @Override
    public void setOsdLanguage(int language) {
        try {
            TvManager.getInstance().setOsdLanguage(TvOsType.EnumLanguage.values()[language]);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
    }

    /** Hands a client to the listener of that name (the Desk listener's class name). */
    @Override
    public void addClient(String listenerName, IBinder client) {
        // A name that matches no case is ignored; a null name throws NullPointerException, as any
        // switch on a String does.
        switch (listenerName) {
            case "DeskTvEventListener": DeskTvEventListener.getInstance().setClient(client); break;
            case "DeskTvPlayerEventListener": DeskTvPlayerEventListener.getInstance().setClient(client); break;
            case "DeskAtvPlayerEventListener": DeskAtvPlayerEventListener.getInstance().setClient(client); break;
            case "DeskDtvPlayerEventListener": DeskDtvPlayerEventListener.getInstance().setClient(client); break;
            case "DeskCaEventListener": DeskCaEventListener.getInstance().setClient(client); break;
            case "DeskPvrEventListener": DeskPvrEventListener.getInstance().setClient(client); break;
        }
    }

    @Override
    public void removeClient(String listenerName, IBinder client) {
        // Uses the same names as addClient, so a binder leaves the listener it was added to.
        switch (listenerName) {
            case "DeskTvEventListener": DeskTvEventListener.getInstance().releaseClient(client); break;
            case "DeskTvPlayerEventListener": DeskTvPlayerEventListener.getInstance().releaseClient(client); break;
            case "DeskAtvPlayerEventListener": DeskAtvPlayerEventListener.getInstance().releaseClient(client); break;
            case "DeskDtvPlayerEventListener": DeskDtvPlayerEventListener.getInstance().releaseClient(client); break;
            case "DeskCaEventListener": DeskCaEventListener.getInstance().releaseClient(client); break;
            case "DeskPvrEventListener": DeskPvrEventListener.getInstance().releaseClient(client); break;
        }
    }
}
