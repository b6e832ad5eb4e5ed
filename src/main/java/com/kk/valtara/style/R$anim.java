/*
 * Two int animation-resource identifiers, both with the 0x7f01 prefix.
 */
package com.kk.valtara.style;

public final class R$anim {
        public static final int mbridge_reward_activity_open = 0x7f010038;
        public static final int mbridge_reward_activity_stay = 0x7f010039;
    }
