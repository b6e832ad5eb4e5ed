/*
 * Shows a grid of DIY theme parts to unlock, each bound through the GridItemBinding held by an
 * ItemViewHolder. Callers replace the whole list with setItems. Binding first hides every optional
 * view. It then picks what to show from the item's type code, loading images with Glide. Last, it
 * shows either iconB or the centerText control, whose click goes to the listener given at
 * construction.
 */
package diy.complete

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.res.model.getLocalSoundDrawable
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.GridItemBinding
import app.diy.ui.ButtonImageLoader
import app.diy.ui.FontThumbImageLoader
import app.diy.ui.ItemViewHolder
import app.util2.DisplayUtils

class DiyUnlockAdapter(context: Context, private val listener: UnlockItemListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * The backing list that getItemCount and onBindViewHolder read, so every adapter position
     * indexes straight into it.
     */
    val items = arrayListOf<DiyUnlockItem>()

    override fun getItemCount(): Int = items.size

    fun setItems(list: List<DiyUnlockItem>) {
        // Clearing and then adding copies the elements into the adapter's own list rather than
        // keeping a reference to the caller's list.
        items.clear()
        items.addAll(list)
        // The whole grid redraws on each call, because no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row gets the same holder and layout, and onBindViewHolder
        // does all the per-type work.
        return ItemViewHolder(
            GridItemBinding.inflate(inflater, parent, false), listener
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        (holder as ItemViewHolder).binding.apply {
            val item = items[position]
            val context = root.context
            // Holders are recycled, so views shown for an earlier item of another type must be
            // hidden again before the current type shows only its own views.
            ViewVisibilityUtils.gone(photo)
            ViewVisibilityUtils.gone(iconD)
            ViewVisibilityUtils.gone(iconA)
            ViewVisibilityUtils.gone(iconE)
            ViewVisibilityUtils.gone(labelA)
            ViewVisibilityUtils.gone(iconC)
            // The sound branch below adds padding to iconC, so it is cleared here first to keep it
            // from carrying over to other items bound in this holder.
            iconC.setPadding(0,0,0,0)
            // Type codes: 1 is a button, 2 a sound, 3 a font, 4 an effect, and any other value
            // falls to the background branch.
            when(item.type) {
                // button
                1 -> {
                    // Invisible rather than gone keeps iconA's space in the layout while Glide
                    // loads, and the ButtonImageLoader listener is given the holder.
                    ViewVisibilityUtils.invisible(iconA)
                    Glide.with(context)
                        .load(item.imgUrl)
                        .placeholder(R.color.diy_item_res_place_holder)
                        .error(R.color.diy_item_res_place_holder)
                        .listener(ButtonImageLoader(holder))
                        .into(iconA)
                    labelB.text = context.getString(R.string.diy_unlock_item_button)
                }
                // sound
                2 -> {
                    val sound = item.sound
                    // With no sound attached, iconC stays hidden from the reset above.
                    if (sound != null) {
                        ViewVisibilityUtils.visible(iconC)
                        // Sound type 5 loads its remote preview image; any other type shows a
                        // local drawable inset by padding.
                        if (sound.type == 5) {
                            Glide.with(context)
                                .load(sound.preview)
                                .placeholder(R.color.diy_item_res_place_holder)
                                .error(R.color.diy_item_res_place_holder)
                                .into(iconC)
                        } else {
                            val paddingValue = DisplayUtils.dpToPx(7).toInt()
                            iconC.setPadding(paddingValue,paddingValue,paddingValue,paddingValue)
                            val drawable = sound.getLocalSoundDrawable(context)
                            iconC.setImageDrawable(drawable)
                        }
                        labelB.text = context.getString(R.string.diy_unlock_item_sound)
                    }
                }
                // font
                3 -> {
                    // An empty imgUrl means the font is drawn as text in labelA. If fontInfo is
                    // null or gives no typeface, labelA keeps its current typeface.
                    if (item.imgUrl.isEmpty()) {
                        ViewVisibilityUtils.visible(labelA)
                        val typeface = item.fontInfo?.createTypeface(context)
                        typeface?.also {
                            labelA.typeface = it
                        }
                    } else {
                        ViewVisibilityUtils.invisible(iconE)
                        Glide.with(context)
                            .load(item.imgUrl)
                            .placeholder(R.color.diy_item_res_place_holder)
                            .error(R.color.diy_item_res_place_holder)
                            .listener(FontThumbImageLoader(holder))
                            .into(iconE)
                    }
                    labelB.text = context.getString(R.string.diy_unlock_item_font)
                }
                // effect
                4 -> {
                    ViewVisibilityUtils.visible(iconC)
                    Glide.with(context)
                        .load(Uri.parse(item.imgUrl))
                        .placeholder(R.color.diy_item_res_place_holder)
                        .error(R.color.diy_item_res_place_holder)
                        .into(iconC)
                    labelB.text = context.getString(R.string.diy_unlock_item_effect)
                }
                // background
                else -> {
                    ViewVisibilityUtils.visible(photo)
                    // A local image is loaded with both the memory and disk caches skipped, so
                    // each bind reads the file at localImageUri fresh.
                    if (item.imgUrl.isEmpty()) {
                        Glide.with(context)
                            .load(item.localImageUri)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(R.color.diy_item_res_place_holder)
                            .error(R.color.diy_item_res_place_holder)
                            .into(photo)
                    } else {
                        Glide.with(context)
                            .load(item.imgUrl)
                            .placeholder(R.color.diy_item_res_place_holder)
                            .error(R.color.diy_item_res_place_holder)
                            .into(photo)
                    }
                    // This is set in both directions, though the reset above has already hidden
                    // iconD.
                    iconD.visibility = if (item.hasCustomBackground) View.VISIBLE else View.GONE
                    labelB.text = context.getString(R.string.diy_unlock_item_background)
                }
            }
            // When the item is unlocked, only iconB shows. Otherwise hasLoading swaps centerText
            // and footer, so exactly one of them is visible.
            if (item.hasUnlocked) {
                ViewVisibilityUtils.gone(centerText)
                ViewVisibilityUtils.gone(footer)
                ViewVisibilityUtils.visible(iconB)
            } else {
                ViewVisibilityUtils.gone(iconB)
                centerText.isEnabled = item.enabledUnlock
                centerText.visibility = if (item.hasLoading) View.GONE else View.VISIBLE
                footer.visibility = if (item.hasLoading) View.VISIBLE else View.GONE
            }
            // The listener is replaced on every bind, so a click always reports the item at the
            // holder's latest position.
            centerText.setOnClickListener { v ->
                holder.onItemClickListener.onUnlockItem(
                    item
                )
            }

        }
    }

}
