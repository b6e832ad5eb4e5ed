/*
 * Declares one singleton banner ad slot, identified by a fixed key string.
 */
package app.elbevo

import ads2.BannerAdSlot

object SuperApplyBa : BannerAdSlot("supper_apply_ba")
