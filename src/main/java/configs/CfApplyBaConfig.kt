package configs

import ads2.BannerAdSlot

/**
 * Banner ad slot configuration for cf apply ba
 */
object CfApplyBaConfig : BannerAdSlot("cf_apply_ba")
