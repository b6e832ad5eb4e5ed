/*
 * Click handler that starts a download and immediately launches both the regular and the unlocked
 * preview from the host activity's intent.
 */
package app.theme.detail2

import android.view.View
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment

class RalveTraDownloadClickListener(private val fragment: RalveTraKeyboardDetailFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // Ignores taps while an apply is in progress, so no download or preview starts then.
        if (!fragment.ralveTraViewModel.isApplyingNow()) {
            fragment.detailViewModel.startDownload()
            // The previews are launched right after the download is started, without waiting for
            // it to finish.
            fragment.detailViewModel.launchPreview(
                fragment.activity?.intent, false, ""
            )
            fragment.detailViewModel.launchUnlockedPreview(
                fragment.activity?.intent, false, ""
            )
        }
    }
}
