// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.factory.vo;

/** ADC gain and offset of one calibration table entry. */
public class PqlCalibrationData {
    public int redGain;
    public int greenGain;
    public int blueGain;
    public int redOffset;
    public int greenOffset;
    public int blueOffset;
}
