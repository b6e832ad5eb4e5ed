package feature

import android.os.Bundle

/** Extras a screen leaves for the keyboard to apply when it next shows (e.g. which text-art panel to open). */
object FeatureToggle {
    @JvmStatic
    var pendingExtras: Bundle? = null
}
