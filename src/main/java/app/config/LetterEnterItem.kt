package app.config

import ads2.InterstitialAdSlot

/**slot value=cf_letter_enter_i*/
object LetterEnterItem : InterstitialAdSlot("cf_letter_enter_i")
