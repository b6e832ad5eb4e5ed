/*
 * Drives a theme detail screen by showing, hiding and filling the widgets of one binding that is
 * inflated when the object is created. Each override changes only some widgets. So the visible
 * state depends on the order in which the caller invokes them: for example, resetAllViews and then
 * setDownloadProgress during a download, and showActionButton afterwards. The two buttons share
 * one click action, and the ad slot and ad cover are handled by outside objects rather than by
 * state kept here.
 */
package app.theme.detail

import android.app.Activity
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ads2.BannerAdSlot
import android.widget.ImageView
import app.ui.binding.RenvaTroItemBinding
import app.ui.util.setViewMargins
import app.util3.setOnDebouncedClickListener

import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.hide
import com.bralerix.widget.show

import compat.ResourceColors
import unlock.DetailNab

class ThemeDetailView3(
    private val activity: Activity
): BaseThemeDetailView() {
    /**
     * Inflated with a null parent and not attached here; getRoot hands this root to the caller to
     * place in a layout.
     */
    private val binding = RenvaTroItemBinding.inflate(activity.layoutInflater, null, false)

    override val closeView: ImageView = binding.closeIV

    override fun getRoot(): ConstraintLayout = binding.root

    override fun showDefaultContent() {
        // Returns before touching any widget when the root has no context, because every drawable
        // and string below needs one.
        val context = root.context ?: return
        binding.iconIV.setImageDrawable(ResourceColors.getDrawable(context, R.drawable.ic_notif))
        binding.promotionIV.setImageDrawable(ResourceColors.getDrawable(context, R.drawable.keyboard_preview))
        binding.nameTV.text = context.getString(com.zalrara.modulesystem.R.string.app_name)
        binding.tvDownload.hide()
        binding.tvAction.show()
        hideDownloadProgress()
        binding.loadingBar.hide()
    }

    override fun bindTheme(theme: Theme) {
        // An empty push icon falls back to the icon, a missing one to the compressed preview
        val contentImage = theme.pushIcon?.let { pushIcon -> if (pushIcon.isEmpty()) theme.icon else pushIcon }
            ?: theme.previewCompress
        Glide.with(binding.iconIV).load(contentImage).into(binding.iconIV)
        // The placeholder shows until Glide finishes loading theme.preview into promotionIV.
        Glide.with(binding.promotionIV).load(theme.preview).placeholder(R.drawable.promotion_theme_placeholder).into(binding.promotionIV)
        binding.nameTV.text = theme.name
    }

    override fun showInitialState() {
        binding.tvAction.show()
        hideDownloadProgress()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // Setting isVisible to false makes the loading bar GONE, so it takes no layout space.
        binding.loadingBar.isVisible = visible
    }

    override fun showActionButton() {
        binding.tvAction.hide()
        binding.tvDownload.show()
        hideDownloadProgress()
    }

    override fun showDownloadFailure() {
        Snackbar.make(root, R.string.download_failed, Snackbar.LENGTH_SHORT).show()
    }

    override fun setNativeAdVisible(isLandscape: Boolean) {
        // Landscape applies the same dimension margin to three sides of the ad container. Portrait
        // sets them back to zero so a margin from an earlier landscape call does not remain.
        if (isLandscape) {
            val spaceInPx = activity.resources.getDimensionPixelSize(
                R.dimen.theme_detail_bottom_native_ad_margin_space
            )
            binding.adContainer.setViewMargins(spaceInPx,spaceInPx,spaceInPx)
        } else {
            binding.adContainer.setViewMargins(0,0,0)
        }
        val slot: BannerAdSlot = DetailNab
        // The banner is attached into adContainer only after its margins are set.
        slot.attachBanner(binding.adContainer, activity)
    }

    override fun restoreActionState() {
        showActionButton()
    }

    /**
     * Hides both buttons and shows the loading bar, progress bar and percent text, the layout used
     * while a download runs.
     */
    override fun resetAllViews() {
        binding.tvAction.hide()
        binding.tvDownload.hide()
        binding.loadingBar.show()
        binding.pbDownloadPercent.show()
        binding.tvDownloadPercent.show()
    }

    override fun hideDownloadIndicators() {
        binding.loadingBar.hide()
    }

    fun hideDownloadProgress() {
        binding.pbDownloadPercent.hide()
        binding.tvDownloadPercent.hide()
    }

    /**
     * The value is used as given, with no clamping: 42 puts the bar at 42 and the text at "42%".
     */
    override fun setDownloadProgress(progress: Int) {
        binding.pbDownloadPercent.progress = progress
        binding.tvDownloadPercent.text = "${progress}%"
    }

    /**
     * Hides only the percent text; the progress bar keeps its visibility, now at 0.
     */
    override fun resetDownloadPercent() {
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
        binding.tvDownloadPercent.hide()
    }

    /**
     * Both buttons run the same action, so whichever one is currently visible triggers it.
     */
    override fun setActionClickListeners(action: () -> Unit) {
        binding.tvAction.setOnDebouncedClickListener { action() }
        binding.tvDownload.setOnDebouncedClickListener { action() }
    }

    override fun showAdCover() {
        AdCoverManager.showAdCovered()
    }

    override fun hideAdCover() {
        AdCoverManager.hideAdCovered()
    }

    override fun showNetworkError(retryAction: () -> Unit) {
        Toast.makeText(root.context, R.string.connection_error_network, Toast.LENGTH_SHORT).show()
    }
}
