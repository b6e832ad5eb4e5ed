/*
 * Handles clicks on the preview screen's download button by opening MotDetailActivity with the
 * activity's current wallpaper item and preview source, then closing the preview.
 */
package preview.callbacks

import android.content.Intent
import android.view.View
import app.util3.ActivityLauncher
import app.util3.putPageName
import com.garnera.wallpaper.preview.MotPreviewActivity
import com.garnera.wallpaper.unlock.MotDetailActivity

/**
 * Navigates to the detail page when the download/install button is clicked.
 */
class DetailClickListener(private val activity: MotPreviewActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val iTem = activity.wallpaperItem
        if (iTem != null) {
            val pageName = activity.previewSource
            val intent = Intent(activity, MotDetailActivity::class.java).apply {
                putExtra("wallpaper_item", iTem)
                putPageName(pageName)
            }
            ActivityLauncher.launch(activity, intent)
        }
        // The preview finishes even when wallpaperItem is null and nothing was launched.
        activity.finish()
    }
}
