/*
 * Gson model whose themes come from the theme_list key.
 */
package com.bralerix.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

@Keep
data class ThemeList(
    @SerializedName("theme_list")
    val themes: List<Theme>?
) {
    companion object {
        /**
         * A shared instance with null themes, not an empty list.
         */
        val EMPTY =
            ThemeList(null)
    }
}
