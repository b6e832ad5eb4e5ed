/*
 * Km, Ta and Qt each bind a base ad slot to their own unlock event name.
 */
package track.event

import ads2.BaseAdSlot

sealed class UnlockRwEvent(name: String) : BaseAdSlot(name) {
    object Ta : UnlockRwEvent("ta_unlock_rw")
    object Km : UnlockRwEvent("km_unlock_rw")
    object Qt : UnlockRwEvent("qt_unlock_rw")
}
