package diysave

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.bralerix.model.CustomTheme2
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import diy.complete.DiyCompleteViewModel
import theme.CustomThemeAttributes

/**
 * The save screen's state: saves [customTheme] (its preview and background files, then the DIY list) through
 * DiyCompleteViewModel.saveCustomTheme, and gives the preview the theme's parts.
 */
class TorraZoSaveViewModel(application: Application, val customTheme: CustomTheme2?) : DiyCompleteViewModel(application) {
    /** The saved theme, null until the save has finished. */
    val torraZo: CustomThemeAttributes? get() = savedThemeLive.value
    val themeApplied = MutableLiveData<Boolean>()
    val unlockType = MutableLiveData(UnlockType.PURCHASE)
    val isSaved: LiveData<Boolean> = savedThemeLive.map { true }
    val previewTheme: LiveData<CustomTheme2> = MutableLiveData<CustomTheme2>().apply { customTheme?.let { value = it } }
    val keyboardBackground: LiveData<Bitmap?> = MutableLiveData(decode(customTheme?.backgroundImagePath))
    val buttonEffect = previewTheme
    val textColor = previewTheme
    val opacity = previewTheme
    val blur = previewTheme
    val keyIcon = previewTheme
    val soundValue = previewTheme
    val buttonAnimator = previewTheme
    val fontChanged = previewTheme
    val popupStyle = previewTheme

    init {
        val images = DiyCompleteTheme().apply {
            theme = customTheme
            imageBitmap = decode(customTheme?.originalImagePath)
            adjustImageBitmap = keyboardBackground.value
        }
        // Every part is kept as the theme has it (all five part keys unlocked).
        saveCustomTheme(customTheme, decode(customTheme?.previewImagePath), images, hashSetOf("0", "1", "2", "3", "4"))
    }

    fun unlock() {
        unlockType.value = UnlockType.UNLOCKED
    }

    private fun decode(path: String?): Bitmap? = path?.let { BitmapFactory.decodeFile(it) }
}
