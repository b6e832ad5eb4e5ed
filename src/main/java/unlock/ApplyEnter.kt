package unlock

import ads2.InterstitialAdSlot

object ApplyEnter : InterstitialAdSlot("tm_apply_enter_i")
