/*
 * Switches the sticker activity's status area among the idle, extracting and extracted views to
 * match the apply state. DOWNLOAD, DOWNLOADING and APPLY each show exactly one of those views and
 * clear the applied flag. APPLIED instead sets the flag, hides the action layout and changes the
 * status background.
 */
package app.ui.callback

import android.view.View
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.Sticker2ContentActivity
import sticker2.viewmodel.StickerApplyState

class StickerStateLambda(
    val activity: Sticker2ContentActivity
) : (StickerApplyState?) -> Unit {
    override fun invoke(state: StickerApplyState?) {
        // A null state leaves every view as it is.
        when (state) {
            StickerApplyState.DOWNLOAD -> {
                activity.binding.idleView.visibility = View.VISIBLE
                activity.binding.extractingView.visibility = View.GONE
                activity.binding.extractedView.visibility = View.GONE
                activity.binding.setApplied(false)
            }
            StickerApplyState.DOWNLOADING -> {
                activity.binding.extractingView.visibility = View.VISIBLE
                activity.binding.extractedView.visibility = View.GONE
                activity.binding.idleView.visibility = View.GONE
                activity.binding.setApplied(false)
            }
            StickerApplyState.APPLY -> {
                activity.binding.extractedView.visibility = View.VISIBLE
                activity.binding.extractingView.visibility = View.GONE
                activity.binding.idleView.visibility = View.GONE
                activity.binding.setApplied(false)
            }
            // The idle view is left alone here, so it keeps the visibility set by the earlier
            // state.
            StickerApplyState.APPLIED -> {
                activity.binding.setApplied(true)
                activity.binding.extractedView.visibility = View.GONE
                activity.binding.extractingView.visibility = View.GONE
                activity.binding.actionLayout.visibility = View.GONE
                activity.binding.statusLayout.setBackgroundResource(R.drawable.bg_gray_border_corners_12dp)
                // INVISIBLE rather than GONE keeps the avatar and text in the layout, so the other
                // views do not shift once the state is applied.
                activity.binding.avatarImageView.visibility = View.INVISIBLE
                activity.binding.stickerTextView.visibility = View.INVISIBLE
            }
            else -> {}
        }
    }
}
