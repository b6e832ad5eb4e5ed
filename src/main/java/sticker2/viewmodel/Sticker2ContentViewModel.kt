/*
 * Holds the display state for one sticker group passed in an Intent. That state covers the group,
 * whether it is already contained, and LiveData for icon, name, stickers, progress, save result
 * and apply state. The init block fills these from the group and derives the first apply state. A
 * missing group only sets the loading flag. updateApplyState maps contained and downloadState onto
 * StickerApplyState and has to be called after each downloadState change, as SaveSticker2Job does.
 */
package sticker2.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bralerix.model.Sticker2
import com.bralerix.model.Sticker2.StickerGroup

class Sticker2ContentViewModel(intent: Intent): ViewModel() {
    internal val group: StickerGroup? = intent.getParcelableExtra<StickerGroup>("group")
    internal var contained = intent.getBooleanExtra("contains", false)
    private val _loading = MutableLiveData(false)
    internal val _icon = MutableLiveData<String?>()
    internal val _name = MutableLiveData<String?>()
    internal val _gifName = MutableLiveData<String?>()
    internal val _stickers = MutableLiveData<List<Sticker2>?>()
    private val _applyState = MutableLiveData<StickerApplyState>()
    val applyStateData: LiveData<StickerApplyState> = _applyState
    val progress = MutableLiveData(0)
    val progressData: LiveData<Int> = progress
    val saveResult = MutableLiveData<Intent>()
    val saveResultData: LiveData<Intent> = saveResult
    val finished = MutableLiveData(false)
    val finishedData: LiveData<Boolean> = finished
    internal val stateApply = 1
    internal val stateDownloading = 2
    /**
     * 0 matches neither stateApply nor stateDownloading, so updateApplyState shows it as DOWNLOAD.
     */
    internal var downloadState = 0
    init {
        if (group == null) {
            _loading.value = true
        } else {
            _icon.value = group.icon
            // Gif groups fill _gifName and leave _name unset; other groups do the reverse.
            if (group.isGifType) {
                _gifName.value = group.name
            } else {
                _name.value = group.name
            }
            _stickers.value = group.stickers
            updateApplyState()
        }
    }

    /**
     * This uses LiveData.setValue, so it must be called on the main thread.
     */
    fun updateApplyState() {
        if (group ==null) {
            return
        }
        // contained takes priority over downloadState, so a contained group stays APPLIED even
        // while downloading.
        if (contained) {
            _applyState.value = StickerApplyState.APPLIED
            return
        }
        if (downloadState == stateDownloading) {
            _applyState.value = StickerApplyState.DOWNLOADING
        } else if (downloadState == stateApply) {
            _applyState.value = StickerApplyState.APPLY
        } else {
            _applyState.value = StickerApplyState.DOWNLOAD
        }
    }
}
