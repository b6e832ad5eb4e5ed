/*
 * Stores gates in a two-level concurrent map keyed by strings.
 */
package app.gate

import java.util.concurrent.ConcurrentHashMap

class GateKeeperRegistry {
    val gates = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()
}
