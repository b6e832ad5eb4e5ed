package app.util3

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

/** The drawable of the app's resources, or null when it can't be loaded. */
fun AndroidViewModel.getDrawableOrNull(@DrawableRes id: Int): Drawable? =
    try {
        ContextCompat.getDrawable(getApplication(), id)
    } catch (e: Exception) {
        null
    }

/** The app's string with this id, or "" when there is none. */
fun AndroidViewModel.getStringOrEmpty(@StringRes id: Int): String =
    runCatching { getApplication<Application>().getString(id) }.getOrDefault("")
