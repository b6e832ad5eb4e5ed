package unlock

import ads2.BannerAdSlot

object SetupNab : BannerAdSlot("tm_setup_nab")
