/*
 * Singleton banner ad slot identified by the key "diy_ai_unlock_nab".
 */
package app.product

import ads2.BannerAdSlot

object DiyAiUnlockNabProduct: BannerAdSlot("diy_ai_unlock_nab")
