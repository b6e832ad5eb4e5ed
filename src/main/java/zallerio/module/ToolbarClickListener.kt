/*
 * Opens the BOARD_ZALLERIO board on a toolbar click and reports the click with source cool_font.
 */
package zallerio.module

import android.view.View
import app.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec
import keyboard.menu.AppUtils
import flags.AppFlags
import action.ActionEvent
import suffix.resolver.SuffixResolver

object ToolbarClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // In tryout mode, clicks are dropped unless the editor extras name the tryout keyboard
        // page; absent extras drop it too.
        if (AppFlags.isTryout()) {
            val page = SuffixResolver.instance.editorInfo?.extras?.getString("extra_page")
            if (page != "tryout_keyboard") {
                return
            }
        }
        AppUtils.show(ActionEvent.BOARD_ZALLERIO, null)
        val spec = TrackSpec().apply {
            putExtra("source", "cool_font")
        }
        TrackReporter.report("kb_port_toolbar", "click", spec)
    }
}
