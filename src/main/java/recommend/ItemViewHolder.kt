package recommend

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Plain ViewHolder around an item view. */
internal class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
