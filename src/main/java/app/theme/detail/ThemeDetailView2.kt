/*
 * Builds a theme detail screen from an inflated layout and drives its views through the
 * BaseThemeDetailView overrides. Each state method changes the visibility of a fixed set of views.
 * resetAllViews shows the loading bar and percent views and hides the action views. Later calls
 * such as showDefaultContent, showInitialState or showActionButton hide those again and reveal one
 * action view. bindTheme loads images through Glide, download progress goes to a progress bar and
 * a percent label, and ad handling is passed to DetailPopTest2 and AdCoverManager.
 */
package app.theme.detail

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.AdPreviewItemBinding
import app.ui.util.setViewMargins
import app.util3.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.hide
import com.bralerix.widget.show
import unlock.DetailPopTest2
import androidx.core.content.ContextCompat

class ThemeDetailView2(private val activity: Activity) : BaseThemeDetailView() {

  private val binding: AdPreviewItemBinding
  private val closeIcon: AppCompatImageView

  init {
    // Inflated with a null parent and without attaching, so the root has no parent layout params
    // until a caller adds it to a container.
    val root = activity.layoutInflater.inflate(R.layout.activity_theme_detail_2, null, false)
    binding = AdPreviewItemBinding.bind(root)
    // Cached once here and returned by closeView on every read.
    closeIcon = binding.closeIV
  }

  override fun getRoot(): ConstraintLayout = binding.root

  override val closeView: ImageView
    get() = closeIcon

  override fun showDefaultContent() {
    // Leaves every view unchanged if no context is available.
    val context = getRoot().context ?: return
    binding.iconIV.setImageDrawable(
      ContextCompat.getDrawable(context, R.drawable.ic_notif)
    )
    binding.promotionIV.setImageDrawable(
      ContextCompat.getDrawable(context, R.drawable.keyboard_preview)
    )
    binding.nameTV.text = context.getString(com.zalrara.modulesystem.R.string.app_name)
    binding.descTV.hide()
    binding.tvDownload.hide()
    binding.tvAction.show()
    hidePercentViews()
    hideDownloadIndicators()
  }

  override fun bindTheme(theme: Theme) {
    // An empty push icon falls back to the theme icon; a missing one goes straight to the compressed preview.
    val iconUrl = theme.pushIcon?.let { if (it.isEmpty()) theme.icon else it } ?: theme.previewCompress
    Glide.with(binding.iconIV)
      .load(iconUrl)
      .into(binding.iconIV)
    // Placeholder and error use the same drawable, so a failed preview load looks the same as one
    // still loading; the icon load above sets neither.
    Glide.with(binding.promotionIV)
      .load(theme.preview)
      .placeholder(R.drawable.promotion_theme_placeholder)
      .error(R.drawable.promotion_theme_placeholder)
      .into(binding.promotionIV)
    binding.nameTV.text = theme.name
    binding.descTV.show()
  }

  override fun showInitialState() {
    binding.descTV.hide()
    binding.tvAction.show()
    binding.ivDownloadComplete.show()
    hidePercentViews()
  }

  override fun showDownloadFailure() {
    Snackbar.make(getRoot(), R.string.download_failed, Snackbar.LENGTH_SHORT).show()
  }

  override fun showNetworkError(retryAction: () -> Unit) {
    Toast.makeText(getRoot().context, R.string.connection_error_network, Toast.LENGTH_SHORT).show()
  }

  override fun setLoadingVisible(visible: Boolean) {
    // Uses GONE rather than INVISIBLE, so the bar gives up its layout space when hidden.
    binding.loadingBar.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun hideDownloadIndicators() {
    binding.ivDownloadComplete.show()
    binding.loadingBar.hide()
  }

  override fun showActionButton() {
    binding.tvAction.hide()
    binding.tvDownload.show()
    hidePercentViews()
  }

  override fun restoreActionState() {
    // Makes the same view changes as showActionButton: tvAction hidden, tvDownload shown, percent
    // views hidden.
    showActionButton()
  }

  /**
   * The value is written as given, without clamping; for example 42 sets the bar to 42 and the
   * label to "42%".
   */
  override fun setDownloadProgress(progress: Int) {
    binding.pbDownloadPercent.progress = progress
    binding.tvDownloadPercent.text = "$progress%"
  }

  override fun resetDownloadPercent() {
    binding.pbDownloadPercent.progress = 0
    binding.tvDownloadPercent.text = "0%"
    // Only the label is hidden; the bar keeps its current visibility at progress 0.
    binding.tvDownloadPercent.hide()
  }

  private fun hidePercentViews() {
    binding.pbDownloadPercent.hide()
    binding.tvDownloadPercent.hide()
  }

  /**
   * Both action views run the same callback, so whichever one is showing triggers it.
   */
  override fun setActionClickListeners(action: () -> Unit) {
    binding.tvAction.setOnDebouncedClickListener { action() }
    binding.tvDownload.setOnDebouncedClickListener { action() }
  }

  override fun setNativeAdVisible(visible: Boolean) {
    if (visible) {
      // The same pixel value is passed for all three margin arguments; the hidden branch passes
      // zeros.
      val margin =
        activity.resources
          .getDimensionPixelSize(R.dimen.theme_detail_bottom_native_ad_margin_space)
      binding.adContainer.setViewMargins(margin, margin, margin)
    } else {
      binding.adContainer.setViewMargins(0, 0, 0)
    }
    // The banner is attached in both branches, so visible only changes the margins.
    DetailPopTest2.attachBanner(binding.adContainer, activity)
  }

  /**
   * Switches to a loading layout with the action views, description and complete icon hidden and
   * the loading bar and percent views shown, until a later state call changes them.
   */
  override fun resetAllViews() {
    binding.descTV.hide()
    binding.ivDownloadComplete.hide()
    binding.tvAction.hide()
    binding.tvDownload.hide()
    binding.loadingBar.show()
    binding.pbDownloadPercent.show()
    binding.tvDownloadPercent.show()
  }

  override fun showAdCover() {
    AdCoverManager.showAdCovered()
  }

  override fun hideAdCover() {
    AdCoverManager.hideAdCovered()
  }
}
