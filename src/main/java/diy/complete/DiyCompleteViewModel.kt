/*
 * Saves an edited DIY keyboard theme and reports the outcome through LiveData. saveCustomTheme
 * runs saveCustomThemeInfo on the IO dispatcher, which writes the preview, original and background
 * bitmaps, resets the button, font and button-effect styles whose keys are missing from the
 * unlocked set, handles the sound, registers the theme with ThemeManager and rewrites the stored
 * DIY list. Progress is reported at 25, 55, 70 and 100. On success the result lands in savedTheme
 * and saveSuccess fires, after which applyUnlockedTheme can apply it; a failure sets saveFailed
 * instead.
 */
package diy.complete

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import audio.EventBusHolder
import app.ad.BitmapFileWriter
import app.ad.FileChecks
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.bralerix.model.CustomTheme2
import settings.SettingsService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.service.ServiceManager2
import app.service.ServiceType
import app.sound2.SoundManager
import app.sound2.SoundPlayer
import theme.CustomThemeAttributes
import app.theme2.ThemeManager

open class DiyCompleteViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Progress is posted, so it can be updated from the IO thread during saving.
     */
    private val progress = MutableLiveData<Int>()
    val progressLive: LiveData<Int> = progress
    private val saveSuccess = MutableLiveData<Boolean>()
    val saveSuccessLive: LiveData<Boolean> = saveSuccess
    private val saveFailed = MutableLiveData<Boolean>()
    val saveFailedLive: LiveData<Boolean> = saveFailed
    /**
     * Holds the attributes of the last successful save and is the only input of
     * applyUnlockedTheme.
     */
    val savedTheme = MutableLiveData<CustomThemeAttributes>()
    val savedThemeLive: LiveData<CustomThemeAttributes> = savedTheme
    private val applied = MutableLiveData<Boolean>()
    val appliedLive: LiveData<Boolean> = applied

    /**
     * Does nothing until a save has succeeded; setting applied.value means it must be called on
     * the main thread.
     */
    fun applyUnlockedTheme() {
        val attributes = savedTheme.value ?: return
        ThemeManager.getInstance().applyTheme(attributes)
        applied.value = true
    }

    fun saveCustomTheme(
        customTheme: CustomTheme2?,
        expectedImage: Bitmap?,
        savedTheme: DiyCompleteTheme?,
        unlockedSet: HashSet<String>
    ) {
        // A null theme fails at once, before any progress is reported.
        if (customTheme == null) {
            saveFailed.value = true
            return
        }
        // The coroutine is tied to viewModelScope, so it is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            setProgress(25)
            val theme = withContext(Dispatchers.IO) {
                saveCustomThemeInfo(
                    unlockedSet,
                    savedTheme,
                    customTheme,
                    expectedImage
                )
            }
            // Waits 1.1 s after the IO work before reporting 100, so the final progress and the
            // result always come at least that long after the save ends.
            delay(1100)
            setProgress(100)
            if (theme == null) {
                saveFailed.postValue(true)
                return@launch
            }
            // The qualified this is needed because the savedTheme parameter hides the property of
            // the same name.
            this@DiyCompleteViewModel.savedTheme.value = theme
            saveSuccess.value = true
        }
    }

    fun setProgress(value: Int) {
        progress.postValue(value)
    }

    /**
     * Each part is checked by a string key: "0" wallpaper, "1" button, "2" sound, "3" font, "4"
     * button effect. With the set {"1","3"}, for example, the default image is used for both the
     * original and the background image, the button-effect style is reset, and any sound is
     * switched off.
     */
    private fun saveCustomThemeInfo(
        unlockedSet: HashSet<String>,
        savedTheme: DiyCompleteTheme?,
        customTheme: CustomTheme2,
        expectedImage: Bitmap?
    ): CustomThemeAttributes? {
        var success = true
        val wallpaperUnlocked = unlockedSet.contains("0")
        val buttonUnlocked = unlockedSet.contains("1")
        val fontUnlocked = unlockedSet.contains("3")
        val buttonEffectUnlocked = unlockedSet.contains("4")
        val soundUnlocked = unlockedSet.contains("2")
        val image = if (wallpaperUnlocked) {
            savedTheme?.imageBitmap
        } else {
            savedTheme?.defaultImageBitmap
        }
        // A locked wallpaper reuses the default image as the background, so no adjusted bitmap is
        // ever written for it.
        val blurImage = if (wallpaperUnlocked) {
            savedTheme?.adjustImageBitmap
        } else {
            image
        }
        try {
            // The preview comes from expectedImage as a JPEG at quality 90; a null file marks
            // failure and skips all the other writes.
            val previewFile = BitmapFileWriter.saveBitmap(
                expectedImage,
                customTheme.getPreviewFile(getApplication()),
                Bitmap.CompressFormat.JPEG,
                90
            )
            if (previewFile == null) {
                success = false
            } else {
                customTheme.previewImagePath = previewFile.absolutePath
                // The version is set only once the preview has been written.
                customTheme.version = 4
                // Without an image both paths are cleared and the background colour is left
                // unchanged.
                if (image == null) {
                    customTheme.originalImagePath = null
                    customTheme.backgroundImagePath = null
                } else {
                    val originalFile = BitmapFileWriter.saveBitmap(
                        image,
                        customTheme.getOriginalBackgroundFile(getApplication()),
                        Bitmap.CompressFormat.JPEG,
                        90
                    )
                    if (originalFile == null) {
                        success = false
                    } else {
                        // An empty path takes the new file and a path outside the assets is
                        // replaced, while an asset path is kept even though the file is still
                        // written.
                        if (TextUtils.isEmpty(customTheme.originalImagePath)) {
                            customTheme.originalImagePath = originalFile.absolutePath
                        } else if (!customTheme.originalImagePath.contains("/android_asset/")) {
                            //assets资源不允许更新图片路径
                            customTheme.originalImagePath =
                                originalFile.absolutePath
                        }
                        // Falls back to the chosen image when no adjusted bitmap exists.
                        val backgroundFile = BitmapFileWriter.saveBitmap(
                            blurImage ?: image,
                            customTheme.getBackgroundFile(getApplication()),
                            Bitmap.CompressFormat.JPEG,
                            90
                        )
                        if (backgroundFile == null) {
                            success = false
                        } else {
                            customTheme.backgroundImagePath = backgroundFile.absolutePath
                            // The background colour is set to white whenever a background file was
                            // saved.
                            customTheme.backgroundColor = Color.WHITE
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            success = false
        }
        // 55 is reported even when the save failed, just before null is returned.
        setProgress(55)
        if (!success) {
            return null
        }

        //以下未解锁的样式恢复为默认值
        if (!buttonUnlocked && !customTheme.hasDefaultButtonStyle()) {
            customTheme.setDefaultButtonStyle()
        }
        if (!fontUnlocked && !customTheme.hasDefaultFontStyle()) {
            customTheme.setDefaultFontStyle()
        }
        if (!buttonEffectUnlocked && !customTheme.hasDefaultButtonEffectStyle()) {
            customTheme.setDefaultButtonEffectStyle()
        }
        // Sound is handled only when the theme has one: if unlocked, a player is built with the
        // current volume and installed; if player creation fails, or the sound is locked, the
        // player is cleared and sound is turned off.
        if (customTheme.sound != null) {
            val settings = ServiceManager2.getService(ServiceType.SERVICE_SETTING) as SettingsService
            if (soundUnlocked) {
                val defaultSound: SoundPlayer? = SoundManager.createSound(customTheme.sound)
                if (defaultSound != null) {
                    defaultSound.setVolume(settings.getSoundVolume())
                    EventBusHolder.getInstance().setSound(defaultSound)
                    SettingsService.setSoundOn(true)
                } else {
                    EventBusHolder.getInstance().setSound(null)
                    SettingsService.setSoundOn(false)
                }
            } else {
                customTheme.setDefaultSoundStyle()
                EventBusHolder.getInstance().setSound(null)
                SettingsService.setSoundOn(false)
            }
        }
        setProgress(70)
        // The theme is created, stored, refreshed, reloaded and announced in that order; an
        // exception after storeInDiyList leaves the list written but still returns null.
        return try {
            val attributes: CustomThemeAttributes = ThemeManager.getInstance().createCustomTheme(customTheme)
            storeInDiyList(customTheme)
            ThemeManager.getInstance()
                .refreshThemes()
            // Reloads the DIY list, so an open Mine page shows the saved theme.
            ThemeManager.getInstance().loader.startCustomThemesLoad()
            ThemeManager.getInstance().themeObservable.notifyChanged()
            // isSaved is set in memory only after every step above has succeeded.
            customTheme.isSaved = true
            attributes
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Puts the saved theme in the DIY list that the theme loader (ThemeManager2.loadCustomThemes) reads,
     * in place of its earlier copy (same timeStamp) when the theme was edited again.
     */
    private fun storeInDiyList(customTheme: CustomTheme2) {
        val context: Application = getApplication()
        // A missing or empty file reads as "[]"; malformed JSON throws, which the caller catches
        // and turns into a null result.
        val saved = JSONArray(FileChecks.readString(context, DIY_LIST).orEmpty().ifEmpty { "[]" })
        val list = JSONArray()
        for (i in 0 until saved.length()) {
            // Entries that are not JSON objects are dropped when the list is rewritten.
            val item = saved.optJSONObject(i) ?: continue
            // optLong gives 0 for a missing timeStamp, so such entries are kept unless the theme's
            // own timeStamp is 0. With stored stamps 100 and 200 and a theme stamped 200, only 100
            // is kept and the new 200 is appended at the end.
            if (item.optLong("timeStamp") != customTheme.timeStamp) list.put(item)
        }
        // The JSON entry is marked saved before customTheme.isSaved is set in memory.
        list.put(customTheme.toJson().put("isSaved", true))
        // The whole file is rewritten on every save.
        FileChecks.writeString(context, DIY_LIST, list.toString())
    }

    private companion object {
        const val DIY_LIST = "custom_theme_json_new"
    }
}
