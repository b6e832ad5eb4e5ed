package diy.complete

import com.quaberia.diy.theme.complete.DiyPartSaveActivity
import app.ui.binding.ThemePreviewBinding2
/**
 * Callback that pushes progress values into the preview's progress icon. It fails with
 * ClassCastException unless the activity's binding is a ThemePreviewBinding2.
 */
class ProgressUpdater(private val activity: DiyPartSaveActivity) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        val binding = activity.binding as ThemePreviewBinding2
        binding.progressBar.progressIcon.progress = progress
    }

}
