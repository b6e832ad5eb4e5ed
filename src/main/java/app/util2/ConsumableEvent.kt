/*
 * Wraps a value with a mutable handled flag, so readers can mark it consumed.
 */
package app.util2

class ConsumableEvent<out T>(val content: T) {
    var handled = false
}
