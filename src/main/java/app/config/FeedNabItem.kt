package app.config

import ads2.BannerAdSlot

/**slot value=cf_feed_nab*/
object FeedNabItem : BannerAdSlot("cf_feed_nab")
