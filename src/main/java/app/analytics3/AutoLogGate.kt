/*
 * Decides whether purchase-type events may be logged automatically. This is allowed only when
 * tracking is not limited, u_2.v() is false and the remote event service can be found. The
 * lookup's result is kept on RemoteEventService.isAvailable after the first check.
 */
package app.analytics3

import appcontext.AppContextHolder
import com.facebook.appevents.AppEventsConstants
import com.facebook.internal.u_2

internal object AutoLogGate {
    val purchaseEvents: Set<String> = setOf(
        AppEventsConstants.EVENT_NAME_PURCHASED,
        "StartTrial",
        "Subscribe",
    )

    fun isAutoLogEnabled(): Boolean {
        val isLimited = AppContextHolder.isTrackingLimited(AppContextHolder.getApplicationContext())
        // Either blocking condition returns false without running or caching the service lookup.
        if (!isLimited && !u_2.v()) {
            // The service lookup runs once; its result is cached
            if (RemoteEventService.isAvailable == null) {
                RemoteEventService.isAvailable =
                    RemoteEventService.findService(AppContextHolder.getApplicationContext()) != null
            }
            return RemoteEventService.isAvailable ?: false
        }
        return false
    }
}
