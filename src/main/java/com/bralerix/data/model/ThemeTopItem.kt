/*
 * Pairs a banner config with a list of ThemePageItem entries as one Item.
 */
package com.bralerix.data.model

import com.bralerix.ui.main.home2.data.HomeBannerConfig

data class ThemeTopItem(val bannerData: HomeBannerConfig, val themeList: List<ThemePageItem>) :
    Item
