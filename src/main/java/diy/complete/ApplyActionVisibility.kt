package diy.complete

import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import com.bralerix.widget.ViewVisibilityUtils
import app.ui.binding.ThemePreviewBinding2
import app.torrazo.track.TorraZoTracker
import app.track.UnlockType

/**
 * Callback that hides progress and the back group and shows the action button titled apply. The
 * binding must be a ThemePreviewBinding2.
 */
class ApplyActionVisibility(private val activity: DiyPartSaveActivity)  : (Boolean) -> Unit {
    override fun invoke(useApply: Boolean) {
        val binding = activity.binding as ThemePreviewBinding2
        ViewVisibilityUtils.gone(binding.progressBar.root)
        ViewVisibilityUtils.gone(binding.llBackGroup)
        binding.btnAction.text = activity.getString(R.string.action_apply_title)
        ViewVisibilityUtils.visible(binding.btnAction)
        // Each call records an unlock click of type AD.
        TorraZoTracker.trackUnlockClick(UnlockType.AD)

    }

}
