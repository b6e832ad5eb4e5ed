/*
 * Declares one singleton ad slot on the generic BaseAdSlot, keyed by a fixed string.
 */
package app.elbevo

import ads2.BaseAdSlot

object SuperUnlockRw : BaseAdSlot("super_unlock_rw")
