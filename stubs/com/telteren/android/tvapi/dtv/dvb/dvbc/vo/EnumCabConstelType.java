// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.dtv.dvb.dvbc.vo;

public enum EnumCabConstelType {
    E_CAB_QAM16,
    E_CAB_QAM32,
    E_CAB_QAM64,
    E_CAB_QAM128,
    E_CAB_QAM256
}
