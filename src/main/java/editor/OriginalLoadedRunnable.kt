package editor

import com.bralerix.model.CustomTheme2
import com.bralerix.themecreator.ThemeCreatorActivity

/** Runs once a theme's own picture is loaded in the older creator: the theme's blur and brightness go on it again. */
class OriginalLoadedRunnable(private val activity: ThemeCreatorActivity, private val theme: CustomTheme2) : Runnable {
    override fun run() = activity.updateBackgroundEffect(theme.blur, theme.brightness)
}
