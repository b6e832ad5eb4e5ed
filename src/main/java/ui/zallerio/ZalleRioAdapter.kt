/*
 * Renders recommended items as text tiles for the base recommend adapter. Each holder wraps the
 * tvName view of item_recommend_zallerio. Binding fills that view with the resource's mPreview,
 * picks a background by position, and attaches a ZalleRioClickListener that starts
 * ZalleRioDetailActivity for the item.
 */
package ui.zallerio

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FrameTextBinding
import androidx.viewbinding.ViewBindings
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.zallerio.model.ZalleRioResourceItem
import com.bralerix.data.model.Item
import recommend.BaseRecommendAdapter
import recommend.ThemeIconIds

class ZalleRioAdapter : BaseRecommendAdapter<Item?>(R.layout.item_recommend_zallerio) {

    /**
     * The root must be a FrameLayout that contains tvName. If tvName is missing, this throws
     * NullPointerException naming the id.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommend_zallerio, parent, false)
        val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tvName)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvName))
        val binding = FrameTextBinding(view as FrameLayout, textView)
        return ZalleRioViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ZalleRioViewHolder) return
        // Out-of-range positions and null or non-ZalleRioResourceItem entries return without
        // binding, so a recycled holder keeps its previous text and listener.
        if (position >= 0 && position < items.size) {
            items[position]?.let { item ->
                (item as? ZalleRioResourceItem)?.let {
                    val resource = it.resource
                    // A null resource or a null mPreview gives empty text, so a recycled holder's
                    // old text is cleared.
                    holder.binding.textView.text = resource?.mPreview
                        ?: ""
                    holder.binding.root?.let {
                        // Backgrounds cycle through iconResIds by position modulo 6. For example,
                        // position 7 gives 7 % 6 = 1, the second entry.
                        it.setBackgroundResource(ThemeIconIds.iconResIds[position % 6])
                        it.setOnClickListener(ZalleRioClickListener(holder, item))
                    }

                }
            }
        }
    }
}
