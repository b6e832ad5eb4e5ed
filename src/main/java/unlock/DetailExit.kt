package unlock

import ads2.InterstitialAdSlot

object DetailExit : InterstitialAdSlot("tm_detail_exit_i")
