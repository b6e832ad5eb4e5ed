/*
 * Four theme and style identifiers with prefix 0x7f14, consecutive from 0x7f1405ad to 0x7f1405b0.
 */
package com.kk.valtara.style;

public final class R$style {
        public static final int mbridge_common_activity_style = 0x7f1405ad;
        public static final int mbridge_reward_theme = 0x7f1405ae;
        public static final int mbridge_transparent_common_activity_style = 0x7f1405af;
        public static final int mbridge_transparent_theme = 0x7f1405b0;
    }
