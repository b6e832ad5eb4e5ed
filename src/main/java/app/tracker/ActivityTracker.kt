package app.tracker

import android.preference.PreferenceManager
import appcontext.AppContextHolder

/** The user's privacy answer as the app's event tracking sees it. */
object ActivityTracker {

    /** Whether the user agreed to the privacy policy ("isAgree"). */
    @JvmStatic
    var isAgree: Boolean = false

    /** Reads the stored answer again, after consent was given or changed. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun reset() {
        val context = AppContextHolder.getInstance().getContext() ?: return
        isAgree = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isAgree", false)
    }
}
