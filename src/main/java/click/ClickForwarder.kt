package click

import android.view.View
import app.britenix.feed.BritenixFeedAdapter
import com.bralerix.ui.britenix.list.BritenixViewItem

/** A tap on a text-art row or its download icon, handed to the list's listener with its click [kind]. */
class ClickForwarder(
    private val listener: BritenixFeedAdapter.BritenixClickListener,
    private val item: BritenixViewItem,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onItemClicked(kind, item)
    }
}
