/*
 * Shows a section title row. The factory inflates title_item, whose root is a single TextView.
 * bindTitle writes the title text.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TextPairBinding2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.TitleItem

class TitleViewHolder(
    val binding: TextPairBinding2
) : RecyclerView.ViewHolder(binding.textView) {

    fun bindTitle(titleItem: TitleItem) {
        binding.secondaryText.text = titleItem.title
        // Only the dark case sets a color. It uses primary_text_color. Otherwise the current text
        // color is kept.
        if (titleItem.dark) {
            binding.secondaryText.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.primary_text_color
                )
            )
        }
    }

    companion object {
        val FACTORY = TitleFactory()
    }

    class TitleFactory {
        fun create(inflater: LayoutInflater, container: ViewGroup): TitleViewHolder {
            val view = inflater.inflate(R.layout.title_item, container, false)
            // The same inflated TextView is passed as both constructor arguments, so the holder
            // root and secondaryText are one view.
            val binding = TextPairBinding2(view as TextView, view)
            return TitleViewHolder(binding)
        }

        fun createFrom(container: ViewGroup): TitleViewHolder {
            val inflater = LayoutInflater.from(container.context)
            return create(inflater, container)
        }
    }
}
