package app.callbacks

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.ui.util.RateAppHelper
import com.ikeyboard.theme.pink.rgb.heart.R
import ime.InputMethodHelper

/**
 * The rating prompt shown once the user has got something from the app (the keyboard set up, a
 * wallpaper applied): it asks once, and the answer is kept in [preferences] under [KEY_RATED].
 */
class PermissionChecker(private val context: Context) {
    val preferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** Whether this app's keyboard is enabled in the system settings. */
    fun isEnabled(): Boolean =
        InputMethodHelper.isImeEnabled(context, context.getSystemService(InputMethodManager::class.java))

    /**
     * Asks to rate the app. [callback] is told true when the user leaves for the store page (the
     * caller goes on when it comes back) and false when the prompt is turned down.
     */
    fun showRateDialog(activity: Activity, callback: BooleanCallback?) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.about_rating)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                RateAppHelper.openRating(activity)
                callback?.onChanged(true)
            }
            .setNegativeButton(android.R.string.cancel) { _, _ -> callback?.onChanged(false) }
            .setOnCancelListener { callback?.onChanged(false) }
            .show()
    }

    /**
     * Shows the prompt if it has not been shown yet and returns true: the caller waits for
     * [callback]. Returns false, leaving the caller to go on at once, when it was shown before.
     */
    fun check(activity: Activity, callback: BooleanCallback): Boolean {
        if (activity.isFinishing || preferences.getBoolean(KEY_RATED, false)) {
            return false
        }
        preferences.edit().putBoolean(KEY_RATED, true).apply()
        showRateDialog(activity, callback)
        return true
    }

    companion object {
        const val KEY_RATED = "com.kikatech.theme.shared.preference.key.RATE"
    }
}
