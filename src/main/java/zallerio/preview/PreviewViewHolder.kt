/*
 * Wraps an inflated RatioCardTextBinding card used for letter rows and keeps the listener that the
 * adapter's click handler calls.
 */
package zallerio.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardTextBinding
class PreviewViewHolder(
    val binding: RatioCardTextBinding,
    val listener: ItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ItemListener?): PreviewViewHolder {
            // The view is not attached to parent here; the RecyclerView adds it.
            val binding = RatioCardTextBinding.inflate(inflater, parent, false)
            return PreviewViewHolder(binding, listener)
        }
    }
}
