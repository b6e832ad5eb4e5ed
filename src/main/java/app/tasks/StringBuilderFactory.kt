package app.tasks

/** Starts a StringBuilder with the given text. */
object StringBuilderFactory {
    @JvmStatic
    fun create(start: String?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun newBuilder(start: String?): StringBuilder = StringBuilder().append(start)
}
