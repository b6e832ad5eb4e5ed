/*
 * Maps each download state to the activity's view: APPLY and DOWNLOAD show the done state,
 * DOWNLOADING shows the downloading state, and null is ignored.
 */
package renvatro

import com.bralerix.ui.themes.download.RenvaTroActivity
import theme.detail.ApplyState

/**
 * State change observer
 */
class StateObserver(private val activity: RenvaTroActivity) :
    Function1<ApplyState?, Unit> {

    override fun invoke(state: ApplyState?) {

        when (state) {
            ApplyState.APPLY, ApplyState.DOWNLOAD -> activity.showDoneState()
            ApplyState.DOWNLOADING -> activity.showDownloadingState()
            else -> Unit
        }
    }
}
