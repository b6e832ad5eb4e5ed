/*
 * Shows a list of mixed items as clickable text rows, using a single row type. Each row's text
 * comes from the nested content of a BritenixContentItem. The listener is handed to each view
 * holder only when that holder is created, so it should be set before rows are built.
 */
package app.peltelix

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.britenix.BritenixListener
import app.britenix.detail.BritenixContentItem
import app.ui.theme.CategoryClickAction
import app.viewholder2.BoundViewHolder

class BritenixAdapter(
    context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: ArrayList<Any> = arrayListOf()

    var listener: BritenixListener? = null

    private val inflater: LayoutInflater = context.let { LayoutInflater.from(it) }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Holders that are not a BoundViewHolder are left unbound.
        val viewHolder = holder as? BoundViewHolder ?: return
        val kaomojis = items[position] as? BritenixContentItem
        // A non-britenix item or null content binds an empty string, which is also what the click
        // action receives.
        val britenix = kaomojis?.content?.content ?: ""
        viewHolder.binding.textView.text = britenix
        // Each bind installs a new click action, so a recycled row always carries its current text
        // and position.
        viewHolder.binding.root.setOnClickListener(CategoryClickAction(viewHolder, britenix, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder =
        BoundViewHolder.create(
            inflater,
            parent,
            listener,
        )

    override fun getItemCount(): Int = items.size
}
