/*
 * Creates immutable PendingIntents that start an activity. The short form uses request code 0, and
 * without an update flag an existing matching PendingIntent keeps its old extras.
 */
package app.log

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

object PendingIntentFactory {
    fun createPendingIntentWithRequestCode(context: Context, intent: Intent, requestCode: Int): PendingIntent {
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE)
    }

    fun createPendingIntent(context: Context, intent: Intent): PendingIntent {
        return createPendingIntentWithRequestCode(context, intent, 0)
    }
}
