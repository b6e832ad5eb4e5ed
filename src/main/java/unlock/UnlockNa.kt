package unlock

import ads2.BannerAdSlot

object UnlockNa : BannerAdSlot("tm_unlock_na")
