/*
 * Sound mode control for binder clients: the constructor registers the DeskAudioEventListener
 * singleton as the device's audio event listener, and the client methods hand binders to that same
 * listener. Reads come from the settings store, not from the device.
 */
package com.telteren.tv.service;

import android.content.Context;
import android.os.IBinder;

import com.telteren.android.tv.ITvAudio;
import com.telteren.android.tvapi.common.TvManager;
import com.telteren.android.tvapi.common.exception.TvCommonException;

/**
 * Sound mode, kept in the sound settings, and the relay of audio events to clients.
 */
public class TvAudioService extends ITvAudio.Stub {
    private Context mContext = null;

    public TvAudioService(Context context) {
        mContext = context;
        // Registering here means audio events reach the listener from the moment the service is
        // built, before any client is added.
        TvManager.getInstance().getAudioManager().setOnAudioEventListener(DeskAudioEventListener.getInstance());
    }

    @Override
    public int getAudioSoundMode() {
        // Returns the stored mode, which can differ from the device if a device call failed
        // earlier.
        return DatabaseDesk.getInstance(mContext).querySoundMode();
    }

    @Override
    public void setAudioSoundMode(int mode) {
        try {
            TvManager.getInstance().getAudioManager().setSoundMode(mode);
        } catch (TvCommonException e) {
            e.printStackTrace();
        }
        // Runs even when the device call threw TvCommonException, so the stored mode follows the
        // request rather than the device.
        DatabaseDesk.getInstance(mContext).updateSoundMode(mode);
    }

    @Override
    public void addClient(IBinder client) {
        DeskAudioEventListener.getInstance().setClient(client);
    }

    @Override
    public void removeClient(IBinder client) {
        DeskAudioEventListener.getInstance().releaseClient(client);
    }
}
