/*
 * Marker row appended during paging; wrapperViewData drops every instance.
 */
package app.britenix.feed

import com.bralerix.ui.britenix.list.BritenixListItem

class BritenixLoadingItem : BritenixListItem(2)
