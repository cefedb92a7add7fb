package com.telteren.android.tv;

interface IAudioEventClient {
    void onApSetVolumeEvent(int extra);
}
