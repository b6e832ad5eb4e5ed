package unlock

import ads2.BannerAdSlot

object DetailNab : BannerAdSlot("tm_detail_nab")
