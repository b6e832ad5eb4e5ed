/*
 * Keeps one keyboard theme being edited, created from CustomTheme2.createDefaultTheme(), and
 * changes it through the per-tab select methods for background, button, sound, font, effect and
 * text color. Each select method also records that choice's Lock in lockGroup and pushes a
 * LiveData signal. Background work runs in two steps: setBgImage decodes the image off the main
 * thread, then hands off to applyBgBlur, which blurs the raw bitmap into adjustBitmap and posts
 * it. Choices made by the user, not auto-selected ones, set themeChanged and post a
 * ConsumableEvent. buildCompleteTheme copies the current state into one reused DiyCompleteTheme.
 */
package theme.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.annotation.ColorInt
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.diy.background.BlurRepository
import app.diy.background.DiyBgBitmapDecoder
import app.util2.ConsumableEvent
import app.ad.BitmapFileWriter
import com.zalrara.kikaguide.moduleBussiness.Lock
import com.zalrara.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.create.model.TorraZoLockGroup
import com.quaberia.diy.theme.res.bg.model.DiyBgSelectItem
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.bralerix.model.CustomTheme2
import com.bralerix.plugin.track.TrackSpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import player.PlayerStats

class CreateThemeViewModel(application: Application) : AndroidViewModel(application) {

    //Diy背景模块
    private val blurRepository = BlurRepository()
    private val imageRepository = DiyBgBitmapDecoder()
    /**
     * Each new request cancels the previous blur job, so only the newest blur writes adjustBitmap
     * and posts it.
     */
    private var blurJob: Job? = null
    /**
     * The previous decode is cancelled when a new background is chosen, so a slow earlier decode
     * cannot overwrite the newer image.
     */
    private var bgDecodeJob: Job? = null
    /**
     * This is the raw decoded image. Blur is always computed from it, so blurs never stack on an
     * already adjusted bitmap.
     */
    private var bgBitmap: Bitmap? = null
    /**
     * Equals bgBitmap right after a decode, and holds the blurred result once applyBgBlur
     * finishes.
     */
    var adjustBitmap: Bitmap? = null

    var selectedIndex = 0
    /** Which tabs (0 background .. 4 effect) have a choice made. */
    val tabFinishMap = HashMap<Int, Boolean>()

    val bgBitmapLiveData = MutableLiveData<Bitmap?>()
    val bgBitmapData: LiveData<Bitmap?> = bgBitmapLiveData

    /**
     * The button, text color, font and effect streams are only ever set to true here, so observers
     * react to each emission rather than to its value.
     */
    val buttonLiveData = MutableLiveData<Boolean>()
    val buttonData: LiveData<Boolean> = buttonLiveData

    val textColorLiveData = MutableLiveData<Boolean>()
    val textColorData: LiveData<Boolean> = textColorLiveData

    val lockLiveData = MutableLiveData<Boolean>()
    val lockData: LiveData<Boolean> = lockLiveData

    val soundLiveData = MutableLiveData<Boolean>()
    val soundData: LiveData<Boolean> = soundLiveData

    val fontLiveData = MutableLiveData<Boolean>()
    val fontData: LiveData<Boolean> = fontLiveData

    val effectLiveData = MutableLiveData<Boolean>()
    val effectData: LiveData<Boolean> = effectLiveData

    val eventLiveData = MutableLiveData<ConsumableEvent<Boolean>>()
    val eventData: LiveData<ConsumableEvent<Boolean>> = eventLiveData

    private val customTheme2 = CustomTheme2.createDefaultTheme()
    val customTheme: CustomTheme2 get() = customTheme2
    private val completeTheme = DiyCompleteTheme()
    private val lockGroup = TorraZoLockGroup()
    /**
     * Select methods set this flag. init clears it at the end, so replaying the stored theme does
     * not count as a change.
     */
    private var themeChanged = false
    val isThemeChanged: Boolean get() = themeChanged
    var selectedButtonItem: DiyButtonItem? = null
    var selectedSoundItem: DiySoundItem? = null

