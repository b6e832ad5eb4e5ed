/*
 * Runs one of two click actions, chosen by mode. Mode 0 casts owner to BackgroundAdapter and data
 * to Item, then passes the item to the adapter's listener. Any other mode casts owner to
 * BackSolreRaModule and data to ListScreenBinding3, returns the edited text to the editor and
 * reports a tracking event. A cast throws if the arguments don't match the mode.
 */
package app.diy.background

import ai.love.ui.BackSolreRaModule
import android.view.View
import flags.AppFlags
import app.track.TrackReporter
import app.ui.binding.ListScreenBinding3
import com.bralerix.data.model.Item
import com.bralerix.plugin.track.TrackSpec

// mode 0: item click in the background list; any other mode: text click in the editor binding
class ItemClickHandler(val owner: Any, val data: Any, val mode: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adp = owner as BackgroundAdapter
                val item = data as Item
                adp.onItemClickListener?.invoke(item)
            }
            else -> {
                val mod = owner as BackSolreRaModule
                val b = data as ListScreenBinding3
                // Null text is sent as an empty string.
                mod.toastController.returnToEditor(b.editText.text?.toString() ?: "")
                TrackReporter.report("rm_kb", "text_click", TrackSpec().apply {
                    // The first page name is used only when neither flag is set; otherwise the
                    // second is used.
                    pageName = if (!AppFlags.isBlocked() && !AppFlags.isTryout()) "keyboard_rizz_master" else "host_apply_rizz_master"
                })
            }
        }
    }
}
