package unlock

import ads2.BannerAdSlot

object SetupNa : BannerAdSlot("tm_setup_na")
