/*
 * Gives grid positions whose view type, as reported by the activity's preview adapter, is 2 a
 * width of two spans; every other type takes one span.
 */
package app.lanberen

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.zallerio.ZalleRioDetailActivity

class ZalleRioDetailSpanSizeLookup(private val activity: ZalleRioDetailActivity) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (activity.previewAdapter.getItemViewType(position)) {
            2 -> 2
            else -> 1
        }
    }
}
