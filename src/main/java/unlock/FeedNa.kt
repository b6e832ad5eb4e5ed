package unlock

import ads2.BannerAdSlot

object FeedNa : BannerAdSlot("tm_feed_na")
