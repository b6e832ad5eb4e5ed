/*
 * Implements the theme detail contract over an AdDetailBinding that each instance inflates and
 * owns. The state methods toggle one shared set of views. resetAllViews switches to the
 * downloading layout and setDownloadProgress fills it in. showActionButton, showInitialState and
 * showDefaultContent leave that layout by calling hideDownloadProgress. Taps on either button
 * reach a single callback, and ad work goes to AdCoverManager and DetailNab.
 */
package app.theme.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AdDetailBinding
import app.ui.util.setViewMargins
import app.util3.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.ViewVisibilityUtils
import compat.ResourceColors
import unlock.DetailNab

class ThemeDetailView4(private val activity: Activity) : BaseThemeDetailView() {
    /**
     * It is inflated with a null parent and is not attached, so the caller must add getRoot to a
     * view hierarchy itself.
     */
    private val binding = AdDetailBinding.inflate(activity.layoutInflater, null, false)

    override val closeView: ImageView = binding.closeIV

    /**
     * showDownloadFailure anchors its Snackbar on this root.
     */
    override fun getRoot(): ConstraintLayout {
        return binding.root
    }

    // Shows the download-complete marker and hides the loading bar.
    override fun hideDownloadIndicators() {
        ViewVisibilityUtils.show(binding.ivDownloadComplete)
        ViewVisibilityUtils.hide(binding.loadingBar)
    }

    /**
     * Both the action and download buttons call the same callback, so the caller must tell them
     * apart from its own state if that matters.
     */
    override fun setActionClickListeners(action: () -> Unit) {
        binding.tvAction.setOnDebouncedClickListener { action() }
        binding.tvDownload.setOnDebouncedClickListener { action() }
    }

    /**
     * Clears the bar and the label, so the next download starts at 0%; the label stays hidden
     * until resetAllViews shows it again.
     */
    override fun resetDownloadPercent() {
        binding.pbDownloadPercent.progress = 0
        binding.tvDownloadPercent.text = "0%"
        ViewVisibilityUtils.hide(binding.tvDownloadPercent)
    }

    override fun showDefaultContent() {
        // The elvis guard returns before any view changes if the context is null.
        val context = binding.root.context ?: return
        binding.iconIV.setImageDrawable(
            ResourceColors.getDrawable(context, R.drawable.ic_notif),
        )
        binding.promotionIV.setImageDrawable(
            ResourceColors.getDrawable(context, R.drawable.keyboard_preview),
        )
        binding.nameTV.text = context.getString(com.zalrara.modulesystem.R.string.app_name)
        ViewVisibilityUtils.hide(binding.descTV)
        ViewVisibilityUtils.hide(binding.tvDownload)
        ViewVisibilityUtils.show(binding.tvAction)
        // Progress is hidden first, then hideDownloadIndicators shows the complete marker and
        // hides the loading bar, which leaves tvAction as the only button.
        hideDownloadProgress()
        hideDownloadIndicators()
    }

    override fun bindTheme(theme: Theme) {
        // An empty push icon falls back to the icon; a missing one to the compressed preview.
        val iconUrl = theme.run {
            pushIcon?.let { if (it.isEmpty()) icon else it } ?: previewCompress
        }
        // Glide.with(view) ties each request to the lifecycle of the view's host.
        Glide.with(binding.iconIV)
            .load(iconUrl)
            .into(binding.iconIV)
        Glide.with(binding.promotionIV)
            .load(theme.preview)
            .placeholder(R.drawable.promotion_theme_placeholder)
            .into(binding.promotionIV)
        binding.nameTV.text = theme.name
        ViewVisibilityUtils.show(binding.descTV)
    }

    /**
     * Unlike showDefaultContent, this leaves the loading bar's visibility as it was.
     */
    override fun showInitialState() {
        ViewVisibilityUtils.hide(binding.descTV)
        ViewVisibilityUtils.show(binding.tvAction)
        ViewVisibilityUtils.show(binding.ivDownloadComplete)
        hideDownloadProgress()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden bar takes up no space in the layout.
        binding.loadingBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Swaps tvAction for tvDownload; restoreActionState reuses this method.
     */
    override fun showActionButton() {
        ViewVisibilityUtils.hide(binding.tvAction)
        ViewVisibilityUtils.show(binding.tvDownload)
        hideDownloadProgress()
    }

    override fun setNativeAdVisible(visible: Boolean) {
        if (visible) {
            val adViewPadding = activity.resources.getDimensionPixelSize(
                R.dimen.theme_detail_bottom_native_ad_margin_space,
            )
            // The left, right and bottom margins take the space.
            binding.adContainer.setViewMargins(adViewPadding, adViewPadding, adViewPadding)
        } else {
            // Passing zeros removes the ad margins when the ad is not visible.
            binding.adContainer.setViewMargins(0, 0, 0)
        }
        // The banner is attached in both branches, after the margins are set.
        DetailNab.attachBanner(binding.adContainer, activity)
    }

    /**
     * Hides every text and button and shows the loading bar, the progress bar and the percent
     * label, which together form the downloading layout that setDownloadProgress updates.
     */
    override fun resetAllViews() {
        ViewVisibilityUtils.hide(binding.descTV)
        ViewVisibilityUtils.hide(binding.ivDownloadComplete)
        ViewVisibilityUtils.hide(binding.tvAction)
        ViewVisibilityUtils.hide(binding.tvDownload)
        ViewVisibilityUtils.show(binding.loadingBar)
        ViewVisibilityUtils.show(binding.pbDownloadPercent)
        ViewVisibilityUtils.show(binding.tvDownloadPercent)
    }

    override fun setDownloadProgress(progress: Int) {
        binding.pbDownloadPercent.progress = progress
        // The label shows the raw value, so 42 gives "42%"; ProgressBar clamps the bar to its
        // range, but the text is not clamped.
        binding.tvDownloadPercent.text = "$progress%"
    }

    /**
     * showDefaultContent, showInitialState and showActionButton all use this to leave the
     * downloading layout.
     */
    private fun hideDownloadProgress() {
        ViewVisibilityUtils.hide(binding.pbDownloadPercent)
        ViewVisibilityUtils.hide(binding.tvDownloadPercent)
    }

    override fun showAdCover() {
        AdCoverManager.showAdCovered()
    }

    override fun hideAdCover() {
        AdCoverManager.hideAdCovered()
    }

    override fun showNetworkError(retryAction: () -> Unit) {
        Toast.makeText(
            binding.root.context,
            R.string.connection_error_network,
            Toast.LENGTH_SHORT,
        ).show()
    }

    override fun showDownloadFailure() {
        // Snackbar.make searches upward from the given root for a suitable parent to show in.
        Snackbar.make(getRoot(), R.string.download_failed, Snackbar.LENGTH_SHORT).show()
    }

    override fun restoreActionState() {
        showActionButton()
    }
}
