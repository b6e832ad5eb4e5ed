/*
 * Runnable that jumps the store pager to a page without animation, and skips the jump when no
 * adapter exists or the position is out of range.
 */
package app.preferences

import app.ui.binding.FragmentStickerStoreBinding

class ScrollToPageRunnable(
    val fragment: StickerStoreFragment,
    val position: Int,
) :
    Runnable {
    override fun run() {
        val storeAdapter = fragment.adapter ?: return
        if (position in 0..<storeAdapter.itemCount) {
            (fragment.binding as FragmentStickerStoreBinding?)?.viewPager2?.setCurrentItem(
                position,
                false
            )
        }
    }
}
