/*
 * Inflates the theme detail layout once and puts its views behind the BaseThemeDetailView methods.
 * Callers use these methods to move the screen between states: default content, a Glide-loaded
 * theme, the action button and download progress. secondLabel and thirdIcon act as the two action
 * controls, and secondProgress with thirdLabel form the progress indicator. The methods switch
 * these views' visibility and also handle the error snackbar and toast, the native ad container
 * margins, banner attachment and the ad cover.
 */
package app.theme.detail

import android.app.Activity
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.AdLoadingBinding
import app.ui.util.setViewMargins
import compat.ResourceColors
import app.util3.setOnDebouncedClickListener
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.ikeyboard.theme.pink.rgb.heart.R
import com.zalrara.kikaguide.moduleBussiness.theme.model.Theme
import com.bralerix.plugin.ad.AdCoverManager
import com.bralerix.widget.hide
import com.bralerix.widget.show
import unlock.DetailPopTest1
import ads2.BannerAdSlot

/**
 * 主题详情视图的具体实现
 * 封装所有UI组件的访问，提供类型安全的接口
 */
class ThemeDetailView(
    private val activity: Activity
) : BaseThemeDetailView() {

    private val binding: AdLoadingBinding

    private val closeIcon: AppCompatImageView

    init {
        // The layout is inflated with a null parent and false, so the root is not attached here.
        // The binding must be assigned before any override runs, because getRoot and every state
        // method read it.
        val root = activity.layoutInflater.inflate(
            com.ikeyboard.theme.pink.rgb.heart.R.layout.activity_theme_detail_1,
            null,
            false
        )
        binding = AdLoadingBinding.bind(root)
        closeIcon = binding.closeIV
    }

    override fun getRoot(): ConstraintLayout = binding.root

    override val closeView: ImageView
        get() = closeIcon

    /**
     * Shows the progress bar and percent label and hides both action controls. This is the
     * in-progress layout.
     */
    override fun resetAllViews() {
        binding.secondLabel.hide()
        binding.thirdIcon.hide()
        binding.secondProgress.show()
        binding.thirdLabel.show()
    }

    override fun showDefaultContent() {
        // Nothing is loaded when the root has no context.
        val context = getRoot().context ?: return
        
        // 加载默认图标和图片
        binding.badgeImage.setImageDrawable(
            ResourceColors.getDrawable(context, R.drawable.ic_notif)
        )
        binding.secondIcon.setImageDrawable(
            ResourceColors.getDrawable(context, R.drawable.keyboard_preview)
        )
        
        // 设置默认名称
        binding.firstLabel.text = context.getString(com.zalrara.modulesystem.R.string.app_name)
        
        // 隐藏下载按钮，显示操作按钮
        binding.thirdIcon.hide()
        binding.secondLabel.show()
        
        // 隐藏进度条
        hideDownloadProgress()
    }

    override fun setLoadingVisible(visible: Boolean) {
        binding.firstProgress.isVisible = visible
    }

    override fun bindTheme(theme: Theme) {
        // If pushIcon is "a.png", the badge uses it. If pushIcon is empty, the badge falls back to
        // icon. If pushIcon is null, it uses previewCompress.
        val badgeUrl = theme.pushIcon?.let { pushIcon -> pushIcon.takeIf { it.isNotEmpty() } ?: theme.icon }
            ?: theme.previewCompress
        Glide.with(binding.badgeImage).load(badgeUrl).into(binding.badgeImage)
        
        // The same placeholder shows while loading and after a failed load.
        Glide.with(binding.secondIcon)
            .load(theme.preview)
            .placeholder(R.drawable.promotion_theme_placeholder)
            .error(R.drawable.promotion_theme_placeholder)
            .into(binding.secondIcon)
        
        binding.firstLabel.text = theme.name
    }

    override fun showInitialState() {
        binding.secondLabel.show()
        hideDownloadProgress()
    }

    override fun showActionButton() {
        binding.secondLabel.hide()
        binding.thirdIcon.show()
        hideDownloadProgress()
    }

    override fun setDownloadProgress(progress: Int) {
        binding.secondProgress.progress = progress
        // A value of 42 sets the bar to 42 and the label to "42%". The value is not clamped here.
        binding.thirdLabel.text = "$progress%"
    }

    override fun showDownloadFailure() {
        Snackbar.make(getRoot(), R.string.download_failed, Snackbar.LENGTH_SHORT).show()
    }

    override fun hideDownloadIndicators() {
    }

    override fun showNetworkError(retry: () -> Unit) {
        Toast.makeText(
            getRoot().context,
            R.string.connection_error_network,
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun restoreActionState() {
        // Restoring the action state means showing thirdIcon, hiding secondLabel and hiding the
        // progress views.
        showActionButton()
    }

    override fun resetDownloadPercent() {
        // Resets the bar and label to zero and hides the label. The bar's visibility is left as it
        // is.
        binding.secondProgress.progress = 0
        binding.thirdLabel.text = "0%"
        binding.thirdLabel.hide()
    }

    override fun setNativeAdVisible(visible: Boolean) {
        if (visible) {
            // The same dimension is passed as all three margin values, and zero is passed when the
            // ad is hidden.
            activity.resources.getDimensionPixelSize(R.dimen.theme_detail_bottom_native_ad_margin_space)
                .let { margin -> binding.adContainer.setViewMargins(margin, margin, margin) }
        } else {
            binding.adContainer.setViewMargins(0, 0, 0)
        }
        // The banner is attached in both cases, after the margins are set.
        val bannerAdSlot: BannerAdSlot = DetailPopTest1
        bannerAdSlot.attachBanner(binding.adContainer, activity)
    }

    override fun showMessage(text: String) {
        binding.coverImage.show()
        binding.fourthLabel.text = text
    }

    override fun setActionClickListeners(onActionClick: () -> Unit) {
        // Both action controls call the same callback through a debounced listener, so quick
        // repeated taps do not each fire it.
        binding.secondLabel.setOnDebouncedClickListener { onActionClick() }
        binding.thirdIcon.setOnDebouncedClickListener { onActionClick() }
    }

    override fun showAdCover() {
        AdCoverManager.showAdCovered()
    }

    override fun hideAdCover() {
        AdCoverManager.hideAdCovered()
    }

    /**
     * Used by showDefaultContent, showInitialState and showActionButton to clear the bar and
     * percent label together.
     */
    private fun hideDownloadProgress() {
        binding.secondProgress.hide()
        binding.thirdLabel.hide()
    }
}
