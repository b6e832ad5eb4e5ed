package renvatro

import com.bralerix.ui.themes.download.RenvaTroActivity

/**
 * Shows the downloading state whenever a value is observed
 */
class ResultObserver(private val activity: RenvaTroActivity) :
    Function1<Boolean, Unit> {

    override fun invoke(value: Boolean) {

        // The value is ignored, so true and false both show downloading.
        activity.showDownloadingState()
    }
}
