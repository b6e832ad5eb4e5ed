package app.state

import ads2.BaseAdSlot

/**
 * Singleton ad slot built directly on BaseAdSlot, with the identifier st_unlock_rw.
 */
object UnlockRwState : BaseAdSlot("st_unlock_rw")
