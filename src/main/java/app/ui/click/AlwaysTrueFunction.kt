package app.ui.click

/**
 * Stateless and returns true on every call.
 */
object AlwaysTrueFunction : () -> Any? {
    override fun invoke(): Any = true
}
