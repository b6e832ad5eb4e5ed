/*
 * Singleton ad slot built directly on BaseAdSlot, identified by diy_unlock_rw.
 */
package app.diy.track

import ads2.BaseAdSlot

object DiyUnlockRwEvent : BaseAdSlot("diy_unlock_rw")
