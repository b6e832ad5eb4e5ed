package unlock

import ads2.InterstitialAdSlot

object ApplyExit : InterstitialAdSlot("tm_apply_exit_i")
