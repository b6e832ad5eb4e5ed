/*
 * Declares one singleton banner ad slot, identified by a fixed key string.
 */
package app.elbevo

import ads2.BannerAdSlot

object SuperFeedNa : BannerAdSlot("super_feed_na")
