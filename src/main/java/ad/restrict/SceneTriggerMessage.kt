/*
 * Builds the scene trigger log line lazily, only when invoked.
 */
package ad.restrict

internal class SceneTriggerMessage(private val gate: AdRestrictor, private val hit: Boolean) : () -> String {
    override fun invoke(): String {
        return "onSceneTrigger(${gate.oid}): record=${gate.record}, hit=$hit"
    }
}
