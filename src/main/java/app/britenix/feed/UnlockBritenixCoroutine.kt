/*
 * Marks the entry with the same key unlocked; otherwise nothing changes.
 */
package app.britenix.feed

import com.bralerix.ui.britenix.list.BritenixViewItem

fun unlockBritenixCoroutine(
    viewModel: BritenixListViewModel,
    item: BritenixViewItem
) {
    viewModel.replaceItem(item) { it.copy(unlocked = true) }
}
