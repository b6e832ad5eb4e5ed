/*
 * Holds the unlock state that DiyUnlockDialogFragment shares with its activity: the item list, a
 * set of unlocked type keys and a loading flag, with most values exposed as a mutable LiveData
 * plus a read-only view. unlockItem records the outcome of the selected item's ad, then emits a
 * result and the new unlocked count. The fragment uses these to redraw the list and the progress
 * bar.
 */
package com.quaberia.diy.theme.complete

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import android.content.Context
import androidx.lifecycle.viewModelScope
import diy.complete.setCurrentCustomTheme
import kotlinx.coroutines.launch
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import java.util.HashSet
import app.track.UnlockType
import app.util2.ConsumableEvent

class DiyUnlockViewModel : ViewModel() {

    val unlockItems = MutableLiveData<List<DiyUnlockItem>>()
    val unlockItemsData: LiveData<List<DiyUnlockItem>> = unlockItems

    val unlockResult = MutableLiveData<ConsumableEvent<Boolean>>()
    val unlockResultData: LiveData<ConsumableEvent<Boolean>> = unlockResult
    val unlockCount = MutableLiveData<Int>()
    val unlockCountData: LiveData<Int> = unlockCount
    val unlockEnabled = MutableLiveData<Boolean>()
    val unlockEnabledData: LiveData<Boolean> = unlockEnabled
    val unlockTrigger = MutableLiveData<Unit>()
    val unlockTriggerData: LiveData<Unit> = unlockTrigger
    val selectEvent = MutableLiveData<ConsumableEvent<DiyUnlockItem>>()
    val selectEventData: LiveData<ConsumableEvent<DiyUnlockItem>> = selectEvent
    val progressEvent = MutableLiveData<ConsumableEvent<Pair<Int, Boolean>>>()
    val progressEventData: LiveData<ConsumableEvent<Pair<Int, Boolean>>> =
        progressEvent
    val dialogEvent = MutableLiveData<ConsumableEvent<Int>>()
    val dialogEventData: LiveData<ConsumableEvent<Int>> = dialogEvent
    val toastEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val toastEventData: LiveData<ConsumableEvent<Boolean>> = toastEvent
    val closeEvent = MutableLiveData<ConsumableEvent<Boolean>>()
    val closeEventData: LiveData<ConsumableEvent<Boolean>> = closeEvent
    /** What the action button does: TorraZoState.STATE_UNLOCK, STATE_SAVE or STATE_APPLY. */
    val themeState = MutableLiveData<Int>()
    val themeStateData: LiveData<Int> = themeState
    val saveFailed = MutableLiveData<Boolean>()

    var adType: UnlockType = UnlockType.AD
    /**
     * Keyed by the item type as a string, so unlocking two items of the same type adds a single
     * key.
     */
    val pendingKeys = HashSet<String>()
    /**
     * Raised by the fragment's apply button and lowered on reset or when the view is destroyed.
     */
    var loading = false
    var completeTheme: DiyCompleteTheme? = null
    var selectedItem: DiyUnlockItem? = null

    /**
     * 重置（取消）解锁状态
     */
    fun resetLoading() {
        // Does nothing until a list is set. The same list is assigned back so observers see the
        // changed flags; setValue requires the main thread.
        val items = unlockItems.value ?: return
        items.forEach {
            it.hasLoading = false
        }
        unlockItems.value = items
    }

    /**
     * 统计已解锁项量
     */
    fun countUnlocked(): Int {
        val items = unlockItems.value ?: return 0
        return items.count { it.hasUnlocked }
    }

    /**
     * 是否全部解锁
     */
    fun isAllUnlocked(): Boolean {
        val items = unlockItems.value ?: return false
        // A null list gives false, but an empty list gives true because 0 equals 0 unlocked.
        return items.size == this.countUnlocked()
    }

    /** Takes the made theme and lists the parts of it that still need an ad to unlock. */
    fun setTorraZo(context: Context, theme: DiyCompleteTheme?) {
        // Stored even when null; only a non-null inner theme starts the work, which runs in
        // viewModelScope and is cancelled when the view model is cleared.
        completeTheme = theme
        val customTheme = theme?.theme ?: return
        viewModelScope.launch { setCurrentCustomTheme(context, customTheme, theme) }
    }

    /** The ad of the selected part closed: with the reward the part is unlocked and its key kept. */
    fun unlockItem(isSuccess: Boolean) {
        // Without a selected item the call is ignored, and no result or count is emitted.
        val item = selectedItem ?: return
        item.hasLoading = false
        if (isSuccess) {
            item.hasUnlocked = true
            pendingKeys.add(item.type.toString())
        }
        // Both emissions use setValue, so this must be called on the main thread.
        unlockResult.value = ConsumableEvent(isSuccess)
        unlockCount.value = countUnlocked()
    }
}
