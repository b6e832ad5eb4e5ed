package app.themes.detail

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity

class ViewModelResetAction(private val activity: ThemeDetailStyle2Activity) : () -> Unit {
    override fun invoke() {
        // Looks the view model up at call time instead of holding it.
        activity.getDetailViewModel().reset()
    }
}
