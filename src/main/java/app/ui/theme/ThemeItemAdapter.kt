/*
 * Backs a RecyclerView of background choices that mixes section titles, background thumbnails, a
 * current-theme entry and a loading row in one list. getItemViewType maps each item's class to a
 * view type, and onCreateViewHolder builds the matching holder. onBindViewHolder then fills each
 * holder by its class and attaches a ClickAction that hands the item to itemClickListener. The
 * items list is exposed directly and the adapter issues no change notifications itself, so code
 * that edits the list must notify the adapter.
 */
package app.ui.theme

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.BgItemBinding
import app.ui.binding.TextRowBinding
import app.ui.holder2.LoadingViewHolder
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import app.util3.ActivityLauncher as Dimens

class ThemeItemAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Position-indexed backing data; getItemCount and binding read it directly.
     */
    val items = ArrayList<Item>()
    /**
     * Receives the tapped item for thumbnail and current-theme rows; while it is null, taps do
     * nothing.
     */
    var itemClickListener:((Item) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Type codes are 0 for a title, 2 for loading, 3 for the current theme and 1 for anything
        // else. A position past the end also gets 1, because getOrNull returns null there.
        return when (items.getOrNull(position)) {
            is BackgroundTitle -> 0
            is LoadingViewItem -> 2
            is BackgroundCurrentThemeItem -> 3
            else -> 1
        }
    }

    override fun onBindViewHolder(view: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Branches on the holder class, not the item. When an item does not match its holder, the
        // safe casts leave the holder unbound.
        if (view is TitleViewHolder) {
            view.binding.textView.text = (item as? BackgroundTitle)?.text
        } else if (view is BackgroundItemViewHolder) {
            val item = (item as? DiyBackgroundItem)
            if (item != null) {
                Glide.with(view.binding.root.context).load(item.thumbUrl).placeholder(R.color.diy_item_res_place_holder).error(R.color.diy_item_res_place_holder).into(view.binding.ivBackground);
                // The selection and loading flags each toggle an overlay and its icon together.
                // They use GONE rather than INVISIBLE, so hidden views take no layout space.
                view.binding.bgSelected.visibility = if (item.hasSelect) View.VISIBLE else View.GONE
                view.binding.ivSelected.visibility =
                    if (item.hasSelect) View.VISIBLE else View.GONE
                view.binding.bgLoading.visibility =
                    if (item.hasLoading) View.VISIBLE else View.GONE
                view.binding.loadingBar.visibility =
                    if (item.hasLoading) View.VISIBLE else View.GONE
            }
        } else if (view is CurrentThemeViewHolder) {
            val item = item as? BackgroundCurrentThemeItem
            if (item != null) {
                val context = view.binding.root.context
                // The current-theme image comes from a drawable set as the background, not from a
                // URL loaded through Glide.
                view.binding.ivBackground.background = item.drawable
                view.binding.bgSelected.visibility = if (item.hasSelect) View.VISIBLE else View.GONE
                view.binding.ivSelected.visibility = if (item.hasSelect) View.VISIBLE else View.GONE
            }
        } else if (view is LoadingViewHolder && item is LoadingViewItem) {
            view.bind(item, Dimens.dpToPx(4), 8)
        }
        // Title and loading rows get no click listener. Every other holder forwards its item with
        // tag 0, which ClickAction routes to itemClickListener.
        if (view !is TitleViewHolder && view !is LoadingViewHolder) {
            view.itemView.setOnClickListener(ClickAction(this, item, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_diy_title2_view_holder, parent, false)
                // If the inflated layout lacks tvTitle, this fails at once and puts the resource
                // name in the message.
                val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvTitle)
                    ?: throw NullPointerException(
                        "Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle)
                    )
                TitleViewHolder(
                    TextRowBinding(
                        view as LinearLayout,
                        textView
                    )
                )
            }
            2 -> LoadingViewHolder.FACTORY.create(parent)
            3 -> {
                // Current-theme rows reuse the thumbnail binding; they differ only in how they are
                // bound.
                CurrentThemeViewHolder(
                    BgItemBinding.inflate(
                        layoutInflater,
                        parent
                    )
                )
            }
            else -> BackgroundItemViewHolder(
                BgItemBinding.inflate(layoutInflater, parent)
            )
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class BackgroundItemViewHolder(val binding: BgItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CurrentThemeViewHolder(val binding: BgItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: TextRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
