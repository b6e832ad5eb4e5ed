package unlock

import ads2.BannerAdSlot

object RetainNa : BannerAdSlot("tm_retain_na")
