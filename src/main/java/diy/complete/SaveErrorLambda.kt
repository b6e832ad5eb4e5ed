/*
 * Callback for a failed theme save: shows an error toast, then, if the view binding exists, hides
 * progress, shows the error as title and refreshes UI state.
 */
package diy.complete

import android.widget.Toast
import app.ui.binding.ToolbarListBinding
import com.ikeyboard.theme.pink.rgb.heart.R
import com.quaberia.diy.theme.complete.DiyUnlockDialogFragment
import com.bralerix.widget.ViewVisibilityUtils

class SaveErrorLambda(private val fragment: DiyUnlockDialogFragment) : (Boolean) -> Unit {
    override fun invoke(error: Boolean) {
        Toast.makeText(fragment.requireContext(), R.string.error_custom_theme_save, Toast.LENGTH_SHORT).show()
        // With a null binding only the toast is shown.
        val binding = fragment.viewBinding as ToolbarListBinding?
        binding?.apply {
            ViewVisibilityUtils.hide(proDownload.root)
            tvUnlockTitle.text = fragment.getString(R.string.error_custom_theme_save)
            fragment.updateUiState()
        }
    }
}
