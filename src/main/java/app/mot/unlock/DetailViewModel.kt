/*
 * Holds the state of a wallpaper detail screen as pairs of LiveData: each mutable holder is
 * written by this class or by the top-level coroutines in this package, and the screen observes
 * the read-only view. initItem must run first, because it sets the wallpaperItem and pageName that
 * unlock, buildTrackSpec and saving read. Results wrapped in ConsumableEvent are meant to be
 * handled once. Progress, price, subscription and extra keep their latest value. Once an extra is
 * posted to wallpaperExtraLive, unlock and saving store it with the item.
 */
package app.mot.unlock

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontext.AppContextHolder
import app.util2.ConsumableEvent
import app.wallpaper.mot.Mot3DRepository
import com.kk.subscribe.sdk.ProductPrice
import com.garnera.wallpaper.model.MotWallpaperItem
import com.garnera.wallpaper.model.MotWallpaperItemExtra
import com.garnera.wallpaper.model.toTrackSpec
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.random.Random

class DetailViewModel : ViewModel() {
    internal val wallpaperItemLive = MutableLiveData<MotWallpaperItem>()
    val wallpaperItemData: LiveData<MotWallpaperItem> = wallpaperItemLive
    /**
     * Null until initItem sets it. While it is null, unlock stops after its first progress step
     * and saving reports failure.
     */
    var wallpaperItem: MotWallpaperItem? = null
    val saveResultLive = MutableLiveData<ConsumableEvent<Boolean>>()
    val saveResultData: LiveData<ConsumableEvent<Boolean>> = saveResultLive
    internal val progressLive = MutableLiveData<Int>()
    val progressData: LiveData<Int> = progressLive
    internal val unlockResultLive = MutableLiveData<ConsumableEvent<Boolean>>()
    val unlockResultData: LiveData<ConsumableEvent<Boolean>> = unlockResultLive

    internal val pendingLive = MutableLiveData<ConsumableEvent<Boolean>>()
    val pendingData: LiveData<ConsumableEvent<Boolean>> = pendingLive

    internal val priceCheckLive = MutableLiveData<ConsumableEvent<Boolean>>()
    val priceCheckData: LiveData<ConsumableEvent<Boolean>> = priceCheckLive
    private val unlockProgressLive = MutableLiveData<Int>()
    val unlockProgressData: LiveData<Int> = unlockProgressLive
    private val unlockSuccessLive = MutableLiveData<Boolean>()
    val unlockSuccessData: LiveData<Boolean> = unlockSuccessLive
    var isUnlocking: Boolean = false
    internal val subscribedLive = MutableLiveData<Boolean>()
    val subscribedData: LiveData<Boolean> = subscribedLive
    val productPriceLive = MutableLiveData<ProductPrice>()
    val productPriceData: LiveData<ProductPrice> = productPriceLive
    val wallpaperExtraLive = MutableLiveData<MotWallpaperItemExtra>()
    val wallpaperExtraData: LiveData<MotWallpaperItemExtra> = wallpaperExtraLive
    var pageName: String = ""

    /**
     * Looks up the stored extra for [key]; when none is stored a new one with a random
     * rating and download count is built. The second value is true for a newly built extra.
     */
    internal suspend fun findOrCreateExtra(
        context: Context,
        key: String?,
    ): Pair<MotWallpaperItemExtra, Boolean> {
        var exist = false
        val stateList = withContext(Dispatchers.IO) {
            Mot3DRepository.getWallpaperExtraList(context)
        }
        // A null key only matches a stored extra whose key is also null, while a newly built extra
        // stores an empty key instead.
        val itemExtra = stateList.find {
            it.key == key
        } ?: run {
            exist = true
            // Random.nextInt(10) gives 0..9, so the rating runs from 4.0 to 4.9; a draw of 7 gives
            // 4.7, formatted as "4.7".
            val rate = 4 + Random.nextInt(10) / 10f
            // New extras start in state 0, which saving later turns into 1. Their download count
            // lies between 500 and 4999 because the upper bound is exclusive.
            MotWallpaperItemExtra(
                key ?: "",
                0,
                String.format(Locale.ENGLISH, "%.1f", rate),
                Random.nextInt(500, 5000),
                "",
            )
        }
        return Pair(itemExtra, exist)
    }

    fun buildTrackSpec(): TrackSpec {
        // Empty until a price has been collected into productPriceLive.
        val productPrice = productPriceLive.value?.price ?: ""
        // wallpaperItem may still be null here, and toTrackSpec is called on it as it stands.
        val spec = wallpaperItem.toTrackSpec(productPrice)
        spec.pageName = pageName
        return spec
    }

    fun unlock() {
        // Both progress values reach 20 before the coroutine starts, so with no item they stay at
        // 20 and no success value is posted.
        progressLive.value = 20
        unlockProgressLive.value = 20
        viewModelScope.launch {
            val wallpaperItem = wallpaperItem ?: return@launch
            unlockProgressLive.value = 50
            val success = Mot3DRepository.saveWallpaperItem(
                context = AppContextHolder.getInstance().context,
                item = wallpaperItem,
                extra = currentExtra(),
            )
            // Progress reaches 100 only on success, but unlockSuccessLive is set either way so
            // observers also learn of a failure.
            if (success) {
                unlockProgressLive.value = 100
            }
            unlockSuccessLive.value = success
        }
    }

    /**
     * Null until an extra has been posted, and in that case null is passed on to the repository.
     */
    internal fun currentExtra() = wallpaperExtraLive.value

    /** Shows [item] (from the 3D wallpaper list), under [pageName], and works out whether it is free, bought or locked. */
    fun initItem(item: MotWallpaperItem?, pageName: String) {
        // Both are set before the coroutine launches, so the coroutine and later buildTrackSpec
        // calls already see the new item and page.
        this.pageName = pageName
        wallpaperItem = item
        viewModelScope.launch { InitStatusCoroutine.run(item, this@DetailViewModel) }
    }

    /** Saves the unlocked wallpaper and hands its scene to the 3D wallpaper; the result arrives in saveResultData. */
    fun saveWallpaper(context: Context) {
        // Runs the top-level saveWallpaper on viewModelScope, whose main-thread dispatcher allows
        // its direct LiveData writes.
        viewModelScope.launch { saveWallpaper(this@DetailViewModel, context) }
    }

    fun updateProgress(value: Int) {
        // Only progressLive changes, and unlockProgressLive is left as it was.
        progressLive.value = value
    }
}
