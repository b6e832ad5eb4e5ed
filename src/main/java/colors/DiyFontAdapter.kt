/*
 * Shows font entries, an AI-background header and a loading row in one RecyclerView, choosing the
 * holder by item class. getItemViewType and onCreateViewHolder share the codes 0, 1 and 2, and
 * onBindViewHolder binds only when the holder and item kinds match. Font entries carry isSelect
 * and isLoading flags. selectPosition and setLoadingPosition change these flags in place and then
 * notify the rows they touched, and binding reads the flags back into overlays. Clicks reach
 * onItemClickListener through ItemClickListener, which carries the position from bind time.
 */
package colors

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.diy.bgai.DiyBgAiStateItem
import app.image.ContentViewHolder
import app.image.ImageLoadListener
import app.ui.holder.BgAiHeaderViewHolder
import app.ui.holder2.LoadingViewHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.widget.gone
import com.bralerix.widget.hide
import com.bralerix.widget.show
import app.util3.ActivityLauncher

@SuppressLint("NotifyDataSetChanged")
class DiyFontAdapter(mContext: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater: LayoutInflater = LayoutInflater.from(mContext)
    var onItemClickListener: ((DiyFontInfoItem, position: Int) -> Unit)? = null
    /**
     * Callers edit this list directly, and the adapter does not notify for those edits, so the
     * caller must.
     */
    val items = ArrayList<Item>()

    /**
     * These codes must match the cases in onCreateViewHolder; any other Item type, font entries
     * included, gets 0 and a ContentViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is DiyBgAiStateItem -> 1
            is LoadingViewItem -> 2
            else -> 0
        }
    }


    /**
     * Makes the font entry at pos the only selected one and clears every loading flag. Rows that
     * were selected are notified first, then pos, so a pos that was already selected is notified
     * twice. A pos that is out of range or not a font entry leaves nothing selected.
     */
    fun selectPosition(pos: Int) {
        val needReset = ArrayList<Int>()
        val needSelect = ArrayList<Int>()
        for ((index, item) in items.withIndex()) {
            if (item is DiyFontInfoItem) {
                if (item.isSelect) {
                    needReset.add(index)
                    item.isSelect = false
                }
                if (index == pos) {
                    needSelect.add(index)
                    item.isSelect = true
                }
                item.isLoading = false
            }
        }
        //取消选中
        for (index in needReset) {
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
        //选中
        for (index in needSelect) {
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    /**
     * Moves the loading state to pos. Only rows that were loading lose their selection, so a
     * selected row that is not loading stays selected. For example, with row 3 selected,
     * setLoadingPosition(5) shows 3 selected and 5 loading until selectPosition(5) clears row 3.
     */
    fun setLoadingPosition(pos: Int) {
        val needReset = ArrayList<Int>()
        val needSelect = ArrayList<Int>()
        for ((index, item) in items.withIndex()) {
            if (item is DiyFontInfoItem) {
                if (item.isLoading) {
                    needReset.add(index)
                    item.isSelect = false
                    item.isLoading = false
                }
                if (index == pos) {
                    needSelect.add(index)
                    item.isSelect = false
                    item.isLoading = true
                }
            }
        }
        //取消选中
        for (index in needReset) {
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
        //设置loading
        for (index in needSelect) {
            if (index >= 0) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A holder and item pair that does not match binds nothing, so the recycled view keeps its
        // old content.
        if (holder is ContentViewHolder && item is DiyFontInfoItem) {
            val context = holder.binding.root.context
            val fontInfo = item.info
            val font = fontInfo.font
            val previewUrl = font?.previewUrl
            // Without a preview URL, the text is drawn in the font's own typeface. With a URL,
            // Glide fills the image and shows the placeholder colour while loading or on failure.
            if (previewUrl.isNullOrEmpty()) {
                holder.binding.ivContent.hide()
                holder.binding.tvContent.show()
                holder.binding.tvContent.typeface = fontInfo.createTypeface(context)
            } else {
                holder.binding.tvContent.gone()
                Glide.with(context)
                    .load(previewUrl)
                    .placeholder(R.color.diy_item_res_place_holder)
                    .error(R.color.diy_item_res_place_holder)
                    .listener(ImageLoadListener(holder))
                    .into(holder.binding.ivContent)
            }
            // All four overlays are set on every bind, so a recycled holder does not carry another
            // row's state.
            holder.binding.bgSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            holder.binding.ivSelected.visibility = if (item.isSelect) View.VISIBLE else View.GONE
            holder.binding.bgLoading.visibility = if (item.isLoading) View.VISIBLE else View.GONE
            holder.binding.loadingBar.visibility = if (item.isLoading) View.VISIBLE else View.GONE
            // The listener keeps this position, so if items shift without a rebind, clicks report
            // the old index.
            holder.itemView.setOnClickListener(ItemClickListener(this, item, position))
        } else if (holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem) {
            holder.bind(item)
        } else if (holder is LoadingViewHolder && item is LoadingViewItem) {
            // The horizontal margin is converted from 10 dp, and 4 is passed through as given.
            val horizontalMargin = ActivityLauncher.dpToPx(10)
            holder.bind(item, horizontalMargin, 4)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            1 -> BgAiHeaderViewHolder.create(inflater, parent)
            2 -> LoadingViewHolder.FACTORY.create(parent)
            else -> ContentViewHolder.create(inflater, parent)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
