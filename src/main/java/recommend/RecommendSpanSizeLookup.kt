/*
 * Gives GridLayoutManager the span size of each adapter row: placeholders and ordinary rows take
 * one span, a MoreViewItem row takes two, and a null adapter always gives one.
 */
package recommend

import androidx.recyclerview.widget.GridLayoutManager
import com.bralerix.data.model.MoreViewItem

class RecommendSpanSizeLookup(
    val adapter: BaseRecommendAdapter<*>?
) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val isDataEmpty = adapter?.items?.isEmpty() == true
        return when {
            isDataEmpty -> 1
            else -> {
                if (adapter?.items?.get(position) is MoreViewItem) 2 else 1
            }
        }
    }
}
