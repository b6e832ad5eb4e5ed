/*
 * Km, Ta and Qt each bind an interstitial ad slot to their own apply-enter event name.
 */
package track.event

import ads2.InterstitialAdSlot

sealed class ApplyEnterEvent(eventName: String): InterstitialAdSlot(eventName) {
    object Km : ApplyEnterEvent("km_apply_enter_i")
    object Ta : ApplyEnterEvent("ta_apply_enter_i")
    object Qt : ApplyEnterEvent("qt_apply_enter_i")
}
