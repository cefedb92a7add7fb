/*
 * Reads and sets the sound mode through the audio interface of the tv service, looking the service
 * up anew on each call. Any RemoteException, including the one thrown when the service is not
 * published, is printed, and getAudioSoundMode then returns 0.
 */
package com.telteren.android.tv;

import android.os.RemoteException;

/**
 * Client of the audio sub-service of the "tv" service.
 */
public class TvAudioManager {
    private static TvAudioManager mInstance = null;

    public static synchronized TvAudioManager getInstance() {
        if (mInstance == null) {
            mInstance = new TvAudioManager();
        }
        return mInstance;
    }

    public int getAudioSoundMode() {
        try {
            return TvCommonManager.getTvService().getTvAudio().getAudioSoundMode();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public void setAudioSoundMode(int mode) {
        try {
            TvCommonManager.getTvService().getTvAudio().setAudioSoundMode(mode);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
