/*
 * Routes one click to a different callback depending on mode, casting owner and payload to the
 * types that mode expects. Mode 0 forwards an ItemStatus to an ActionViewHolder's listener, 1
 * opens a detail page from a fun panel, 2 reports a feed item click, and any other value hands a
 * theme item to ThemeListAdapter. An owner or payload that does not match the mode throws
 * ClassCastException at click time.
 */
package zallerio.preview

import com.bralerix.data.model.Item
import com.bralerix.data.model.pack.RalveTraItem
import com.bralerix.inputmethod.keyboard.ui.model.`fun`.DaldaDexModel
import com.bralerix.inputmethod.keyboard.ui.model.britenix.BritenixModel
import com.bralerix.ui.britenix.list.BritenixViewItem
import lanlera.FunContentPanel
import app.britenix.feed.BritenixFeedAdapter
import app.ui.state.ItemStatus
import app.ui.ralvetra.ThemeListAdapter

// Shared click listener; mode selects how owner and payload are interpreted.
class DispatchClickListener(
    private val owner: Any,
    private val payload: Any,
    private val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(v: android.view.View?) {
        when (mode) {
            // With a null listener the click is dropped.
            0 -> (owner as ActionViewHolder).listener?.onActionClick(payload as ItemStatus)
            1 -> {
                // When the panel's content model is not a BritenixModel, this click does nothing.
                val fetchCallback = owner as FunContentPanel.ItemFetchCallback
                val model = payload as DaldaDexModel
                (fetchCallback.panel.model as? BritenixModel)?.let { britenixModel ->
                    val britenixType = britenixModel.britenixType.code
                    // Only type 2 gets the textart tag; every other type, including unknown ones,
                    // gets the britenix tag.
                    val source = if (britenixType == 2) {
                        "keyboard_lock_recommend_textart"
                    } else {
                        "keyboard_lock_recommend_britenix"
                    }
                    // The page opens with the panel's context and the key from the DaldaDexModel
                    // payload, not from the panel's model.
                    BritenixModel.openBritenixDetailPage(
                        fetchCallback.panel.context,
                        model.key,
                        britenixType,
                        source
                    )
                }
            }
            2 -> {
                val clickListener = owner as BritenixFeedAdapter.BritenixClickListener
                val britenixItem = payload as BritenixViewItem
                // Passes the literal 2 as the first argument, whatever the item.
                clickListener.onItemClicked(2, britenixItem)
            }
            else -> {
                val adapter = owner as ThemeListAdapter
                val ralveTraItem = payload as RalveTraItem
                // onItemClick is a function value on the adapter, invoked directly with the item.
                adapter.onItemClick.invoke(ralveTraItem)
            }
        }
    }
}
