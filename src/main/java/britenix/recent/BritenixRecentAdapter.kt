/*
 * Shows a list of FunItemModel entries, each inflated from one recommend layout and bound through
 * DualTextBinding. Callers fill the public items list directly. Only entries whose dataItem is a
 * BritenixRecommendItem get their preview text and a click listener, which hands the click back to
 * the item itself.
 */
package britenix.recent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.DualTextBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.FunItemModel
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel

class BritenixRecentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<FunItemModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val item = inflater.inflate(R.layout.item_britenix_recent_recommend, parent, false)
        val viewBinding = DualTextBinding.bind(item)
        return ViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull returns null for an out-of-range position, so binding is skipped instead of
        // throwing.
        val item = items.getOrNull(position)
        if (item != null && holder is ViewHolder) {
            val data = item.dataItem
            if (data is BritenixModel.BritenixRecommendItem) {
                holder.binding.secondText.text = data.preview
                // A new listener is set on every bind, replacing the one left on the recycled
                // view.
                holder.binding.secondText.setOnClickListener(
                    FunItemClickListener(item, position)
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(val binding: DualTextBinding) : RecyclerView.ViewHolder(binding.root) {

    }
}
