/*
 * Singleton banner ad slot identified by the string diy_preview_na.
 */
package app.diy.track

import ads2.BannerAdSlot

object DiyPreviewNaEvent : BannerAdSlot("diy_preview_na")
