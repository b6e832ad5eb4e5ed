/*
 * Fetches the page at nextOffset and appends it, keeping exactly one LoadingViewItem at the end of
 * the adapter items.
 */
package ai.love.ui

import ai.repository.AiRepository
import com.bralerix.data.model.LoadingViewItem

// Appends the next page of roles, flagging the trailing loading item while the request runs.
suspend fun BackSolreRaModule.loadMore() {
  val adapter = roleAdapter
  val loadingItem = adapter.items.lastOrNull() as? LoadingViewItem
  // Only a trailing loading item that is not already loading is flipped, so repeated calls do not
  // redraw it again.
  if (loadingItem != null && !loadingItem.isLoading) {
    loadingItem.isLoading = true
    adapter.notifyItemChanged(adapter.items.lastIndex)
  }
  val response =  AiRepository.getSolreRaRolePageData(nextOffset, 30)
  val list = response?.sections?.firstOrNull()?.items
  // An empty or failed page ends paging and clears the loading flag.
  if (list.isNullOrEmpty()) {
    nextOffset = -1
    (adapter.items.lastOrNull() as? LoadingViewItem)?.let {
      it.isLoading = false
      adapter.notifyItemChanged(adapter.items.lastIndex)
    }
  } else {
    // 30 items store the server offset; 29 or fewer store -1.
    nextOffset = if (list.size >= 30) {
      response!!.offset
    } else {
      -1
    }
    // The old loading row is removed before appending so that a single one remains at the end.
    if (adapter.items.lastOrNull() is LoadingViewItem) {
      adapter.items.removeAt(adapter.items.lastIndex)
    }
    adapter.items.addAll(list)
    adapter.items.add(LoadingViewItem(false))
    adapter.notifyDataSetChanged()
  }
}
