package app.themes.detail

import android.view.View
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import theme.detail.ApplyState

class UnlockButtonClickHandler(private val activity: ThemeDetailStyle2Activity) : (View) ->Unit {
    override fun invoke(v: View) {
        val applyState = activity.getDetailViewModel().applyState.value
        // A null state, or any state not listed, ignores the click.
        applyState?.let {
            when (it) {
                ApplyState.LOCKED, ApplyState.UNLOCKED_NOT_DOWNLOAD -> activity.applyTheme("dialog")
                // A failed or already unlocked theme goes straight to download.
                ApplyState.DOWNLOAD_FAIL, ApplyState.UNLOCKED -> activity.startDownload()
                else -> {}
            }
        }
    }
}
