package app.analytics

import android.os.SystemClock
import androidx.media3.common.util.ListenerSet
import java.util.concurrent.CopyOnWriteArrayList

/** The player's analytics collector: it sends each event, stamped with its time, to its listeners until released. */
class PlaybackAnalytics {
    @JvmField val listeners = Listeners()

    fun createEventTime(): Long = SystemClock.elapsedRealtime()

    fun sendEvent(eventTime: Long, eventId: Int, event: ListenerSet.Event<Any>) {
        if (!listeners.released) {
            for (listener in listeners.items) event.invoke(listener)
        }
    }

    /** The analytics listeners; none is told anything once released. */
    class Listeners {
        @JvmField val items = CopyOnWriteArrayList<Any>()
        @JvmField var released = false

        fun release() {
            items.clear()
            released = true
        }
    }
}
