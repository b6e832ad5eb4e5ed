/*
 * Handles a click on a detail screen: type 0 closes the wallpaper detail activity, and any other
 * type applies the theme when it is a keyboard type or otherwise closes the theme detail activity.
 */
package app.detail.wallpaper

import android.view.View
import base.BindingActivity
import com.bralerix.ui.detail.WallpaperDetailActivity
import com.bralerix.ui.themes.detail.ThemeDetailActivity

class ActivityClickListener(
    private val activity: BindingActivity,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The cast throws if type does not match the activity's actual class.
                activity as WallpaperDetailActivity
                activity.finish()
            }
            else -> {
                activity as ThemeDetailActivity
                if (activity.isKeyboardType) {
                    activity.applyTheme()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
