package unlock

import ads2.BannerAdSlot

object MineTmNa : BannerAdSlot("mine_tm_na")
