/*
 * Singleton banner ad slot identified by the key "ai_chat_unlock_nab".
 */
package app.product

import ads2.BannerAdSlot

object AiChatUnlockNabProduct: BannerAdSlot("ai_chat_unlock_nab")