    init {
        // A stored background is reloaded only when an original image path exists. Passing
        // notEvent=false means the reload neither flags a change nor posts an event.
        if (!customTheme2.originalImagePath.isNullOrEmpty()) {
            setBgImage(
                customTheme2.originalBackgroundUri,
                customTheme2.downloadUrl,
                !customTheme2.isSaved,
                false,
                Lock.DEFAULT
            )
        }
        setTextColor(customTheme2.textColor)
        // The popup color goes through the same withAlpha(255, …) call that setTextColor uses for
        // the opaque label color.
        customTheme2.popupBackgroundColor = BitmapFileWriter.withAlpha(255, customTheme2.popupBackgroundColor)
        PlayerStats.getInstance().setSound(customTheme2.sound)
        // A null item keeps the current font but still marks the theme unsaved and changed, which
        // is why themeChanged is cleared on the next line.
        selectFont(null, false)
        themeChanged = false
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the shared player instance that init and selectSound loaded sounds into.
        PlayerStats.getInstance().release()
    }

    /////////////////////////////////// 逻辑处理 ////////////////////////////////

    fun buildCompleteTheme(track: TrackSpec): DiyCompleteTheme {
        // The same completeTheme object is filled and returned on every call. The bitmaps may
        // still be null or stale if a decode or blur has not finished.
        completeTheme.setTheme(customTheme2)
        completeTheme.setTrack(track)
        completeTheme.setImageBitmap(bgBitmap)
        completeTheme.setAdjustImageBitmap(adjustBitmap)
        completeTheme.setLockGroup(lockGroup)
        return completeTheme
    }

    fun applyBgBlur(blur: Float) {
        // This does nothing until a background has been decoded. In that case the new blur value
        // is not stored either.
        bgBitmap?.apply {
            customTheme2.isSaved = false
            customTheme2.blur = blur
            // Brightness is read on the main thread before launching, so the background work uses
            // a snapshot of it.
            val brightness = customTheme2.brightness
            blurJob?.cancel()
            blurJob = viewModelScope.launch {
                adjustBitmap = withContext(Dispatchers.Default) {
                    blurRepository.blurBitmap(brightness, this@apply, blur, getApplication())
                }
                bgBitmapLiveData.value = adjustBitmap
            }
        }
    }

    fun setBgImage(
        uri: Uri?,
        downloadUrl: String,
        reverseColor: Boolean,
        notEvent: Boolean,
        lock: Lock
    ) {
        // A null uri leaves the theme and lock untouched.
        uri ?: return
        if (notEvent) {
            // The change flag is set only if the path or the URL differs. A reselected identical
            // item still re-decodes, and it still posts an event at the end.
            if (customTheme2.originalImagePath != uri.toString() || customTheme2.downloadUrl != downloadUrl) {
                themeChanged = true
            }
        }
        customTheme2.originalImagePath = uri.toString()
        customTheme2.downloadUrl = downloadUrl
        lockGroup.bgLock = lock
        bgDecodeJob?.cancel()
        bgDecodeJob = viewModelScope.launch {
            val result = withContext(Dispatchers.Default) {
                imageRepository.decodeBitmap(getApplication(), uri, reverseColor)
            }
            val b = result.bitmap
            val color = result.color
            bgBitmap = b
            // The unblurred image is shown first. The blurred version replaces it when applyBgBlur
            // completes.
            adjustBitmap = b
            bgBitmapLiveData.value = b
            customTheme2.backgroundColor = Color.WHITE
            // Only a non-white color returned by the decode replaces the popup color. The main
            // background color is reset to white every time.
            if (color != Color.WHITE) {
                customTheme2.popupBackgroundColor = color
                customTheme2.popupBackgroundColor = BitmapFileWriter.withAlpha(255, color)
            }
            // The stored blur value is reapplied, so the blur level carries over to each new
            // background.
            applyBgBlur(customTheme2.blur)
            // The event fires only after the new bitmap is posted. A cancelled decode never
            // reaches this line.
            if (notEvent) {
                notifyThemeChanged()
            }
        }
    }

    fun selectBgItem(item: DiyBgSelectItem) {
        // reverseColor is always true here, and hasPreview decides whether a change event fires.
        // The completeTheme flags below are set at once, before decoding finishes.
        this.setBgImage(
            item.uri,
            item.downloadUrl,
            true,
            item.hasPreview,
            item.lock
        )
        completeTheme.setHasCustomBackground(item.hasCustomBackground)
        completeTheme.setCurrentTheme(item.isCurrentTheme)
        completeTheme.setAiTheme(item.isAiTheme)
    }

