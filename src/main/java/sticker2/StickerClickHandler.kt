/*
 * Handles a click on a recommended sticker in a TopStickerPanel by opening the sticker detail
 * screen for the clicked item and then logging a "top_recommend" click event. The handler is a
 * function object that takes the clicked item. A panel without a context, a null item or an item
 * with a null res makes it return before launching anything. Every path returns null.
 */
package sticker2

import android.content.Context
import android.content.Intent
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.StickerDetailActivity
import com.bralerix.ui.list.StickerResViewItem
import app.launch.IntentLauncher
import app.splash.SplashArgs
import app.track.TrackDefaults
import app.track.TrackEventLogger
import track.buildInstalledExtra
import track.fillExtra

class StickerClickHandler(@JvmField val view: TopStickerPanel) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val context: Context = view.context ?: return null
        val item =
            p1 as StickerResViewItem? ?: return null

        if (item.res == null) return null
        TrackDefaults.openType = "keyboard_top_recommend_sticker"
        val intent: Intent = StickerDetailActivity.createIntent(context, item, "keyboard_top_recommend_sticker")
        // The SplashArgs carry a main tab, a child tab and a source string, and are launched
        // together with the detail intent.
        val args = SplashArgs()
            .apply {
                mainTab = 2
                childTab = 5
                source = "keyboard_lock_recommend_sticker"
            }

        IntentLauncher.launchActivity(intent, args, false, false)

        // track
        val resId: String? = item.res?.key
        val title: String? = item.res?.title

        commitTrackTopVisitStickersGoPage(title, resId)
        return null
    }

    private fun commitTrackTopVisitStickersGoPage(title: String?, key: String?) {
        val spec = TrackSpec()
        spec.putExtra("source", "sticker")
        // A missing title or key is logged as an empty string, so both extras are always present.
        spec.putExtra("title", title ?: "")
        spec.putExtra("key", key ?: "")
        val params = buildInstalledExtra(App.getContext())
        fillExtra(params, spec)
        TrackEventLogger.logEvent("top_recommend", "click", params)
    }

}
