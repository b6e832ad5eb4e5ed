/*
 * Singleton banner ad slot identified by the key "rm_unlock_nab".
 */
package app.product

import ads2.BannerAdSlot

object RmUnlockNabProduct: BannerAdSlot("rm_unlock_nab")
