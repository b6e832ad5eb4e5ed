package themeclick

import android.view.View
import com.bralerix.data.model.ThemePageItem
import theme.ThemeTopViewHolder

/** A featured theme of the top row (both use [slot] 1): opens it. */
class ThemeClickListener(
    private val holder: ThemeTopViewHolder,
    private val item: ThemePageItem,
    private val slot: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.lifecycleProvider?.onThemeClick(item)
    }
}
