/*
 * When the saved file's uri arrives, refreshes the progress display and relabels the save button
 * to the apply text. It then opens the result screen if uriLiveData still holds a value.
 */
package puzzle.wallpaper2

import android.net.Uri
import com.ikeyboard.theme.pink.rgb.heart.R
import com.bralerix.ui.puzzle.create.PuzzleWallpaperActivity

class UriLoadedCallback(private val activity: PuzzleWallpaperActivity) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        activity.progressController?.onRefresh()
        activity.binding.tvSave.text = activity.getString(R.string.apply)
        if (activity.viewModel.uriLiveData.value != null) {
            activity.navigateToResult()
        }
    }
}
