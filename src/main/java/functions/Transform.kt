package functions

/** A one-argument function object. */
fun interface Transform {
    fun apply(input: Any?): Any?
}
