/*
 * Km, Ta and Qt each bind an interstitial ad slot to their own detail-exit event name.
 */
package track.event

import ads2.InterstitialAdSlot

sealed class DetailExitEvent(eventName: String): InterstitialAdSlot(eventName) {
    object Km : DetailExitEvent("km_detail_exit_i")
    object Ta : DetailExitEvent("ta_detail_exit_i")
    object Qt : DetailExitEvent("qt_detail_exit_i")
}
