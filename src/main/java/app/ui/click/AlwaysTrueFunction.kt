/*
 * Stateless function object that returns true on every call.
 */
package app.ui.click

object AlwaysTrueFunction : () -> Boolean {
    override fun invoke(): Boolean = true
}
