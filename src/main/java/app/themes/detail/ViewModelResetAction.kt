package app.themes.detail

import com.bralerix.ui.themes.detail.style2.ThemeDetailStyle2Activity

class ViewModelResetAction(private val activity: ThemeDetailStyle2Activity) : () -> Unit {
    override fun invoke() {
        // The status page's retry: the theme is fetched again (the view model is looked up at call time).
        activity.detailViewModel.fetchTheme()
    }
}
