package app.state

import ads2.BannerAdSlot

/**
 * Singleton banner ad slot created with the identifier st_unlock_na.
 */
object UnlockNaState : BannerAdSlot("st_unlock_na")
