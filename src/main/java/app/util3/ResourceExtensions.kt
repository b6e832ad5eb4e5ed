package app.util3

import android.app.Application
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

/** The app's drawable with this id, or null when there is none. */
fun AndroidViewModel.getDrawableOrNull(@DrawableRes id: Int): Drawable? =
    runCatching { ContextCompat.getDrawable(getApplication<Application>(), id) }.getOrNull()

/** The app's string with this id, or "" when there is none. */
fun AndroidViewModel.getStringOrEmpty(@StringRes id: Int): String =
    runCatching { getApplication<Application>().getString(id) }.getOrDefault("")
