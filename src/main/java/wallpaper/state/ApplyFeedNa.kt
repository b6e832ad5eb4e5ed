/*
 * Declares one shared BannerAdSlot instance built with "wp_apply_feed_na".
 */
package wallpaper.state

import ads2.BannerAdSlot

object ApplyFeedNa : BannerAdSlot("wp_apply_feed_na")
