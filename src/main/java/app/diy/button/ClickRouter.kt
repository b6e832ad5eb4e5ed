/*
 * Routes a view click to one of three handlers chosen by `kind`, casting `first` and `second` to
 * the types that branch expects. Kind 0 pairs an adapter row item with its `DiyButtonAdapter`,
 * kind 1 a preview holder with an optional letter, and any other value a Britenix listener with
 * its view item. Wrong argument types throw `ClassCastException` at click time.
 */
package app.diy.button

import android.view.View
import app.britenix.feed.BritenixFeedAdapter.BritenixClickListener
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.bralerix.data.model.Item
import com.bralerix.ui.britenix.list.BritenixViewItem
import zallerio.preview.ZalleRioPreviewLetter as LetterItem
import zallerio.preview.PreviewViewHolder

class ClickRouter(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val buttonItem = first as Item
                val button = second as DiyButtonAdapter
                // Title, loading and other non-button rows also carry this router, so this check
                // makes their clicks do nothing.
                if (buttonItem is DiyButtonItem) {
                    button.itemClickListener?.invoke(buttonItem)
                }
            }
            1 -> {
                val butt = first as PreviewViewHolder
                val topEvent = second as LetterItem?
                butt.listener?.onLetterClick(topEvent)
            }
            else -> {
                // Every `kind` other than 0 and 1 lands here, not only 2.
                val listener = first as BritenixClickListener
                val matchViewModel = second as BritenixViewItem
                listener.onItemClicked(3, matchViewModel)
            }
        }
    }

}
