/*
 * Looks up the static pending-work-finishers queue of android.app.QueuedWork by reflection, caches
 * it, and empties it on each call.
 */
package app.ui.util

import java.lang.reflect.Field
import java.util.concurrent.ConcurrentLinkedQueue

internal object QueuedWorkCleaner {

    private var reflectionReady = false
    private var pendingWorkFinishers: ConcurrentLinkedQueue<*>? = null

    // Empties android.app.QueuedWork's pending work finishers, looked up once via reflection.
    fun clearQueuedWork(logFFix: String) {
        // The lookup is retried on every call until it succeeds once; after that the cached queue
        // is reused.
        if (!reflectionReady) {
            try {
                val clazz = Class.forName("android.app.QueuedWork")
                val field: Field = clazz.getDeclaredField("sPendingWorkFinishers")
                field.isAccessible = true
                // A field value that is not a ConcurrentLinkedQueue becomes null here while the
                // lookup still counts as done, so later calls clear nothing.
                pendingWorkFinishers = field.get(null) as? ConcurrentLinkedQueue<*>
                reflectionReady = true
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
                reflectionReady = false
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
                reflectionReady = false
            } catch (e: Throwable) {
                e.printStackTrace()
                reflectionReady = false
            }
        }
        pendingWorkFinishers?.clear()
    }

}
