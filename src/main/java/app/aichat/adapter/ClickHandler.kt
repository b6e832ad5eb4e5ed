/*
 * One click listener shared by several lists, where type chooses how owner and value are cast and
 * which callback gets the value.
 */
package app.aichat.adapter

import android.view.View
import app.britenix.feed.BritenixFeedAdapter
import zallerio.preview.ZalleRioPreviewZalleRio as ZalleRioItem
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.main.home2.data.HomeBannerItem
import font.picker.FontItemHolder
import home.adapter.HomeBannerAdapter

class ClickHandler(
    val owner: Any, val value: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each branch casts without checking, so an owner or value that doesn't match type throws
        // ClassCastException. Any type above 2 goes to the HomeBannerAdapter branch.
        when (type) {
            0 -> (owner as RecommendAdapter).onItemClick?.invoke(value as String)
            1 -> (owner as FontItemHolder).listener?.onZalleRioClick(value as ZalleRioItem)
            2 -> (owner as BritenixFeedAdapter.BritenixClickListener).onItemClicked(
                3,
                value as BritenixViewItem
            )

            else -> (owner as HomeBannerAdapter).onItemClick?.invoke(value as HomeBannerItem)
        }
    }
}
