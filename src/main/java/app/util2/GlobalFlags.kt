/*
 * Holds one process-wide mutable flag, false until something sets it.
 */
package app.util2

object GlobalFlags {

    var enabled: Boolean = false
}
