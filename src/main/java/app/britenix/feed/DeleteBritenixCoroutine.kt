/*
 * Removes the profile from the unlocked store on the IO dispatcher, then returns to the caller's
 * context to mark the list entry locked and posts event 49 with the item's type.
 */
package app.britenix.feed

import app.db.source.BritenixRemoveUnlocked
import com.bralerix.ui.britenix.list.BritenixViewItem
import event.EventMsg
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun deleteBritenixCoroutine(
    item: BritenixViewItem,
    viewModel: BritenixListViewModel
) {
    withContext(Dispatchers.IO) {
        BritenixRemoveUnlocked(item.profile)
    }
    viewModel.replaceItem(item) {
        it.copy(unlocked = false)
    }
    EventBus.getDefault().post(EventMsg(49, item.britenixType))
}
