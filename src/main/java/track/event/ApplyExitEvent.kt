/*
 * Km, Ta and Qt each bind an interstitial ad slot to their own apply-exit event name.
 */
package track.event

import ads2.InterstitialAdSlot

sealed class ApplyExitEvent(eventName: String): InterstitialAdSlot(eventName) {
    object Km : ApplyExitEvent("km_apply_exit_i")
    object Ta : ApplyExitEvent("ta_apply_exit_i")
    object Qt : ApplyExitEvent("qt_apply_exit_i")
}
