/*
 * Km, Ta and Qt each bind an interstitial ad slot to their own detail-enter event name.
 */
package track.event

import ads2.InterstitialAdSlot

sealed class DetailEnterEvent(eventName: String): InterstitialAdSlot(eventName) {
    object Km : DetailEnterEvent("km_detail_enter_i")
    object Ta : DetailEnterEvent("ta_detail_enter_i")
    object Qt : DetailEnterEvent("qt_detail_enter_i")
}
