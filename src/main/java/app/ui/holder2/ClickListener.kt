/*
 * Handles clicks by reading flag to choose between two actions on an untyped target. The caller
 * must pass a target that matches the flag, or the cast throws ClassCastException.
 */
package app.ui.holder2

import android.content.Context
import android.view.View
import app.setup.SetupBottomFragment
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.wallpaper.detail.WallpaperDetailLauncher

class ClickListener(
    val target: Any,
    val flag: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (flag) {
            // Flag 0 expects a Context and opens the detail screen for a one-item list holding the
            // built-in wallpaper.
            0 -> {
                val context = this.target as Context
                // The detail page of the built-in wallpaper.
                val wallpaper = Wallpaper.internalWallpaper()
                context.startActivity(
                    WallpaperDetailLauncher.createIntent(context, arrayListOf(wallpaper), wallpaper, "wallpaper", null)
                )
            }
            else -> {
                // Any other flag value expects a SetupBottomFragment and dismisses it.
                val fragment = this.target as SetupBottomFragment
                fragment.dismiss()
            }
        }
    }
}
