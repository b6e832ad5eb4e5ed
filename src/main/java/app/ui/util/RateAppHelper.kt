package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens web pages and the app's store page outside the app. */
object RateAppHelper {

    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /** The app's page in the store, for rating it. */
    @JvmStatic
    fun openRating(context: Context) {
        openUrl(context, "https://play.google.com/store/apps/details?id=" + context.packageName)
    }
}
