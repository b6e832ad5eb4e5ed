/*
 * On a click, passes the edit text's content (empty when null) to returnToEditor on the owner's
 * toast controller, then reports a text_click event whose page name follows AppFlags.
 */
package ai.love.ui

import android.view.View
import flags.AppFlags
import app.track.TrackReporter
import app.ui.binding.ListScreenBinding3
import com.bralerix.plugin.track.TrackSpec

public class InputTextClickListener(val owner: BackSolreRaModule, val binding: ListScreenBinding3) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.toastController.returnToEditor(binding.editText.text?.toString() ?: "")
        val spec = TrackSpec()
        spec.pageName = if (AppFlags.isBlocked() || AppFlags.isTryout()) "host_apply_rizz_master" else "keyboard_rizz_master"
        TrackReporter.report("rm_kb", "text_click", spec)
    }
}
