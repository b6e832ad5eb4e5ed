/*
 * Adapter for the expanded tab list: each row is a text view titled from a WallpaperCategory and
 * styled by its type and by whether it is the selected position. Clicks are routed back through
 * onItemClick. Callers change selectedPosition and then refresh the old and new rows with
 * notifyItemChanged.
 */
package wallpaper

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TwoTextCardBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.data.model.wallpaper.WallpaperCategory

class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Replaced wholesale by submitList; rows read it by position at bind time.
     */
    val items = ArrayList<WallpaperCategory>()
    /**
     * Index of the highlighted row; the adapter never changes it itself, so whoever updates it
     * must also notify both affected rows.
     */
    var selectedPosition = 0
    /**
     * Receives the clicked row's position; when null, clicks do nothing.
     */
    var onItemClick: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout's root must be an AppCompatTextView or this cast throws; the same view is
        // passed as both binding arguments.
        val view: AppCompatTextView = LayoutInflater.from(parent.context).inflate(R.layout.expand_tab_item_home_wallpaper, parent, false) as AppCompatTextView
        val binding = TwoTextCardBinding(view, view)
        return TabViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position past the end of items binds nothing, leaving the row's previous content.
        items.getOrNull(position)?.run {
            if (holder !is TabViewHolder) return@run
            val text = holder.binding.tabTitle
            text.text = title

            val context = text.resources
            // The background depends only on the type, while the text color depends on type and
            // selection; both checks use the same type list.
            if (type == "puzzle_wallpaper") {
                text.setBackgroundResource(R.drawable.selector_wallpaper_tab_diy)
            } else if (type == "auto_wallpaper") {
                text.setBackgroundResource(R.drawable.selector_wallpaper_tab_auto)
            } else {
                text.setBackgroundResource(R.drawable.selector_wallpaper_tab_default)
            }
            // Besides the color, isSelected is set to match, which the selector backgrounds can
            // use for their selected state.
            if (position == selectedPosition) {
                text.setTextColor(
                    when (type) {
                        "puzzle_wallpaper" -> {
                            ResourcesCompat.getColor(context, R.color.wallpaper_tab_diy_select_color, null)
                        }
                        "auto_wallpaper" -> {
                            ResourcesCompat.getColor(context, R.color.wallpaper_tab_auto_select_color, null)
                        }
                        else -> {
                            ResourcesCompat.getColor(context, R.color.wallpaper_tab_default_select_color, null)
                        }
                    }
                )
                text.isSelected = true
            } else {
                text.setTextColor(
                    when (type) {
                        "puzzle_wallpaper" -> {
                            ResourcesCompat.getColor(context, R.color.wallpaper_tab_diy_unselect_color, null)
                        }
                        "auto_wallpaper" -> {
                            ResourcesCompat.getColor(context, R.color.wallpaper_tab_auto_unselect_color, null)
                        }
                        else -> {
                            ResourcesCompat.getColor(context, R.color.wallpaper_tab_default_unselect_color, null)
                        }
                    }
                )
                text.isSelected = false
            }

            // The listener keeps this bind-time position, so a click reports the index the row had
            // when last bound.
            holder.itemView.setOnClickListener(
                TabClickListener(
                    this@TabAdapter,
                    position
                )
            )
        }
    }

    /**
     * notifyDataSetChanged redraws every row, including the highlight for the unchanged
     * selectedPosition.
     */
    fun submitList(list: List<WallpaperCategory>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class TabViewHolder(val binding: TwoTextCardBinding) : RecyclerView.ViewHolder(binding.root)
}
