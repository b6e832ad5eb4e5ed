package app.ui.theme

import androidx.recyclerview.widget.GridLayoutManager

internal class BackgroundSpanSizeLookup(
    private val host: CategoryFragment,
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // With no adapter the type is -1, which takes one span.
        val viewType = host.adapter?.getItemViewType(position) ?: -1
        // View types 0 and 2 take a full row of three spans.
        return if (viewType == 0
            || viewType == 2
        ) {
            3
        } else {
            1
        }
    }
}
