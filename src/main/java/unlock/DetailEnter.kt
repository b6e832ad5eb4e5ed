package unlock

import ads2.InterstitialAdSlot

object DetailEnter : InterstitialAdSlot("tm_detail_enter_i")
