/*
 * Singleton BaseAdSlot identified by the key "diy_ai_unlock_rw", with no extra members.
 */
package app.product

import ads2.BaseAdSlot

object DiyAiUnlockRwProduct: BaseAdSlot("diy_ai_unlock_rw")
