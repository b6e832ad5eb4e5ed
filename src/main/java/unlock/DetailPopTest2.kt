package unlock

import ads2.BannerAdSlot

object DetailPopTest2 : BannerAdSlot("tm_detail_pop2_na")
