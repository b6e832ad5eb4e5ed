/*
 * Shared tab text sizes and colour pairs, each pair ordered selected first, unselected second.
 */
package app.ui.util

import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.ikeyboard.theme.pink.rgb.heart.R

object TabStyles {
    /* Tab text styles */
    val tabTextSizes = Pair(14f, 14f) // first = selected, second = unselected

    /* Tab colors: first = selected color, second = unselected color */
    val selectedTabColors by lazy {
        // Resolved once on first access, so AppContextHolder must already hold a context by then.
        val context = AppContextHolder.getInstance().getContext()
        Pair(
            ContextCompat.getColor(context, R.color.tab_text_selected_color),
            ContextCompat.getColor(context, R.color.tab_text_normal_color)
        )
    }

    /**
     * Both entries are white, so tabs look the same selected or not.
     */
    val whiteTabColors by lazy {
        val context = AppContextHolder.getInstance().getContext()
        Pair(
            ContextCompat.getColor(context, R.color.white),
            ContextCompat.getColor(context, R.color.white)
        )
    }
}
