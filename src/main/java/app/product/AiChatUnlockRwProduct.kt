/*
 * Singleton BaseAdSlot identified by the key "ai_chat_unlock_rw", with no extra members.
 */
package app.product

import ads2.BaseAdSlot

object AiChatUnlockRwProduct: BaseAdSlot("ai_chat_unlock_rw") {
}
