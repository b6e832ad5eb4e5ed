/*
 * Holder for a welcome header whose textB shows a string with an optional grey range.
 * highlightRange uses the same rule as AiChatGenerationViewHolder: the item's endIndex is
 * inclusive. A missing, negative, reversed or out-of-bounds range shows the string unstyled.
 */
package app.aichat.adapter

import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiWelcomeItem
import app.ui.binding.TextPairHeaderBinding

class AiWelcomeViewHolder(val binding: TextPairHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun highlightRange(resources: Resources, item: AiWelcomeItem, s: String) {
        val startIndex = item.startIndex ?: -1
        val endIndex = (item.endIndex ?: -1) + 1
        // Example: start 0 and end 3 on "Hello" grey "Hell". A null start skips styling.
        if (startIndex < 0 || endIndex <= startIndex || s.length < endIndex) {
            binding.textB.text = s
            return
        }
        val color = ResourcesCompat.getColor(resources, R.color.text_color_999999, null)
        binding.textB.text = SpannableStringBuilder(s)
            .apply {
                setSpan(
                    ForegroundColorSpan(color),
                    item.startIndex ?: 0, (item.endIndex ?: 0) + 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
    }
}
