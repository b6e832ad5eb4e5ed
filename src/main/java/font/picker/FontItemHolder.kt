/*
 * RecyclerView row that shows a ZalleRio item's text and sends taps to the listener's
 * onZalleRioClick.
 */
package font.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardTextBinding2
import com.bralerix.data.model.Item
import zallerio.preview.ZalleRioPreviewZalleRio as ZalleRioItem
import zallerio.preview.ItemListener

class FontItemHolder(
    private val binding: CardTextBinding2,
    val listener: ItemListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ItemListener?): FontItemHolder {
            // Inflated unattached, since RecyclerView adds the row to the parent itself.
            return FontItemHolder(
                binding = CardTextBinding2.inflate(
                    /* inflater = */ inflater,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                ),
                listener = listener,
            )
        }
    }

    fun bind(item: Item?) {
        // Any other item, or null, gives empty text and a click that reports null.
        val zalleRioItem = item as? ZalleRioItem
        binding.textView.text = zalleRioItem?.text ?: ""
        // Each bind replaces the previous click lambda, so a tap reports the item bound last.
        binding.root.setOnClickListener { listener?.onZalleRioClick(zalleRioItem) }
    }
}
