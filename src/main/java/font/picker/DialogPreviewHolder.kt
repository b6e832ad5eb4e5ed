/*
 * RecyclerView row that shows a letter item's text and reports taps on it to the shared listener.
 */
package font.picker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RatioCardTextBinding
import com.bralerix.data.model.Item
import zallerio.preview.ItemListener
import zallerio.preview.ZalleRioPreviewLetter as LetterItem

class DialogPreviewHolder(
    private val binding: RatioCardTextBinding,
    val listener: ItemListener?,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflated without attaching, because RecyclerView adds the row to its parent itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ItemListener?): DialogPreviewHolder {
            return DialogPreviewHolder(
                binding = RatioCardTextBinding.inflate(
                    /* inflater = */ inflater,
                    /* root = */ parent,
                    /* attachToRoot = */ false
                ),
                listener = listener,
            )
        }
    }

    fun bind(item: Item?) {
        // A non-letter or null item shows empty text, and a click then passes null to
        // onLetterClick.
        val letterItem = item as? LetterItem
        binding.textView.text = letterItem?.text ?: ""
        // Each bind replaces the click lambda, so a tap always reports the item bound last.
        binding.root.setOnClickListener { listener?.onLetterClick(letterItem) }
    }
}
