// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public enum EnumCableOperator {
    E_CABLE_OPERATOR_OTHERS,
    E_CABLE_OPERATOR_1,
    E_CABLE_OPERATOR_2,
    E_CABLE_OPERATOR_3,
    E_CABLE_OPERATOR_4
}
