package app.config

import ads2.InterstitialAdSlot

/**slot value=cf_letter_exit_i*/
object LetterExitItem : InterstitialAdSlot("cf_letter_exit_i")
