package statusview

import com.bralerix.ui.weiget.StatusPageView

/** Shows or hides the error page of a [StatusPageView] (the loading one is StyleUtils.setLoadingState). */
object StatusViewUtils {

    @JvmStatic
    fun setVisible(error: Boolean, msg: String, view: StatusPageView) {
        view.setErrorVisible(error)
    }
}
