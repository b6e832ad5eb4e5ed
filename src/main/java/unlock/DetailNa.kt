package unlock

import ads2.BannerAdSlot

object DetailNa : BannerAdSlot("tm_detail_na")
