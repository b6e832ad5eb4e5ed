/*
 * Shows banner-style ads inside a list row. bindItem renders an ad held by a NativeAdItem. bindAd
 * renders a BaseBannerAd passed in directly. The factory inflates native_ad_item and requires an
 * AdContainerView with ID adContainer. Both bind paths draw into that container with show3 and
 * then set its visibility.
 */
package app.ui.holder2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ads.base.BaseBannerAd
import app.ui.binding.AdFrameBinding3
import com.ikeyboard.theme.pink.rgb.heart.R
import com.ikeyboard.theme.pink.rgb.heart.R.id
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.ad.AdContainerView
import com.bralerix.widget.ViewVisibilityUtils

class NativeAdViewHolder(
    val binding: AdFrameBinding3
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bindItem(nativeAdItem: NativeAdItem) {
        // The value is true only when the item has an ad and, after show3 runs, hasShow is true. A
        // null ad gives false.
        val showTheme = nativeAdItem.run {
             this.ad?.let {
                it.show3(binding.adContainer)
                nativeAdItem.hasShow
            } ?: false
        }
        binding.adContainer.visibility = if (showTheme) View.VISIBLE else View.GONE
    }

    fun bindAd(ad: BaseBannerAd?) {
        // The container is hidden first, so a null ad or a recycled holder leaves no stale ad
        // visible.
        ViewVisibilityUtils.hide(binding.adContainer)
        ad?.let {
            ViewVisibilityUtils.show(binding.adContainer)
            it.show3(binding.adContainer)
        }
    }

    companion object {
        val FACTORY = NativeAdFactory()
    }

    class NativeAdFactory {
        fun create(inflater: LayoutInflater, container: ViewGroup): NativeAdViewHolder {
            val view = inflater.inflate(R.layout.native_ad_item, container, false)
            val adContainer = view.findViewById<AdContainerView>(id.adContainer)
            // The root must be a FrameLayout. A missing adContainer throws a NullPointerException
            // that names the ID.
            adContainer?.let {
                val binding = AdFrameBinding3(view as FrameLayout, it)
                return NativeAdViewHolder(binding)
            } ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id.adContainer)}")
        }

        fun createFrom(container: ViewGroup): NativeAdViewHolder {
            val inflater = LayoutInflater.from(container.context)
            return create(inflater, container)
        }
    }
}
