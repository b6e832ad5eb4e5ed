/*
 * Ends the sticker text loading state and shows the text it receives, keeping the previous text if
 * the value is null or blank.
 */
package app.ui.callback

import android.view.View
import com.bralerix.ui.Sticker2ContentActivity

class StickerTextLambda(
    val activity: Sticker2ContentActivity
) : (String?) -> Unit {
    override fun invoke(stickerText: String?) {
        activity.binding.stickerTextLoadingView.visibility = View.GONE
        if (!stickerText.isNullOrBlank()) {
            activity.binding.stickerTextView.text = stickerText
        }
    }
}
