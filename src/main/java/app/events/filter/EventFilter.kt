/*
 * Global switch and name set for dropping deprecated app events: isBlocked tests one name,
 * removeDeprecatedEvents prunes a list in place.
 */
package app.events.filter

import com.facebook.appevents.d_2

object EventFilter {
    var enabled = false
    val deprecatedEventNames = HashSet<String>()
    val events = ArrayList<d_2>()

    /** True while the filter is on and the name is a deprecated one. */
    @JvmStatic
    fun isBlocked(eventName: String): Boolean = enabled && deprecatedEventNames.contains(eventName)

    /**
     * Removing through the iterator lets the list shrink during the loop; each event matches on
     * its w.
     */
    @JvmStatic
    fun removeDeprecatedEvents(events: MutableList<d_2>) {
        if (!enabled) return
        val it = events.iterator()
        while (it.hasNext()) {
            val identifier = it.next()
            if (deprecatedEventNames.contains(identifier.w)) {
                it.remove()
            }
        }
    }

    class DeprecatedParam(var eventName: String, var deprecateParams: List<String>)
}
