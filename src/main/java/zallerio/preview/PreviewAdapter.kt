/*
 * Shows a list of Item values as letter cards or action cards, choosing the layout per position by
 * item type. getItemViewType returns 2 for ZalleRioPreviewAction and 1 otherwise;
 * onCreateViewHolder maps 2 to ActionViewHolder and anything else to PreviewViewHolder, and
 * onBindViewHolder fills the text and attaches click handlers. Set listener before holders are
 * created, since each holder copies it at creation.
 */
package zallerio.preview

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.Item
import app.ui.state.ItemStatus

@SuppressLint("NotifyDataSetChanged")
internal class PreviewAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var listener: ItemListener? = null
    private val inflater = LayoutInflater.from(context)
    val items = ArrayList<Item>()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into null, which binds empty text and a click
        // that does nothing.
        val item = items.getOrNull(position)
        if (holder is PreviewViewHolder) {
            val letterItem = item as? ZalleRioPreviewLetter
            holder.binding.textView.text = letterItem?.text ?: ""
            holder.binding.root.setOnClickListener {
                if (letterItem != null) holder.listener?.onLetterClick(letterItem)
            }
        } else if (holder is ActionViewHolder) {
            val actionItem = item as? ZalleRioPreviewAction
            // With no action item the status defaults to ADD, which shows the unlock label.
            val status = actionItem?.status ?: ItemStatus.ADD
            holder.binding.text.text = when (status) {
                ItemStatus.DOWNLOADING -> {
                    holder.binding.root.context.getText(R.string.downloading_text)
                }

                ItemStatus.ADD -> {
                    holder.binding.root.context.getText(R.string.unlock)
                }

                ItemStatus.WAITAD -> {
                    holder.binding.root.context.getText(R.string.download)
                }

                else -> {
                    // Any status not listed above shows the apply title.
                    holder.binding.root.context.getText(R.string.action_apply_title)
                }
            }
            // Root and text both report the same status, so a tap on either reaches onActionClick.
            holder.binding.root.setOnClickListener(DispatchClickListener(holder, status, 0))
            holder.binding.text.setOnClickListener(StatusClickListener(holder, status))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 2) {
            ActionViewHolder.Companion.create(inflater, parent, listener)
        } else {
            PreviewViewHolder.Companion.create(inflater, parent, listener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position] is ZalleRioPreviewAction) 2 else 1
    }

}
