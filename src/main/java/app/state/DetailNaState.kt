package app.state

import ads2.BannerAdSlot

/**
 * Singleton banner ad slot created with the identifier st_detail_na.
 */
object DetailNaState : BannerAdSlot("st_detail_na")
