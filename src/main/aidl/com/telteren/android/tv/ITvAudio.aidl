package com.telteren.android.tv;

interface ITvAudio {
    int getAudioSoundMode();
    void setAudioSoundMode(int mode);
    void addClient(in IBinder client);
    void removeClient(in IBinder client);
}
