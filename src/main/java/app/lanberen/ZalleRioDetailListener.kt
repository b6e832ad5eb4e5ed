/*
 * Handles taps in the full detail activity's preview list. onActionClick branches on the status
 * ordinal. Ordinal 0 opens the unlock sheet in mode 0. Ordinal 2 opens it in mode 1, starts
 * downloadZalleRio and reports an "unlock" event. Ordinal 3 does nothing, and any other ordinal
 * hides the loading indicator. onLetterClick opens the letter screen through the activity's
 * resultLauncher, then reports a "letter_click" event tagged with lock info and the page name.
 * ZalleRio item taps are ignored.
 */
package app.lanberen

import com.bralerix.zallerio.ZalleRioDetailActivity
import com.bralerix.zallerio.ZalleRioLetterActivity
import com.bralerix.zallerio.model.lock
import app.util3.ActivityLauncher
import zallerio.preview.ZalleRioPreviewZalleRio as ZalleRioItem
import zallerio.preview.ItemListener
import zallerio.preview.ZalleRioPreviewLetter as LetterItem
import app.ui.state.ItemStatus
import app.track.TrackReporter
import app.track.applyLockInfo
import app.track.setPageNameFromIntent
import app.unlock.UnlockSheetFragment

class ZalleRioDetailListener(private val activity: ZalleRioDetailActivity) : ItemListener {

    override fun onZalleRioClick(item: ZalleRioItem?) {
    }

    override fun onActionClick(status: ItemStatus) {
        // Branching on ordinal ties each branch to the declaration order of ItemStatus constants,
        // so reordering that enum changes which branch runs.
        when (status.ordinal) {
            0 -> {
                activity.apply {
                    // Mode and track spec are set on the factory before create, and show is given
                    // the fragment that create returned.
                    val factory = UnlockSheetFragment.factory
                    factory.withMode(0)
                    factory.withTrackSpec(viewModel.buildTrackSpec(intent))
                    val fragment = factory.create(this)
                    factory.show(fragment, supportFragmentManager)
                    viewModel.trackUnlockClick(intent)
                }
            }
            2 -> {
                activity.apply {
                    val factory = UnlockSheetFragment.factory
                    factory.withMode(1)
                    factory.withTrackSpec(viewModel.buildTrackSpec(intent))
                    val fragment = factory.create(this)
                    factory.show(fragment, supportFragmentManager)
                    viewModel.downloadZalleRio()
                    viewModel.trackUnlockClick(intent)
                    // The activity intent is read once and null-checked, so the extra "unlock"
                    // report is skipped when there is no intent; trackUnlockClick above still runs
                    // either way.
                    val pageIntent = intent
                    val lock = viewModel.resource.lock()
                    if (pageIntent != null) {
                        val spec = viewModel.buildTrackSpec(pageIntent)
                        spec.applyLockInfo(lock)
                        spec.setPageNameFromIntent(pageIntent)
                        TrackReporter.report("rs_detail_page", "unlock", spec)
                    }
                }
            }
            3 -> {
            }
            else -> {
                activity.apply {
                    hideLoading()
                }
            }
        }
    }

    override fun onLetterClick(item: LetterItem?) {
        item?.let { letter ->
            activity.apply {
                val resource = viewModel.resource
                resource?.let {
                    if (!ActivityLauncher.isAlive(this)) {
                        // Non-local return: leaves onLetterClick, so nothing is launched or
                        // reported.
                        return
                    }
                    val intent = ZalleRioLetterActivity.createIntent(
                        this,
                        it,
                        source,
                        letter.text
                    )
                    // Launching through resultLauncher, rather than ActivityLauncher.start as in
                    // the dialog listener, lets the activity receive the letter screen's result.
                    ActivityLauncher.launch(resultLauncher, intent)
                    val spec = viewModel.buildTrackSpec(intent)
                    // Lock info is read from viewModel.resource again, not from the non-null it
                    // captured above.
                    spec.applyLockInfo(viewModel.resource.lock())
                    spec.setPageNameFromIntent(intent)
                    TrackReporter.report("rs_detail_page", "letter_click", spec)
                }
            }
        }
    }
}
