// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.common.listener;

public interface OnAudioEventListener {
    boolean onApSetVolumeEvent(int extra);
}
