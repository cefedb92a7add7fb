// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class DtvSoundEffect {
    public int preScale;
    public int peqBandNumber;
    /** One slot per PEQ band; the caller fills the slots it uses. */
    public SoundParameterPeq[] soundParameterPeqs = new SoundParameterPeq[8];
}
