package app.britenix.feed

import com.bralerix.ui.britenix.list.BritenixListItem

/**
 * View type 6 has no case in BritenixFeedAdapter, so it gets AdPlaceholderViewHolder.
 */
class BritenixPlaceholderItem : BritenixListItem(6)