    fun selectEffect(item: ButtonEffectItem?) {
        item ?: return
        customTheme2.setButtonEffect(item)
        lockGroup.effectLock = item.lock ?: Lock.DEFAULT
        effectLiveData.value = true
        themeChanged = true
        // Auto-applied effects update the theme but skip the one-shot event.
        if (!item.isAuto) {
            notifyThemeChanged()
        }
    }

    fun selectButton(item: DiyButtonItem?) {
        customTheme2.isSaved = false
        val info = item?.buttonInfo ?: ButtonInfo.getDefault()
        // Buttons are matched by id: 0 means flat, 1 means normal, and anything else is 2.
        val buttonStyle = if (ButtonInfo.getFlat().id == info?.id) {
            0
        } else if (ButtonInfo.getNormal().id == info?.id) {
            1
        } else {
            2
        }
        val oldShadowStyle = info?.isOldStyle ?: false
        // The previous style is read before setKeyBorderStyle receives the new info. Example:
        // switching from a non-old to an old style sets opacity 48, the reverse sets 255, and any
        // other switch keeps the current value.
        val lastOldShadowStyle = customTheme2.buttonInfo?.isOldStyle ?: false
        customTheme2.keyBorderOpacity =
            if (oldShadowStyle && !lastOldShadowStyle) {
                48
            } else if (!oldShadowStyle && lastOldShadowStyle) {
                255
            } else {
                customTheme2.keyBorderOpacity
            }
        customTheme2.setKeyBorderStyle(buttonStyle, info)
        // An empty string is stored when no item is given.
        completeTheme.setButtonThumbUrl(item?.thumbUrl ?: "")
        lockGroup.buttonLock = item?.lock ?: Lock.DEFAULT
        buttonLiveData.value = true
        themeChanged = true
        if (item?.isAuto == true) {
            return
        }
        notifyThemeChanged()
    }

    fun selectFont(item: DiyFontInfoItem?, isEventNotify: Boolean) {
        customTheme2.isSaved = false
        if (item != null) {
            item.info?.apply {
                customTheme2.font = this
                lockGroup.fontLock = item.lock
            }
        }
        fontLiveData.value = true
        themeChanged = true
        // A null item counts as not auto, so selectFont(null, true) posts an event.
        if (isEventNotify && item?.isAuto != true) {
            notifyThemeChanged()
        }
    }

    fun selectSound(item: DiySoundItem?) {

        item ?: return
        // An item without a sound changes nothing, not even themeChanged. Otherwise the player is
        // switched to the new sound for preview.
        item.sound?.apply {
            customTheme2.sound = this
            lockGroup.soundLock = item.lock
            PlayerStats.getInstance().setSound(this)
            themeChanged = true
            if (!item.isAutoSelect) {
                notifyThemeChanged()
            }
        }
    }

    fun setTextColor(@ColorInt textColor: Int) {
        val labelColor = BitmapFileWriter.withAlpha(255, textColor)
        // The hint uses the same RGB at alpha 102, about 40% of 255. Text color changes never set
        // themeChanged or post an event.
        val hintColor = BitmapFileWriter.withAlpha(102, textColor)

        customTheme2.textColor = labelColor
        customTheme2.hintLabelColor = hintColor

        textColorLiveData.value = true
    }

    //////////////////////////////// 工具方法 ////////////////////////////////////
    fun selectTab(position: Int) {
        selectedIndex = position
    }

    /**
     * A missing key counts as unfinished. Example: with {0:true, 1:true} and itemCount 5, the
     * result is 2. If all entries are true, or itemCount is 0, the result is -1.
     */
    fun findFirstMissingIndex(itemCount: Int): Int {
        for (index in 0 until itemCount) {
            if (tabFinishMap[index] != true) {
                return index
            }
        }
        return -1
    }

    private fun notifyThemeChanged() {
        // A fresh wrapper is posted each time, so every change can be consumed separately.
        eventLiveData.value = ConsumableEvent(true)
    }
}
