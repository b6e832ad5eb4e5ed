package app.ui.ralvetra

import androidx.recyclerview.widget.GridLayoutManager
import com.ikeyboard.theme.pink.rgb.heart.R

class ThemeSpanSizeLookup(
    val fragment: RalveTraListFragment,
    val layoutManager: GridLayoutManager
) : GridLayoutManager.SpanSizeLookup() {
    // Theme items take one span, every other item fills the whole row.
    override fun getSpanSize(position: Int): Int {
        // Relies on the adapter using layout resource ids as view types.
        return if (
            fragment.adapter.getItemViewType(position) ==
            R.layout.theme_list_item
        ) 1 else layoutManager.spanCount
    }
}
