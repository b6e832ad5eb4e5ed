/*
 * Six int attribute identifiers share the 0x7f04 prefix, and their low sixteen bits rise by one
 * from 0x051c.
 */
package com.kk.valtara.style;

public final class R$attr {
        public static final int mbridge_click = 0x7f04051c;
        public static final int mbridge_data = 0x7f04051d;
        public static final int mbridge_effect = 0x7f04051e;
        public static final int mbridge_effect_strategy = 0x7f04051f;
        public static final int mbridge_report = 0x7f040520;
        public static final int mbridge_strategy = 0x7f040521;
    }
