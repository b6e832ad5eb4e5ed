/*
 * Loads unlocked wallpapers from four sources at once in viewModelScope and publishes them as one
 * list of manager items, plus an emptiness flag. The pack, Mot, local and auto sources are fetched
 * in parallel, awaited, and appended in that fixed order. Observers read wallpapers and empty,
 * which stay unset until fetchWallpapers has been called and its coroutine finishes.
 */
package wallpaper.manager

import android.os.Build

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.selledor.local.SelleDorStorage
import appcontext.AppContextHolder
import app.wallpaper.local.RalveTraWallpaperLocalDataSource
import app.wallpaper.local.WallpapersLocalDataSource
import app.wallpaper.mot.Mot3DRepository

import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.data.model.wallpaper.toAutoManagerItems
import com.bralerix.data.model.wallpaper.toManagerItems
import com.bralerix.data.model.wallpaper.toPackManagerItems
import com.bralerix.data.model.wallpaper.toWallpaperManagerItems

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class WallpaperManagerViewModel : ViewModel() {

    /**
     * Holds the merged list, replaced as a whole on each completed fetch.
     */
    val mutableWallpapers = MutableLiveData<List<WallpaperManagerItem>>()
    val wallpapers: LiveData<List<WallpaperManagerItem>> = mutableWallpapers

    /**
     * True when the merged list has no items; it is set right after the list on each fetch.
     */
    val mutableEmpty = MutableLiveData<Boolean>()
    val empty: LiveData<Boolean> = mutableEmpty

    fun fetchWallpapers() {
        viewModelScope.launch {
            // The context is taken once here and used only by the Mot query.
            val context = AppContextHolder.get().getContext()
            val packWallpapers = async { RalveTraWallpaperLocalDataSource.getUnlockedWallContents() }
            val localWallpapers = async { WallpapersLocalDataSource.getWallpapers() }
            val autoWallpapers = async { SelleDorStorage.getUnlockedList() }
            val motWallpapers = async {
                // Only loaded on API 30+ with arm64-v8a as the primary ABI
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // Only the first, primary ABI is checked, so a device that lists arm64-v8a in
                    // a later position gets no Mot wallpapers.
                    if (Build.SUPPORTED_ABIS.firstOrNull() == "arm64-v8a") {
                        Mot3DRepository.getUnlockWallpapers(context)
                    } else {
                        emptyList()
                    }
                } else {
                    emptyList()
                }
            }
            // All four loads are started before any await, so they overlap; the order of the
            // awaits does not change the order of the list.
            val packResult = packWallpapers.await()
            val localResult = localWallpapers.await()
            val autoResult = autoWallpapers.await()
            val motResult = motWallpapers.await()
            val list = arrayListOf<WallpaperManagerItem>()
            if (packResult.isNotEmpty()) {
                list.addAll(packResult.toPackManagerItems())
            }
            if (motResult.isNotEmpty()) {
                motResult.toWallpaperManagerItems().takeIf { it.isNotEmpty() }?.let {
                    list.addAll(it)
                }
            }
            if (localResult.isNotEmpty()) {
                list.addAll(localResult.toManagerItems())
            }
            if (autoResult.isNotEmpty()) {
                list.addAll(autoResult.toAutoManagerItems())
            }
            // Setting value needs the main thread, which viewModelScope's default main dispatcher
            // provides.
            mutableWallpapers.value = list
            mutableEmpty.value = list.isEmpty()
        }
    }
}
