package unlock

import ads2.BannerAdSlot

object DetailPopTest1 : BannerAdSlot("tm_detail_pop1_na")
