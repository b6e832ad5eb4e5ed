package app.config

import ads2.BannerAdSlot

/**slot value=cf_unlock_na*/
object UnlockNaItem : BannerAdSlot("cf_unlock_na")
