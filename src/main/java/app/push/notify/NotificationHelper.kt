package app.push.notify

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/** Builders of the push notifications: in the app's channel, opening [PendingIntent], with sound and vibration as set. */
object NotificationHelper {
    @JvmField
    var soundEnabled = false

    @JvmField
    var vibrateEnabled = false

    @JvmStatic
    fun createBuilder(context: Context, pendingIntent: PendingIntent): NotificationCompat.Builder {
        var defaults = 0
        if (soundEnabled) defaults = defaults or NotificationCompat.DEFAULT_SOUND
        if (vibrateEnabled) defaults = defaults or NotificationCompat.DEFAULT_VIBRATE
        return NotificationCompat.Builder(context, context.packageName)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setDefaults(defaults)
    }
}
