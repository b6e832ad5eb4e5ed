package app.callbacks

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import clipboard.InputUtils
import com.ikeyboard.theme.pink.rgb.heart.R

/**
 * The "rate us" prompt that follows a finished action (a theme tried out with the keyboard on, a
 * wallpaper set). It is offered once: the flag [KEY_RATE] in [preferences] records that it was.
 */
class PermissionChecker(context: Context) {
    private val appContext: Context = context.applicationContext

    /** The app's shared preferences where the rate flag lives. */
    val preferences: SharedPreferences = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Whether the keyboard is enabled and selected (a prompt only makes sense once it is in use). */
    fun isEnabled(): Boolean = !InputUtils.isImeDisabled(appContext)

    fun isRated(): Boolean = preferences.getBoolean(KEY_RATE, false)

    /**
     * Offers the prompt if it was not offered yet. Returns true when it is on screen: [callback] then
     * gets true when the user went to the store (the caller's next step waits for their return) or
     * false when they declined (the caller goes on). Returns false when nothing was shown.
     */
    fun check(activity: Activity, callback: BooleanCallback?): Boolean {
        if (isRated() || activity.isFinishing) return false
        preferences.edit().putBoolean(KEY_RATE, true).apply()
        showRateDialog(activity, callback)
        return true
    }

    /** Same as [check] (the wallpaper detail's name for it). */
    fun checkAndRequest(activity: Activity, callback: BooleanCallback?): Boolean = check(activity, callback)

    /** Shows the prompt now. */
    fun showRateDialog(activity: Activity, callback: BooleanCallback?) {
        var answered = false
        AlertDialog.Builder(activity)
            .setTitle(R.string.rate_us_title)
            .setMessage(R.string.rate_us_message)
            .setPositiveButton(R.string.rate_us_action) { _, _ ->
                answered = true
                openStore(activity)
                callback?.onChanged(true)
            }
            .setNegativeButton(R.string.rate_us_later) { _, _ ->
                answered = true
                callback?.onChanged(false)
            }
            .setOnDismissListener { if (!answered) callback?.onChanged(false) }
            .show()
    }

    private fun openStore(activity: Activity) {
        val pkg = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkg")))
        } catch (e: ActivityNotFoundException) {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$pkg")))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
    }

    companion object {
        const val PREFS = "com.kikatech.theme.shared.preference"
        const val KEY_RATE = "com.kikatech.theme.shared.preference.key.RATE"
    }
}
