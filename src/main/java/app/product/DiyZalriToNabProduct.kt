/*
 * Singleton banner ad slot whose key is "diy_ai_style_nab", with no members.
 */
package app.product

import ads2.BannerAdSlot

object DiyZalriToNabProduct: BannerAdSlot("diy_ai_style_nab")
