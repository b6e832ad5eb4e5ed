package app.redeem

import android.content.Context
import android.content.res.Configuration

/** Whether the device shows the dark theme. */
object UiUtils {
    fun isDarkTheme(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
