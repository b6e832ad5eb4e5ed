package events

/** A step applied to a value, giving the value for the next step. */
fun interface EventHandler {
    fun apply(input: Any): Any?
}
