package viewholder

import android.view.View
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder

/** A child row of an expandable list (app.stickers.ExpandableItemAdapter). */
open class ChildViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView)
