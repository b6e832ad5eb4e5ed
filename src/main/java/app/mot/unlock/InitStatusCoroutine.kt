/*
 * Works out the unlock page state for one wallpaper and pushes it into a DetailViewModel. It first
 * reads the locally unlocked wallpapers, then picks a page status from the item's lock. For a
 * priced lock it registers the SKU, starts collectors in viewModelScope for price and purchase
 * state, and loads or creates the wallpaper extra. The status and item are posted after that, and
 * a newly created extra is saved last.
 */
package app.mot.unlock

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.tasks.PageStatusUtils
import app.wallpaper.mot.Mot3DRepository
import appcontext.AppContextHolder
import com.kk.subscribe.sdk.BillingHelper
import com.garnera.wallpaper.model.MotWallpaperItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 初始化解锁状态
 */
object InitStatusCoroutine {
    suspend fun run(
        /**
         * 列表中的当前壁纸
         */
        item: MotWallpaperItem?,
        viewModel: DetailViewModel
    ) {
        val context = AppContextHolder.getInstance().getContext()
        val itemKey = item?.key ?: ""
        // The repository read runs on IO; withContext then resumes on the caller's dispatcher, so
        // the view model writes below run wherever run was called.
        val wallpapers = withContext(Dispatchers.IO) {
            Mot3DRepository.getUnlockWallpapers(context)
        }
        val unlockedWithMot = wallpapers.find { it.key == itemKey } != null
        var pageStatus = 2

        // 根据 Lock 计算状态
        val lock = item?.lock
        var createExtra = false
        // Example: lock.type 2 gives status 10; type 1 with an empty iapPrice gives 1; type 1 with
        // a price keeps 2.
        if (lock == null || lock.type != 1 || unlockedWithMot) {
            pageStatus = 10
        } else {
            val iapPrice = lock.iapPrice
            if (iapPrice.isNullOrEmpty()) {
                pageStatus = 1
            } else {
                BillingHelper.addSkus(listOf(itemKey), "inapp")
                BillingHelper.dataSource?.getSkuDetailsFlow(itemKey)?.let { priceFlow ->
                    viewModel.viewModelScope.launch {
                        updatePrice(
                            priceFlow,
                            itemKey,
                            viewModel
                        )
                    }
                } ?: run {
                    Log.e("MotDetailViewModel", "updatePrice: flow is null")
                }

                BillingHelper.dataSource?.getSkuStateFlow(itemKey)?.let { skuStateFlow ->
                    viewModel.viewModelScope.launch {
                        SkuStateSubscriptionCoroutine.run(skuStateFlow, viewModel)
                    }
                } ?: run {
                    Log.e("MotDetailViewModel", "addSkuStateSubscription: sku flow is null")
                }

                val (extra, needSave) = viewModel.findOrCreateExtra(
                    context,
                    itemKey
                )
                viewModel.wallpaperExtraLive.value = extra
                createExtra = needSave
            }
        }

        PageStatusUtils.postValue(
            pageStatus,
            viewModel.progressLive
        )
        viewModel.wallpaperItemLive.value = item

        if (createExtra) {
            viewModel.currentExtra()?.let { extras ->
                Mot3DRepository.saveWallpaperItemExtra(
                    context,
                    extras
                )
            }
        }
    }

}
