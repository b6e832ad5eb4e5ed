/*
 * Defines the contract a theme detail screen fulfils as a ViewBinding. Subclasses bind a Theme,
 * switch between initial, loading, download-progress and failure layouts, and send action taps to
 * a callback the caller supplies.
 */
package app.theme.detail

import android.widget.ImageView
import androidx.viewbinding.ViewBinding
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme

abstract class BaseThemeDetailView : ViewBinding {
    abstract fun bindTheme(theme: Theme)
    abstract fun showInitialState()
    abstract fun setLoadingVisible(visible: Boolean)
    abstract fun showActionButton()
    abstract fun setNativeAdVisible(visible: Boolean)
    abstract fun resetAllViews()
    abstract fun setDownloadProgress(progress: Int)
    abstract fun resetDownloadPercent()
    /**
     * These ad cover and message hooks are open with empty bodies, so a subclass overrides only
     * the ones it needs.
     */
    open fun showAdCover() {}
    open fun hideAdCover() {}
    abstract val closeView: ImageView
    open fun showMessage(text: String) {}
    abstract fun showDefaultContent()
    abstract fun hideDownloadIndicators()
    abstract fun showDownloadFailure()
    abstract fun setActionClickListeners(action: () -> Unit)
    abstract fun showNetworkError(retryAction: () -> Unit)
    abstract fun restoreActionState()
}
