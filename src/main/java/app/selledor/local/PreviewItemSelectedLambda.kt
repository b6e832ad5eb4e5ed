/*
 * Handles a tap on a preview item in the wallpaper detail activity. If the tapped item's url
 * differs from that of the page shown, the view pager moves to it. Otherwise a locked item that is
 * not loading is recorded as selected from "preview" and the unlock flow starts.
 */
package app.selledor.local

import com.bralerix.selledor.AutoWallpaperDetailActivity
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.data.model.wallpaper.isLocked
import wallpaper.state.UnlockRw

class PreviewItemSelectedLambda(private val activity: AutoWallpaperDetailActivity) :
    Function1<SelleDorChildItem, Unit> {
    override fun invoke(item: SelleDorChildItem) {
        val binding = activity.requireBinding()
        val position = binding.viewPager.currentItem
        val currentItem = activity.adapter.items
            .getOrNull(activity.adapter.mapPosition(position))
        if (currentItem?.url != item.url) {
            // Pager pages are one ahead of item indexes, so item 2 is page 3; a missing item gives
            // 0 and the pager stays put.
            val targetPosition = activity.adapter.items.indexOf(item) + 1
            if (targetPosition > 0) {
                binding.viewPager.setCurrentItem(targetPosition, true)
            }
            return
        }
        if (!item.isLocked() || item.isLoading) {
            return
        }
        activity.viewModel.source = "preview"
        activity.viewModel.selectedItem = item
        if (UnlockRw.isReady()) {
            UnlockRw.hasCachedAd(activity)
        } else {
            activity.markItemLoading(item)
            activity.waitingForAd = true
            activity.loadAdIfNeeded()
            UnlockRw.show(activity)
        }
    }
}
