/*
 * Defines three banner ad slots; Ta and Ta2 pass the same slot name, while Km differs.
 */
package track.event

import ads2.BannerAdSlot

sealed class FeedNameEvent(name: String) : BannerAdSlot(name) {
    object Km: FeedNameEvent("km_feed_nab")
    object Ta: FeedNameEvent("ta_feed_na")
    object Ta2: FeedNameEvent("ta_feed_na")
}
