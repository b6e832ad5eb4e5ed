package app.config

import ads2.BannerAdSlot

/**slot value=cf_detail_nab*/
object DetailNabItem : BannerAdSlot("cf_detail_nab")
