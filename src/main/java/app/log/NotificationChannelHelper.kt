package app.log

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build

/** The notification channel the app's notifications are posted in (one, named after the package). */
object NotificationChannelHelper {

    @JvmStatic
    fun createChannel(manager: NotificationManager, channelId: String) {
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT))
        }
    }
}
