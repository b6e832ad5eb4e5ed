package unlock

import ads2.BaseAdSlot

/** Rewarded ad that unlocks a theme. */
object TmUnlockRw : BaseAdSlot("tm_unlock_rw")
