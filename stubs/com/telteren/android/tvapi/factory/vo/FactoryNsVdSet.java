// Stand-in for the TV set's middleware (a device): keeps values, no hardware.
package com.telteren.android.tvapi.factory.vo;

/** Non-standard video decoder settings of the factory menu. */
public class FactoryNsVdSet {
    public short aFEC_43;
    public short aFEC_44;
    public short aFEC_66_Bit76;
    public short aFEC_6E_Bit3210;
    public short aFEC_6E_Bit7654;
    public short aFEC_A0;
    public short aFEC_A1;
    public short aFEC_CB;
    public short aFEC_CF_Bit2_ATV;
    public short aFEC_CF_Bit2_AV;
    public short aFEC_D4;
    public short aFEC_D5_Bit2;
    public short aFEC_D7_HIGH_BOUND;
    public short aFEC_D7_LOW_BOUND;
    public short aFEC_D8_Bit3210;
    public short aFEC_D9_Bit0;
}
