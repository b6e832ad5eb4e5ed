package configs

import ads2.BannerAdSlot

/**
 * Banner ad slot configuration for mine cf na
 */
object MineCfNaConfig : BannerAdSlot("mine_cf_na")
