/*
 * Shows BritenixContentItem rows in a RecyclerView, using one row layout for the whole list,
 * chosen by the constructor's type. ListAdapter diffs submitted lists with BritenixDiffCallback.
 * onCreateViewHolder picks the holder class from type, and onBindViewHolder writes each item's
 * content text into that holder. createLayoutManager reads the same type, so the layout and the
 * row kind stay matched.
 */
package app.britenix.detail

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding2
import app.ui.binding.BritenixDetailItemBinding
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * 详情中表情的Adapter
 *
 */
class BritenixContentAdapter constructor(val type: Int) : ListAdapter<BritenixContentItem, RecyclerView.ViewHolder>(BritenixDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The holder class follows type, so each bind takes just one branch; a holder of any other
        // class is left untouched.
        when (holder) {
            is BindingViewHolder -> {
                holder.binding.textView.text = item.content.content
            }

            is TextViewHolder -> {
                holder.binding.titleText.text = item.content.content
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // viewType is ignored, so one adapter never mixes row kinds.
        return when (type) {
            1 -> {
                val binding = BritenixDetailItemBinding.inflate(layoutInflater, parent)
                BindingViewHolder(binding)
            }

            else -> {
                // attachToRoot is false because RecyclerView attaches row views itself.
                val binding = FrameTextBinding2.bind(
                    layoutInflater.inflate(R.layout.item_britenix_detail_list, parent, false)
                )
                TextViewHolder(binding)
            }
        }
    }

    /** Kaomoji (type 1) sit in a grid, text art and quotes one under another. */
    fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        if (type == 1) GridLayoutManager(context, 3) else LinearLayoutManager(context)

    class BindingViewHolder constructor(val binding: BritenixDetailItemBinding) : RecyclerView.ViewHolder(binding.root)

    class TextViewHolder constructor(val binding: FrameTextBinding2) : RecyclerView.ViewHolder(binding.root)
}
