/*
 * Handles a theme item click. It records the click through the fragment, then starts the theme
 * detail screen from the fragment.
 */
package recommend

import android.content.Context
import app.util3.ActivityLauncher
import com.bralerix.data.model.ThemeItem
import com.bralerix.ui.themes.detail.ThemeDetailIntents
import com.bralerix.ui.themes.download.recommend.DownloadRecommendFragment

/** Theme item click → open the theme detail screen. */
internal class ThemeClickHandler(
    private val fragment: DownloadRecommendFragment,
    private val context: Context
) : (ThemeItem) -> Unit {
    override fun invoke(item: ThemeItem) {
        DownloadRecommendFragment.trackClick(fragment)
        // The intent is built from the context given to the constructor, not the fragment's, and
        // carries the recommend-theme source tag.
        val intent = ThemeDetailIntents.createThemeDetailIntent(context, item.theme, "keyboard_page_recommend_theme")
        ActivityLauncher.startActivity(fragment, intent)
    }
}
