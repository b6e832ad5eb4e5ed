/*
 * All three objects share the single banner slot name passed by the sealed base class.
 */
package track.event

import ads2.BannerAdSlot

sealed class UnlockNameEvent : BannerAdSlot("ta_unlock_na") {
    object Ta : UnlockNameEvent()
    object Km : UnlockNameEvent()
    object Qt : UnlockNameEvent()
}
