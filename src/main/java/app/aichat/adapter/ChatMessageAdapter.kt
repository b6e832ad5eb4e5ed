/*
 * Renders a chat conversation from mixed message items: a role tip, an introduction, a welcome
 * message, user prompts and AI replies. Each model class maps to a layout id that serves as the
 * view type. onCreateViewHolder builds the matching holder and onBindViewHolder fills it. Welcome
 * and reply items switch on a numeric status between partially streamed text and final text.
 * onTextSelected is handed to each reply holder when that holder is created.
 */
package app.aichat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConstraintTwoTextBinding
import app.ui.binding.FrameTextBinding3
import app.ui.binding.LottieRecyclerBinding
import app.ui.binding.TextItemBinding
import app.ui.binding.TextPairHeaderBinding
import app.ui.holder2.SpaceViewHolder
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ai.chat.data.model.AiChatGenerationItem
import com.bralerix.ai.chat.data.model.AiChatInputItem
import com.bralerix.ai.chat.data.model.AiIntroductionItem
import com.bralerix.ai.chat.data.model.AiRoleTipItem
import com.bralerix.ai.chat.data.model.AiWelcomeItem
import com.bralerix.widget.hide
import com.bralerix.widget.show

class ChatMessageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<Any>()

    /**
     * Captured by value when a reply holder is created, so it must be set before replies first
     * inflate; replacing it later does not reach existing holders.
     */
    var onTextSelected: ((String) -> Unit)? = null
    var onToggleChanged: ((Boolean) -> Unit)? = null

    /**
     * Unrecognised items, and the null returned for an out-of-range position, map to -1, which
     * onCreateViewHolder turns into an empty spacer row.
     */
    override fun getItemViewType(position: Int) = when (items.getOrNull(position)) {
        is AiRoleTipItem -> R.layout.item_ai_chat_tip
        is AiIntroductionItem -> R.layout.item_ai_chat_introduction
        is AiWelcomeItem -> R.layout.item_ai_chat_welcom
        is AiChatInputItem -> R.layout.item_ai_chat_send
        is AiChatGenerationItem -> R.layout.item_ai_chat_receiver
        else -> -1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        when (item) {
            is AiRoleTipItem -> (holder as? AiChatHintViewHolder)?.let {
                it.binding.textView.text = item.content
            }

            is AiIntroductionItem -> (holder as? AiChatItemViewHolder)?.let {
                val resources = it.binding.root.resources
                // The string resource serves as a format pattern with the role name substituted; a
                // null name becomes an empty string.
                it.binding.subtitleText.text = resources.getString(
                    R.string.ai_chat_item_introduction_title
                ).format(item.name ?: "")
                it.binding.titleText.text = item.introduction ?: ""
            }

            is AiWelcomeItem -> (holder as? AiWelcomeViewHolder)?.let {
                val resources = it.binding.textB.resources
                val outputStream = item.outputStream ?: ""
                // Status 2 shows the streamed outputStream so far; any other status shows the
                // stored welcome text, with null treated as empty.
                when (item.status) {
                    2 -> {
                        it.highlightRange(resources, item, outputStream)
                    }

                    else -> {
                        it.highlightRange(resources, item, item.welcome ?: "")
                    }
                }
            }

            is AiChatInputItem -> (holder as? AiChatPromptViewHolder)?.let {
                it.binding.titleText.text = item.input
            }

            is AiChatGenerationItem -> (holder as? AiChatGenerationViewHolder)?.let {
                val resources = it.binding.root.resources
                // Every toggled view is reset first because holders are recycled; without this a
                // reused holder could keep a running animation or show another message's
                // recommendation list.
                it.binding.frameTwo.hide()
                it.binding.animationView.cancelAnimation()
                it.binding.recyclerView.hide()
                // Status 1 shows only the loading animation, and 2 shows the streamed
                // outputStream. 3 shows the final generation plus recommendations when the list is
                // non-empty, and any other status shows the generation alone. For example, status
                // 3 with an empty list shows just the text, because the list stays hidden from the
                // reset above.
                when (item.status) {
                    1 -> {
                        it.binding.frameOne.hide()
                        it.binding.frameTwo.show()
                        it.binding.animationView.playAnimation()
                    }

                    2 -> {
                        it.binding.frameOne.show()
                        it.highlightRange(resources, item, item.outputStream ?: "")
                    }

                    3 -> {
                        it.binding.frameOne.show()
                        it.highlightRange(resources, item, item.generation ?: "")
                        val recommendList = item.recommendList
                        if (!recommendList.isNullOrEmpty()) {
                            it.binding.recyclerView.show()
                            // Recommendations go to the holder's own nested adapter, which is
                            // created per holder.
                            it.adapter.submit(recommendList)
                        }
                    }

                    else -> {
                        it.binding.frameOne.show()
                        it.highlightRange(resources, item, item.generation ?: "")
                    }
                }
            }
        }
        // Every row of every type gets a fresh MenuClickListener bound to this adapter with code
        // 0, replacing the listener left from the previous bind.
        holder.itemView.setOnClickListener(MenuClickListener(this, 0))
    }

    /**
     * viewType is the layout id returned by getItemViewType, so each branch must match one of
     * those ids; -1 falls through to the spacer.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_ai_chat_tip -> AiChatHintViewHolder(
                TextItemBinding.inflate(inflater, parent, false)
            )

            R.layout.item_ai_chat_introduction -> AiChatItemViewHolder(
                ConstraintTwoTextBinding.inflate(inflater, parent, false)
            )

            R.layout.item_ai_chat_welcom -> AiWelcomeViewHolder(
                TextPairHeaderBinding.inflate(inflater, parent, false)
            )

            R.layout.item_ai_chat_send -> AiChatPromptViewHolder(
                FrameTextBinding3.inflate(inflater, parent, false)
            )

            R.layout.item_ai_chat_receiver -> AiChatGenerationViewHolder(
                LottieRecyclerBinding.inflate(inflater, parent, false), onTextSelected
            )

            else -> SpaceViewHolder.FACTORY.createFrom(parent)
        }
    }

    override fun getItemCount() = items.size
}
