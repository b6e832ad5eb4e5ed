/*
 * Defines three banner ad slots; Ta and Ta2 pass the same slot name, so they resolve to one name.
 */
package track.event

import ads2.BannerAdSlot

sealed class DetailNameEvent(name: String) : BannerAdSlot(name) {
    object Km: DetailNameEvent("km_detail_na")
    object Ta: DetailNameEvent("ta_detail_nab")
    object Ta2: DetailNameEvent("ta_detail_nab")
}
