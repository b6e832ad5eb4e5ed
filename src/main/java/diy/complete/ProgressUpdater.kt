package diy.complete

import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import app.ui.binding.ThemePreviewBinding
/**
 * Callback that pushes progress values into the preview's progress icon. It fails with
 * ClassCastException unless the activity's binding is a ThemePreviewBinding.
 */
class ProgressUpdater(private val activity: DiyPartSaveActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val binding = activity.binding as ThemePreviewBinding
        binding.progressBar.progressIcon.progress = progress
    }

}
