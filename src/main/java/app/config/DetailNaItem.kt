package app.config

import ads2.BannerAdSlot

/**slot value=cf_detail_na*/
object DetailNaItem : BannerAdSlot("cf_detail_na")
