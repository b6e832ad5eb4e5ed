package com.zalrara.kikaguide.moduleBussiness.theme.model

import androidx.annotation.Keep

@Keep
class ThemeList {
    var themeList: List<Theme>? = null
}
