/*
 * Unlockable entry fixed to type "cool_font" that holds an optional ZalleRioResouce and the
 * preview text "Aa".
 */
package com.bralerix.data.model.pack

import com.bralerix.zallerio.model.ZalleRioResouce

class RalveTraUnlockZalleRio(
    unlockState: Int?,
    var zalleRioResource: ZalleRioResouce?
) : RalveTraUnlockItem(unlockState, "cool_font") {
    val preText = "Aa"
}
