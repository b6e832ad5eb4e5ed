/*
 * Ends the sticker text loading state and, when a hint arrives, shows it in the sticker text view
 * with a GIF sticker icon at its start.
 */
package app.ui.callback

import android.view.View
import com.android.billingclient.api.h0_2
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.Sticker2ContentActivity
import appcontext.AppContextHolder

class StickerHintLambda(
    val activity: Sticker2ContentActivity
) : (String?) -> Unit {
    override fun invoke(hint: String?) {
        // The loader is hidden before the blank check, so even a null or blank hint ends the
        // loading state.
        activity.binding.stickerTextLoadingView.visibility = View.GONE
        if (hint.isNullOrBlank()) {
            return
        }
        activity.binding.stickerTextView.text = hint
        // The icon sits on the left and has no drawables on the other three sides.
        activity.binding.stickerTextView.setCompoundDrawablesWithIntrinsicBounds(
            R.drawable.ic_gifsticker, 0, 0, 0)
        activity.binding.stickerTextView.compoundDrawablePadding = h0_2.b(
            AppContextHolder.getInstance().getContext(), 5f)
    }
}
