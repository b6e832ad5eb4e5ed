package grouplist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ads.binding.BindingViews
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * A group header of an expandable list (app.stickers.ExpandableItemAdapter), inflated from the
 * adapter's group layout.
 */
open class GroupViewHolder(itemView: View) : AbstractExpandableItemViewHolder(itemView) {
    val headerView: View = BindingViews.find(itemView, R.id.headerView)
    val clickArea: View = BindingViews.find(itemView, R.id.clickArea)
    val titleView: TextView = BindingViews.find(itemView, R.id.titleView)
    val countView: TextView = BindingViews.find(itemView, R.id.countView)
    val badgeView: View = BindingViews.find(itemView, R.id.badgeView)
    val arrowView: ImageView = BindingViews.find(itemView, R.id.arrowView)
    val loadingView: View = BindingViews.find(itemView, R.id.loadingView)
}
