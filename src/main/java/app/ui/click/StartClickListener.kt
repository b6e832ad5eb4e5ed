/*
 * Handles a tap on the start button: unless a popup is open, it dismisses the settings fragment,
 * shows the unlock fragment under the tag "selleDorSelect" and reports the click.
 */
package app.ui.click

import android.view.View
import app.track.TrackReporter

class StartClickListener(private val fragment: SelleDorSettingsFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        val zero = SelleDorSettingsFragment.ZERO
        if (!fragment.isAnyPopupShowing()) {
            fragment.dismissAllowingStateLoss()
            fragment.activity?.let { activity ->
                SelleDorUnlockFragment().show(activity.supportFragmentManager, "selleDorSelect")
            }
            // The track spec gets an extra "settings" entry taken from the view model's
            // settingsKey.
            val spec = fragment.getViewModel().let { viewModel ->
                viewModel.buildTrackSpec().apply {
                    putExtra("settings", viewModel.settingsKey())
                }
            }
            TrackReporter.report("selledor", "set_startclick", spec)
        }
    }
}
