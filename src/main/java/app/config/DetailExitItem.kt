package app.config

import ads2.InterstitialAdSlot

/**slot value=cf_detail_exit_i*/
object DetailExitItem : InterstitialAdSlot("cf_detail_exit_i")
