/*
 * Km, Ta and Qt each bind a banner ad slot to their own letter event name.
 */
package track.event

import ads2.BannerAdSlot

sealed class LetterNameEvent(name: String) : BannerAdSlot(name) {
    object Km: LetterNameEvent("km_letter_na")
    object Ta: LetterNameEvent("ta_letter_na")
    object Qt: LetterNameEvent("qt_letter_na")
}
