package app.themes.detail

import android.view.View
import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity
import theme.detail.ApplyState

class UnlockButtonClickHandler(private val activity: ThemeDetailStyle2Activity) : (View) ->Unit {
    override fun invoke(v: View) {
        val applyState = activity.detailViewModel.buttonState.value
        // A null state, or any state not listed, ignores the click.
        applyState?.let {
            when (it) {
                ApplyState.APPLY, ApplyState.APPLIED -> activity.applyTheme("dialog")
                // A theme that is free or unlocked but not on the device yet is downloaded.
                ApplyState.DOWNLOAD, ApplyState.FREE -> activity.startDownload()
                else -> {}
            }
        }
    }
}
