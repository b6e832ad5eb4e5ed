/*
 * Defines the banner ad slot keyed by the string cf_set_banner.
 */
package app.config

import ads2.BannerAdSlot

object SetBannerItem : BannerAdSlot("cf_set_banner")
