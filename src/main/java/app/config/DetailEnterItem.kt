package app.config

import ads2.InterstitialAdSlot

/**slot value=cf_detail_enter_i*/
object DetailEnterItem : InterstitialAdSlot("cf_detail_enter_i")
