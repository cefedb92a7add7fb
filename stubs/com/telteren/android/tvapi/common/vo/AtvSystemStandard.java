// Stand-in for the TV set's middleware (a device): a value type, no hardware.
package com.telteren.android.tvapi.common.vo;

public class AtvSystemStandard {
    /** ATV sound systems; each carries the value the device stores per program. */
    public enum EnumAtvSystemStandard {
        E_BG(0),
        E_DK(1),
        E_I(2),
        E_L(3),
        E_M(4),
        E_LP(5);

        public final int value;

        EnumAtvSystemStandard(int value) {
            this.value = value;
        }

        /** Returns the ordinal of the constant whose value is given, -1 when none has it. */
        public static int getOrdinalThroughValue(int value) {
            for (EnumAtvSystemStandard s : values()) {
                if (s.value == value) {
                    return s.ordinal();
                }
            }
            return -1;
        }
    }
}
