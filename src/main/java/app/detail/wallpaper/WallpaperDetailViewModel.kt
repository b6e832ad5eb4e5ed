/*
 * Holds the wallpaper detail list and its paging and loading flags, which the load tasks read and
 * then overwrite with a new list. The nested listener swaps the ad placeholder for a native ad
 * once DetailNa reports a loaded ad, then republishes the list. onCleared detaches that listener
 * from DetailNa and resets listening.
 */
package app.detail.wallpaper

import valvabex.AdListener2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.base.BaseBannerAd
import com.bralerix.data.model.AdPlaceholderItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.wallpaper.Wallpaper
import wallpaper.state.DetailNa

class WallpaperDetailViewModel : ViewModel() {
    val itemsData: MutableLiveData<List<Item>?> = MutableLiveData()

    val items: LiveData<List<Item>?> = itemsData

    val adStatus: MutableLiveData<Boolean> = MutableLiveData()
    val adStatusLive: LiveData<Boolean> = adStatus

    var wallpaper: Wallpaper? = null
    /**
     * The initial load task sets this back to false when it finishes.
     */
    var loadingInitial: Boolean = false
    var loadingMore: Boolean = false
    var hasMore: Boolean = true

    /**
     * Paging cursor passed to the repository and replaced by the offset each response returns; the
     * load-more task treats -1 as the last page.
     */
    var offset: Int = 0
    var listening = false

    val adListener = WallpaperAdListener(this)


    class WallpaperAdListener(private val viewModel: WallpaperDetailViewModel) :
        AdListener2 {
        override fun onAdLoaded(oid: String) {
            // With no list yet there is nowhere to put the ad; the initial load task checks
            // DetailNa itself later.
            val value = viewModel.itemsData.value ?: return
            val nativeAdItemCount = value.count { it is NativeAdItem }
            // 已经有了广告就不加了
            if (nativeAdItemCount > 0) return
            val items = value.toMutableList()
            // 是否有广告对象
            val loadedAd = DetailNa.getLoadedAd()
            if (loadedAd != null) {
                // Matches the shared AdPlaceholderItem object by equality; if no placeholder is
                // present, the list is still republished unchanged.
                val index = items.indexOf(AdPlaceholderItem)
                if (index != -1) {
                    items[index] = NativeAdItem(loadedAd)
                }
                viewModel.itemsData.value = items
            }
        }

        override fun onAdLoadStarted(oid: String) {}

        override fun onAdLoadError(oid: String, error: String) {
            AdListener2.AdErrorLogger.logLoadError(oid, error)
        }

        override fun onAdEvent(ad: BaseBannerAd?) {}

        override fun onAdShowed(oid: String) {}

        override fun onAdClosed(oid: String) {}

        override fun onAdFailedToShow(error: String, msg: String) {
            AdListener2.AdErrorLogger.logShowError(error, msg)
        }

        override fun onRewardEarned(id: String) {}

    }

    override fun onCleared() {
        DetailNa.removeListener(adListener)
        listening = false
    }
}
