/*
 * Holds ids of ad units whose loads are still in progress.
 */
package ads

object AdLoadTracker {
    val loadingIds = mutableSetOf<String>()
}
