/*
 * Lays out the AI background row in one items list: a gallery action, then a camera action, then
 * the generated pictures. submit rebuilds that list and redraws everything. getItemViewType maps
 * each entry's class to a layout id, and onCreateViewHolder turns that id into the matching
 * holder. onBindViewHolder checks both the holder type and the item type before binding. Every
 * holder shares onItemClickListener, which receives the clicked entry as Any.
 */
package app.diy.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameIconBinding
import app.ui.binding.RatioCardPairBinding
import app.ui.holder.BgActionViewHolder
import app.ui.holder.DiyBgAiViewHolder
import app.ui.holder.bind
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem

class DiyBgAiAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<Any>()
    /**
     * Each holder captures this at creation, so assign it before the first layout pass.
     */
    var onItemClickListener: ((Any) -> Unit)? = null

    /** The AI row: its gallery and camera actions, then the generated pictures. */
    fun submit(list: List<DiyBgAiItem>) {
        items.clear()
        items.add(BackgroundActionItem(BackgroundActionItem.TYPE_GALLERY))
        items.add(BackgroundActionItem(BackgroundActionItem.TYPE_CAMERA))
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position);
        when(holder){
            is BgActionViewHolder -> if (item is BackgroundActionItem) {
                // An item of type 0 gets the gallery icon, and any other type gets the camera
                // icon.
                if (item.type == 0){
                    holder.binding.imageView.setImageResource(R.drawable.ic_diy_background_gallery_ai)
                } else {
                    holder.binding.imageView.setImageResource(R.drawable.ic_diy_background_camera_ai)
                }
                holder.bind(item)
            }
            is DiyBgAiViewHolder -> if (item is DiyBgAiItem) {
                holder.bind(item)
            }
        }
    }

    /**
     * Layout ids double as view types. Anything that is not an action item maps to the
     * generated-picture layout, and so does a position past the end.
     */
    override fun getItemViewType(position: Int): Int{
        return when(items.getOrNull(position)){
            is BackgroundActionItem ->{
                R.layout.item_diy_ai_action_view_holder
            }
            else -> R.layout.item_diy_bg_ai_generated_child
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType){
            R.layout.item_diy_ai_action_view_holder ->{
                BgActionViewHolder(RatioCardPairBinding.inflate(inflater, parent, false),onItemClickListener)
            }
            else -> DiyBgAiViewHolder(FrameIconBinding.inflate(inflater, parent, false),onItemClickListener)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
