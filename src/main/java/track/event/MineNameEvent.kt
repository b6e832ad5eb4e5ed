/*
 * Km and Ta each bind a banner ad slot to their own name.
 */
package track.event

import ads2.BannerAdSlot

sealed class MineNameEvent(name: String) : BannerAdSlot(name) {
    object Km: MineNameEvent("mine_km_na")
    object Ta: MineNameEvent("mine_ta_na")
}
