/*
 * Gives the sticker container a rounded white background and passes a non-empty sticker list to
 * the activity's adapter.
 */
package app.ui.callback

import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.Sticker2ContentActivity

class StickerListLambda(
    val activity: Sticker2ContentActivity
) : (List<Any?>?) -> Unit {
    override fun invoke(stickers: List<Any?>?) {
        // The background is set before the empty check, so it appears even when no stickers
        // arrive.
        activity.binding.stickerContainer.setBackgroundResource(R.drawable.bg_white_corners_12dp)
        if (stickers.isNullOrEmpty()) {
            return
        }
        activity.stickerAdapter.submitList(stickers)
        activity.binding.stickerRecyclerView.getScrollBarSize()
    }
}
