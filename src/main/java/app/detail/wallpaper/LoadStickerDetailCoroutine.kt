/*
 * Takes the sticker from the launching intent into the view model, wrapping a raw item on the IO
 * dispatcher, then publishes its resource and starting status and logs the page show. It sets
 * LiveData values directly, so it must run on the main thread.
 */
package app.detail.wallpaper

import android.content.Intent
import android.os.Parcelable
import com.bralerix.data.model.ResStickerItem
import com.bralerix.ui.list.StickerResViewItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadStickerDetail(intent: Intent?, viewModel: StickerDetailViewModel) {
    val stickerItem = intent?.getParcelableExtra<Parcelable>("extra_sticker_res")
    if (stickerItem is StickerResViewItem) {
        viewModel.stickerResViewItem = stickerItem
    }
    if (stickerItem is ResStickerItem) {
        viewModel.stickerResViewItem = withContext(Dispatchers.IO) {
            StickerResWrapperTask(stickerItem).run()
        }
    }
    viewModel.stickerResViewItem?.res?.let {
        viewModel._res.value = it
        // Status is 5 when the item is already added, else 2 for lock type 1 and 1 for any other
        // lock type; with no lock the status stays unset.
        if (viewModel.stickerResViewItem?.isAdded == true) {
            viewModel._status.value = 5
        } else {
            viewModel.stickerResViewItem?.res?.lock?.let { lock ->
                viewModel._status.value = if (lock.type == 1) 2 else 1
            }
        }
    }
    viewModel.trackPageShow(intent, "show")
}
