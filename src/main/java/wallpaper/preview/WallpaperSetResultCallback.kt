/*
 * Handles the wallpaper_set fragment result. It saves wallpapers that are neither internal nor
 * packs, opens the result page unless the permission check hands that to PermissionResultCallback,
 * and reports an apply event with the chosen target. It then removes its own listener, so the
 * result is handled once.
 */
package wallpaper.preview

import android.os.Bundle
import androidx.fragment.app.clearFragmentResultListener
import app.callbacks.PermissionChecker
import app.wallpaper.local.WallpapersLocalDataSource
import com.bralerix.data.model.wallpaper.Wallpaper

internal class WallpaperSetResultCallback(
    owner: WallpaperPreviewFragment,
) : (String, Bundle) -> Unit {
    private val owner = owner

    override fun invoke(requestKey: String, bundle: Bundle) {
        val setWhich = bundle.getInt("key_set_which", 0)
        val wallpaper = bundle.getParcelable<Wallpaper>("wallpaper")
        if (wallpaper != null && !wallpaper.isInternalWallpaper && !wallpaper.isPack) {
            WallpapersLocalDataSource.saveWallpaper(wallpaper)
        }
        val activity = owner.activity
        if (activity != null) {
            // When check returns false the result page opens here; otherwise opening waits for
            // PermissionResultCallback.
            if (!PermissionChecker(activity).check(activity, PermissionResultCallback(owner))) {
                owner.openResultPage()
            }
            val viewModel = owner.previewViewModel
            val arguments = owner.arguments
            // 1 = home screen only, 2 = lock screen only, anything else = both
            val target = when (setWhich) {
                1 -> "wallpaper"
                2 -> "screenlock"
                else -> "both"
            }
            // The target is written into the fragment arguments so reportDetailPage picks it up.
            arguments?.putString("target", target)
            viewModel.reportDetailPage(arguments, "apply")
        }
        owner.clearFragmentResultListener("wallpaper_set")
    }
}
