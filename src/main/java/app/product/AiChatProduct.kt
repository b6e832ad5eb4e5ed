/*
 * Singleton banner ad slot keyed by "ai_chat_ba", with no added members.
 */
package app.product

import ads2.BannerAdSlot

object AiChatProduct: BannerAdSlot("ai_chat_ba") {
}
