/*
 * Shows BritenixContentItem text in one of two row layouts. The layout is picked by the
 * constructor's viewType, not by the per-position type that RecyclerView passes in. Type 1 builds
 * content rows that only show text. Any other value builds label rows, and a click on a label
 * row's root runs the shared listener, debounced at 500 ms. Items arrive through the ListAdapter's
 * submitted list and are diffed by BritenixDiffCallback.
 */
package ui.britenix

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.britenix.detail.BritenixContentItem
import app.ui.binding.FrameLabelBinding
import app.ui.binding.BritenixDetailItemBinding
import app.util3.setOnDebouncedClickListener
import com.ikeyboard.theme.pink.rgb.heart.R

class BritenixPreviewAdapter(val viewType: Int, private val listener: () -> Unit) : ListAdapter<BritenixContentItem, RecyclerView.ViewHolder>(BritenixDiffCallback()) {
    class ListenerViewHolder(val binding: FrameLabelBinding, val listener: () -> Unit): RecyclerView.ViewHolder(binding.root)
    class ContentViewHolder(val binding: BritenixDetailItemBinding): RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * This switches on the property, so every row in one adapter uses the same layout, and the
         * viewType parameter goes unused.
         */
        return when(this.viewType) {
            1 -> {
                val binding = BritenixDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent)
                ContentViewHolder(binding)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_britenix_preview_list,
                    parent,
                    false
                )
                // The label layout must contain tvContent. If it does not, creation throws with
                // that id's resource name.
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvContent)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvContent))
                // Casting the root to FrameLayout assumes the layout's top element is a
                // FrameLayout.
                val binding = FrameLabelBinding(view as FrameLayout, textView)
                ListenerViewHolder(binding, listener)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        if (holder is ContentViewHolder) {
            holder.binding.textView.text = data.content.content
        } else if (holder is ListenerViewHolder) {
            holder.binding.titleText.text = data.content.content
            // The listener is set again on every bind. It receives no item or position, so every
            // label row fires the same callback.
            holder.binding.root.setOnDebouncedClickListener(500L) { holder.listener() }
        }
    }
}
