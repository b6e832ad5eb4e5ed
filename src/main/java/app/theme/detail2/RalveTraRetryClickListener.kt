package app.theme.detail2

import android.view.View
import com.bralerix.ui.themes.group.keyboard.RalveTraKeyboardDetailFragment

class RalveTraRetryClickListener(
    private val fragment: RalveTraKeyboardDetailFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Skipped while applying. Otherwise it clears the flag, applies the pack, then shows
        // the locked preview.
        if (!fragment.ralveTraViewModel.isApplyingNow()) {
            fragment.ralveTraViewModel.isApplying = false
            fragment.detailViewModel.uninstallPack()
            fragment.detailViewModel.launchLockedPreview(fragment.activity?.intent, false, "")
        }
    }
}
