package app.state

import ads2.BannerAdSlot

/**
 * Singleton banner ad slot created with the identifier st_preview_nab.
 */
object PreviewNabState : BannerAdSlot("st_preview_nab")
