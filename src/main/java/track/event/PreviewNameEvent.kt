package track.event

import ads2.BannerAdSlot

/**
 * All three objects share the single slot name fixed here.
 */
sealed class PreviewNameEvent : BannerAdSlot("ta_preview_nab") {
    object Km : PreviewNameEvent()
    object Ta : PreviewNameEvent()
    object Qt : PreviewNameEvent()
}
