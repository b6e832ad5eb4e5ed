package app.config

import ads2.BannerAdSlot

/**slot value=cf_letter_na*/
object LetterNaItem : BannerAdSlot("cf_letter_na")
