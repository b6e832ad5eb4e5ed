package diy.complete

import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.ThemePreviewBinding
import app.torrazo.track.TorraZoTracker
import app.track.UnlockType

/**
 * Callback that hides progress and footer and shows the action button titled apply. The binding
 * must be a ThemePreviewBinding.
 */
class ApplyActionVisibility(private val activity: DiyPartSaveActivity)  : (Boolean) -> Unit {
    override fun invoke(useApply: Boolean) {
        val binding = activity.binding as ThemePreviewBinding
        ViewVisibilityUtils.gone(binding.progressBar.root)
        ViewVisibilityUtils.gone(binding.footerLayout)
        binding.btnAction.text = activity.getString(R.string.action_apply_title)
        ViewVisibilityUtils.visible(binding.btnAction)
        // Each call records an unlock click of type AD.
        TorraZoTracker.trackUnlockClick(UnlockType.AD)

    }

}
