package app.config

import ads2.BaseAdSlot

/**slot value=cf_unlock_rw*/
object UnlockRwItem : BaseAdSlot("cf_unlock_rw")
