/*
 * Routes a click by a type fixed at construction. Type 0 gives a pic-to-pic feature item to its
 * holder's callback. Type 1 gives a String to the adapter's text callback. Any other type posts a
 * resource item, wrapped in a fresh ConsumableEvent, on the adapter's LiveData.
 */
package app.ui.holder

import android.view.View
import app.aichat.adapter.AiRecommendAdapter
import app.zallerio.adapter.ZalleRioListAdapter
import app.util2.ConsumableEvent
import com.bralerix.data.ai.data.AiPicToPicFeatureItem
import com.bralerix.zallerio.model.ZalleRioResourceItem

class PicToPicClickListener(val owner: Any, val item: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(type) {
            0 -> {
                val holder = owner as PicToPicViewHolder
                val item = item as AiPicToPicFeatureItem
                holder.onClick?.invoke(item)
            }
            1 -> {
                val adapter = owner as AiRecommendAdapter
                // The item must be a String for this type, or the cast throws.
                val text = item as String
                adapter.onTextSelected?.invoke(text)
            }
            else -> {
                val adapter = owner as ZalleRioListAdapter
                val item = item as ZalleRioResourceItem
                adapter.fontsLiveData.value = ConsumableEvent(item)
            }
        }
    }
}
