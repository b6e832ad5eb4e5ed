/*
 * Click listener that passes a theme item to its adapter's callback when tag is 0. For any other
 * tag it opens a sticker's detail screen from a sticker panel, then logs the click.
 */
package app.ui.theme

import android.view.View
import app.launch.IntentLauncher
import app.splash.SplashArgs
import app.track.TrackDefaults
import app.track.TrackEventLogger
import track.buildInstalledExtra
import track.fillExtra
import com.bralerix.data.model.Item
import com.bralerix.data.model.ResStickerItem
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.TrackSpec
import com.bralerix.ui.detail.StickerDetailActivity
import sticker2.StickerGroupPanel

class ClickAction(val target: Any, val data: Any, val tag: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (tag) {
            0 -> (target as ThemeItemAdapter).itemClickListener?.invoke(data as Item)
            else -> { val context = (target as StickerGroupPanel).context ?: return; val item = data as ResStickerItem; TrackDefaults.openType = "keyboard_lock_recommend_sticker"; val intent = StickerDetailActivity.createIntent(context, item, "keyboard_lock_recommend_sticker"); val sp = SplashArgs(); sp.mainTab = 2; sp.childTab = 5; sp.source = "keyboard_lock_recommend_sticker"; IntentLauncher.launchActivity(intent, sp, false, false);  val title = item.title; val key = item.key; val trackSpec = TrackSpec(); trackSpec.putExtra("source", "sticker"); trackSpec.putExtra("title", title ?: ""); trackSpec.putExtra("key", key ?: ""); val paramsTrack = buildInstalledExtra(App.getContext()); fillExtra(paramsTrack, trackSpec); TrackEventLogger.logEvent("lock_recommend", "download_click", paramsTrack) }
        }
    }
}
