package unlock

import ads2.BannerAdSlot

object UnlockNab : BannerAdSlot("tm_unlock_nab")
