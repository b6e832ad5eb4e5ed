package app.config

import ads2.InterstitialAdSlot

/**slot value=cf_set_exit_i*/
object SetExitItem : InterstitialAdSlot("cf_set_exit_i")
